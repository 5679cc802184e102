/*
 * Checks the round trip from Paint through the LectureServer's transfer script to the Client
 * viewer. Paint posts its lecture with Send, and the server keeps it in lectures under the key
 * "section code". Client pages opened from the same server fetch it and rebuild the slides, colors
 * and current slide. Slides are compared through makeString, and Ui.await waits on the fetches
 * that Client makes on its own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.TextField;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/** Paint's Send, the transfer script of the server stand-in, and the Client viewer */
public class SendClientTest {
	/** Paint sends a lecture of that many empty slides to the server */
	Paint send(LectureServer server, int slides) throws Exception {
		// Paint starts with one slide, so slides - 1 presses of New come before Send; with 3, two
		// presses lead from Slide1 to Slide3.
		Paint paint = (Paint) Ui.open(server, "Paint.html");
		for (int n = 1; n < slides; n++)
			Ui.press(paint, "New");
		Ui.press(paint, "Send");
		return paint;
	}

	/**
	 * Joins every slide's makeString in order, so two canvases compare in full.
	 */
	String slides(DrawCanvas c) {
		String s = "";
		for (Object slide : c.slideList)
			s += ((mSlide) slide).makeString();
		return s;
	}

	@Test
	public void clientRebuildsTheLectureThatPaintSent() throws Exception {
		LectureServer server = Ui.serve();
		Paint paint = (Paint) Ui.open(server, "Paint.html");
		DrawCanvas c = paint.c;
		// This lecture holds each filled shape, a line, an outlined circle, a text, a second slide
		// and an added color, so every kind of line goes through the transfer.
		Ui.drag(c, 10, 20, 50, 80);
		for (String shape : new String[] { "Circ", "Round", "Line" }) {
			Ui.press(paint, shape);
			Ui.drag(c, 60, 20, 100, 60);
		}
		Ui.press(paint, "Draw");
		Ui.press(paint, "Circ");
		Ui.drag(c, 5, 5, 9, 9);
		Ui.press(paint, "Text");
		Ui.click(c, 30, 40);
		// Update without typing keeps the field's prompt, which becomes the drawn string, as the
		// last assert checks.
		Ui.press(Ui.window(FontDialog.class), "Update");
		Ui.press(paint, "New");
		Ui.press(paint, "Round");
		Ui.drag(c, 1, 2, 3, 4);
		Ui.press(paint, "Colors");
		ColorFrame colors = Ui.window(ColorFrame.class);
		Ui.find(colors, TextField.class, "").setText("light violet");
		// Only a name is given; the color added is whatever the swatch shows.
		Ui.press(colors, "Add color as ..");
		Ui.press(colors, "Update");
		Ui.press(paint, "Send");
		// The page's section and code store the lecture under cs101 lecture1, and its text begins
		// with the 17 characters of "Session lecture1\n".
		assertEquals("Session lecture1\n", ((String) server.lectures.get("cs101 lecture1")).substring(0, 17));

		Client client = (Client) Ui.open(server, "Client.html");
		// Client ends on the last slide sent, Slide2, and its color table equals Paint's, the
		// added color included.
		Ui.await("the lecture is fetched", () -> client.c.slideList.size() == 2);
		assertEquals(slides(c), slides(client.c));
		assertEquals("Slide2", client.c.objList.slideName);
		assertEquals(c.colors, client.c.colors);
		assertTrue(client.c.colors.containsKey("light violet"));
		assertTrue(slides(c).contains("drawString 30 40 red Type your text here and hit Enter!\n"));
	}

	@Test
	public void clientButtonsPauseStepAndResume() throws Exception {
		LectureServer server = Ui.serve();
		Paint paint = send(server, 3);
		Client client = (Client) Ui.open(server, "Client.html");
		Ui.await("the lecture is fetched", () -> client.c.slideList.size() == 3);
		// The client shows Slide3; Previous goes to Slide2, and two presses of Next pass Slide3
		// and wrap to Slide1.
		Ui.press(client, "Previous");
		assertEquals("Slide2", client.c.objList.slideName);
		Ui.press(client, "Next");
		Ui.press(client, "Next");
		assertEquals("Slide1", client.c.objList.slideName);
		Ui.press(paint, "New");
		Ui.press(paint, "Send");
		// After the slide buttons, fetching pauses: six seconds on, the fourth slide sent is still
		// missing, until Update fetches it and shows Slide4.
		Thread.sleep(6000);
		assertEquals("fetching pauses", 3, client.c.slideList.size());
		Ui.press(client, "Update");
		Ui.await("Update fetches again", () -> client.c.slideList.size() == 4);
		assertEquals("Slide4", client.c.objList.slideName);
		// Auto Show steps on from Slide4, wrapping to Slide1, without fetching the fifth slide
		// sent.
		Ui.press(client, "Auto Show");
		Ui.press(paint, "New");
		Ui.press(paint, "Send");
		Ui.await("Auto Show steps", () -> client.c.objList.slideName.equals("Slide1"));
		assertEquals("without fetching", 4, client.c.slideList.size());
	}

	@Test
	public void autoStartFetchesTheLectureBeforeTheShow() throws Exception {
		LectureServer server = Ui.serve();
		send(server, 3);
		// Copies Client.html into a temporary folder with its quoted "no" values made "yes", and
		// serves pages from there, so the client opens with auto set.
		File pages = Files.createTempDirectory("pages").toFile();
		String page = Files.readString(new File("src/main/web/Client.html").toPath());
		Files.writeString(new File(pages, "Client.html").toPath(), page.replace("\"no\"", "\"yes\""));
		server.pages = pages;
		Client client = (Client) Ui.open(server, "Client.html");
		assertTrue(client.auto);
		Ui.await("the lecture is fetched", () -> client.c.slideList.size() == 3);
		Ui.await("the show steps on", () -> client.c.objList.slideName.equals("Slide2"));
	}

	/**
	 * Twenty clients are stopped as soon as they open; a Paint on the same server still sends and
	 * shows its sending status.
	 */
	@Test(timeout = 60000)
	public void stoppingClientsAsTheyFetchLeavesTheWindowsWorking() throws Exception {
		LectureServer server = Ui.serve();
		for (int n = 0; n < 20; n++)
			Ui.open(server, "Client.html").stop();
		assertEquals("Sending the slide...", send(server, 2).Status.getText());
	}

	@Test
	public void clientKeepsItsSlidesWhenNothingComesBack() throws Exception {
		LectureServer server = Ui.serve();
		Client client = (Client) Ui.open(server, "Client.html");
		// With the client stopped, getData runs directly: an empty store leaves its single empty
		// Slide1, a stored lecture is fetched, and after the server socket closes the client keeps
		// the fetched slides and Slide2 while Paint's Send reports failure.
		client.stop();
		client.c.getData();
		assertEquals("nothing stored yet", "NewSlide Slide1 0 0 blue\nEndOf Slide1\n", slides(client.c));
		Paint paint = send(server, 2);
		client.c.getData();
		String fetched = slides(client.c);
		server.socket.close();
		client.c.getData();
		Ui.press(paint, "Send");
		assertEquals("Sending failed", paint.Status.getText());
		assertEquals("server down", fetched, slides(client.c));
		assertEquals("Slide2", client.c.objList.slideName);
	}
}
