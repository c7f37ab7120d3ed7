/*
 * Places log files: the default directory is a per-application folder under the user's home, and
 * a new log file takes a name not yet used there.
 */
package melvotra.gui;

import java.io.File;
import java.io.IOException;

public class OutputLog
{
    public static String getDefaultLogDir(String appName)
    {
        return new File(System.getProperty("user.home"), "." + appName.toLowerCase() + File.separator + "logs").getPath();
    }

    /**
     * Creates <tt>dir</tt> if needed and returns a new file named base + ext, or base_N + ext
     * when that name is taken.
     */
    public static File createLogFile(String dir, String base, String ext) throws IOException
    {
        File d = new File(dir);
        if (!d.isDirectory() && !d.mkdirs())
        {
            throw new IOException("Cannot create " + d);
        }
        File f = new File(d, base + ext);
        for (int i = 1; !f.createNewFile(); i++)
        {
            f = new File(d, base + "_" + i + ext);
        }
        return f;
    }
}
