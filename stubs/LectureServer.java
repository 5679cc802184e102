import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;

/**
 * Stand-in for the lecture web server: it serves the applet pages from a folder and is the
 * transfer script that Paint's Send posts to and Client fetches from. It listens on this
 * machine only. Start: java -cp target/classes LectureServer [port [pages folder]]
 */
public class LectureServer extends Thread {
	ServerSocket socket;
	File pages;
	/** The lectures received, by "section code" */
	Hashtable lectures = new Hashtable();

	public LectureServer(int port, File pages) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.pages = pages;
		setDaemon(true);
	}

	public static void main(String args[]) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File pages = new File(args.length > 1 ? args[1] : "src/main/web");
		System.out.println("Serving " + pages + " on http://localhost:" + port + "/");
		new LectureServer(port, pages).run();
	}

	public void run() {
		while (!socket.isClosed()) {
			try (Socket s = socket.accept()) {
				serve(s);
			} catch (Exception e) {
				if (!socket.isClosed())
					System.out.println("LectureServer: " + e);
			}
		}
	}

	/** Answer one HTTP request: GET a page, or POST to the transfer script */
	void serve(Socket s) throws IOException {
		// Bytes are read and written one to a char, as DrawCanvas writes and reads them.
		BufferedReader in = new BufferedReader(
				new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
		String request[] = in.readLine().split(" ");
		int length = 0;
		for (String h = in.readLine(); (h != null) && !h.isEmpty(); h = in.readLine())
			if (h.toLowerCase().startsWith("content-length:"))
				length = Integer.parseInt(h.substring(15).trim());

		String status = "200 OK", type = "text/plain", body;
		if (request[0].equals("POST")) {
			char data[] = new char[length];
			for (int n = 0; n < length; ) {
				int got = in.read(data, n, length - n);
				if (got < 0)
					break;
				n += got;
			}
			body = transfer(new String(data));
		} else {
			File page = new File(pages, request[1]);
			if (page.isFile()) {
				type = "text/html";
				body = new String(Files.readAllBytes(page.toPath()), StandardCharsets.ISO_8859_1);
			} else {
				status = "404 Not Found";
				body = "No page " + request[1] + "\n";
			}
		}
		// As a web server running a CGI script answers: the headers end with Content-type.
		OutputStream out = s.getOutputStream();
		out.write(("HTTP/1.0 " + status + "\r\nServer: LectureServer\r\nContent-type: " + type +
				"\r\n\r\n" + body).getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}

	/**
	 * The transfer script. "section=S&code=C&information=TEXT" keeps TEXT as that lecture;
	 * "section=S&code=C" answers with the lecture kept, or nothing.
	 */
	String transfer(String form) {
		int i = form.indexOf("&information=");
		String section = "", code = "", fields[] = (i < 0 ? form : form.substring(0, i)).split("&");
		for (int n = 0; n < fields.length; n++)
			if (fields[n].startsWith("section="))
				section = fields[n].substring(8);
			else if (fields[n].startsWith("code="))
				code = fields[n].substring(5);
		String key = section + " " + code;
		if (i < 0)
			return (String) lectures.getOrDefault(key, "");
		String information = form.substring(i + 13);
		lectures.put(key, information);
		return "Stored " + information.length() + " characters of lecture " + key + "\n";
	}
}
