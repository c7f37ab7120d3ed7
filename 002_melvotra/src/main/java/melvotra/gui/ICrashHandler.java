/*
 * Lets the host clean up after a crash and choose the log directory.
 */
package melvotra.gui;

import java.io.PrintStream;

public interface ICrashHandler {
    void cleanup(Application app, PrintStream out);
    String getLogFileDir();
}
