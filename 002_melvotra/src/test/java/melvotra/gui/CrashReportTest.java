/*
 * The crash report job: CrashCatcher's dialog posts its report to the URL the setting names, and
 * the receiving stand-in in stubs/ stores it.
 */
package melvotra.gui;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import crashreport.ReportServer;

public class CrashReportTest
{
	@Rule
	public TemporaryFolder d_tmp = new TemporaryFolder();

	@Test
	public void sendPostsTheReportToTheSetUrl() throws Exception
	{
		File dir = d_tmp.newFolder();
		// Port 0 lets the server take any free port, so the test reads the real port back from
		// getAddress when it builds the report URL.
		HttpServer server = ReportServer.start(0, dir);
		try {
			// The property is set before the dialog is built and sends, so the report goes to this
			// test server.
			System.setProperty("crashcatcher.reportUrl", "http://localhost:" + server.getAddress().getPort() + "/bug_report.php");
			CrashCatcher.install("Demo", "1.0", null, 0);
			// The logged action is expected to reach the stored report, which the last assertion
			// checks.
			CrashCatcher.logAction("opened model");
			CrashCatcher.CrashCatcherDlg dlg = new CrashCatcher().new CrashCatcherDlg(null,
				"Demo failed\nLog File: demo_crash.log", "Stack Trace: boom", new File("demo_crash.log"));
			assertTrue(dlg.sendReport());
			dlg.dispose();

			// ReportServer writes one file per posted report, so exactly one file means exactly
			// one post arrived.
			File[] stored = dir.listFiles();
			assertEquals(1, stored.length);
			String text = new String(Files.readAllBytes(stored[0].toPath()), "UTF-8");
			// The server URL-decodes each form field and stores it as "name: value" plus a
			// newline, which is why each check ends in a newline.
			assertTrue(text, text.contains("appname: Demo\n"));
			assertTrue(text, text.contains("msg: Stack Trace: boom\n"));
			assertTrue(text, text.contains("opened model"));
		}
		finally {
			// The server is stopped and the property cleared even on failure, so later tests
			// neither hit a dead port nor inherit this URL.
			server.stop(0);
			System.clearProperty("crashcatcher.reportUrl");
		}
	}

	@Test
	public void sendFailsWhenNothingReceives() throws Exception
	{
		// Nothing is expected to receive on port 1, so the post fails and sendReport must return
		// false.
		System.setProperty("crashcatcher.reportUrl", "http://localhost:1/bug_report.php");
		try {
			CrashCatcher.install("Demo", "1.0", null, 0);
			CrashCatcher.CrashCatcherDlg dlg = new CrashCatcher().new CrashCatcherDlg(null,
				"Demo failed\nno log", "report", null);
			assertFalse(dlg.sendReport());
			dlg.dispose();
		}
		finally {
			System.clearProperty("crashcatcher.reportUrl");
		}
	}
}
