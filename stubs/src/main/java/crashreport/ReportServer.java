/*
 * Stand-in for the vendor's crash report receiver, for runs on this machine: a small HTTP server
 * that stores the body of each posted report in its own file. Point CrashCatcher at it with
 * -Dcrashcatcher.reportUrl=http://localhost:PORT/bug_report.php
 */
package crashreport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

public class ReportServer
{
	/**
	 * Starts the server on the loopback address; port 0 picks a free port, see getPort.
	 */
	public static HttpServer start(int port, final File dir) throws IOException
	{
		dir.mkdirs();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			try (InputStream in = exchange.getRequestBody()) {
				String body = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
				StringBuilder report = new StringBuilder();
				for (String field : body.split("&")) {
					String[] nv = field.split("=", 2);
					report.append(URLDecoder.decode(nv[0], "UTF-8")).append(": ")
						.append(nv.length > 1 ? URLDecoder.decode(nv[1], "UTF-8") : "").append('\n');
				}
				File file = File.createTempFile("report_", ".txt", dir);
				Files.write(file.toPath(), report.toString().getBytes(StandardCharsets.UTF_8));
				byte[] reply = ("stored " + file.getName() + "\n").getBytes(StandardCharsets.US_ASCII);
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	/** Arguments: port (default 8765) and report folder (default crash-reports). */
	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		File dir = new File(args.length > 1 ? args[1] : "crash-reports");
		HttpServer server = start(port, dir);
		System.out.println("Storing crash reports in " + dir.getAbsolutePath() + " on port " + server.getAddress().getPort());
	}
}
