import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Browser stand-in: no browser runs applets on Java 17. Given a page's URL it reads the page's
 * <applet> code, width and height and its <param>s, creates that applet class, and runs it in a
 * window of that size: init() then start(), and stop() then destroy() when the window is closed.
 * Start: java -cp target/classes Browser http://localhost:8080/Paint.html
 */
public class Browser implements AppletStub {
	URL page;
	Hashtable params = new Hashtable();

	Browser(URL page) {
		this.page = page;
	}

	public static void main(String args[]) throws Exception {
		open(args[0]);
	}

	/** Open the page and run its applet; the applet is returned once started */
	public static Applet open(String url) throws Exception {
		Browser browser = new Browser(new URL(url));
		String html;
		try (InputStream in = browser.page.openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
		Matcher tag = Pattern.compile("<applet([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
		if (!tag.find())
			throw new IllegalArgumentException("No <applet> tag in " + url);
		Matcher param = Pattern.compile("<param\\s+name=\"([^\"]*)\"\\s+value=\"([^\"]*)\"",
				Pattern.CASE_INSENSITIVE).matcher(html);
		while (param.find())
			browser.params.put(param.group(1), param.group(2));

		String code = attribute(tag.group(1), "code").replaceAll("\\.class$", "");
		Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		applet.setStub(browser);
		Frame window = new Frame(code + " - " + url);
		window.add(applet);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				window.dispose();
			}
		});
		applet.init();
		window.addNotify();
		window.setSize(Integer.parseInt(attribute(tag.group(1), "width")) +
				window.getInsets().left + window.getInsets().right,
				Integer.parseInt(attribute(tag.group(1), "height")) +
				window.getInsets().top + window.getInsets().bottom);
		window.setVisible(true);
		window.validate();
		applet.start();
		return applet;
	}

	static String attribute(String tag, String name) {
		Matcher m = Pattern.compile(name + "\\s*=\\s*\"?([^\"\\s]*)", Pattern.CASE_INSENSITIVE)
				.matcher(tag);
		if (!m.find())
			throw new IllegalArgumentException("No " + name + " in <applet" + tag + ">");
		return m.group(1);
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return page;
	}

	public URL getCodeBase() {
		return page;
	}

	public String getParameter(String name) {
		return (String) params.get(name);
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
