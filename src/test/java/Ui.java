/*
 * Opens applet pages through a LectureServer and Browser, finds components by type and label, and
 * imitates a user by dispatching the AWT events that a click, drag, choice, slider move or Enter
 * gives. Every event goes through invokeAndWait, so its handler has finished on the event thread
 * before the test goes on. open(page) shares one server across tests, while tests that need their
 * own store call serve().
 */
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Test helper: opens the pages through the server and browser stand-ins, and works the
 * applets' controls with the events a user's clicks give, on the event thread.
 */
class Ui {
	/**
	 * Started on the first open(page) and shared by every later one.
	 */
	static LectureServer server;

	static LectureServer serve() throws Exception {
		// Port 0 lets the system pick a free port, which open reads back from
		// socket.getLocalPort().
		LectureServer s = new LectureServer(0, new File("src/main/web"));
		s.start();
		return s;
	}

	static Applet open(String page) throws Exception {
		if (server == null)
			server = serve();
		return open(server, page);
	}

	static Applet open(LectureServer s, String page) throws Exception {
		return Browser.open("http://localhost:" + s.socket.getLocalPort() + "/" + page);
	}

	/** The first component of that type below root labelled or holding name, or any if null */
	static <T extends Component> T find(Container root, Class<T> type, String name) {
		// Searches depth first in component order, testing each component before its children; the
		// first match wins. Only buttons, checkboxes and text fields have a text here, so other
		// types match only with a null name, and a text field matches by its current text.
		for (Component c : root.getComponents()) {
			String text = c instanceof Button ? ((Button) c).getLabel()
					: c instanceof Checkbox ? ((Checkbox) c).getLabel()
					: c instanceof TextField ? ((TextField) c).getText() : null;
			if (type.isInstance(c) && (name == null || name.equals(text)))
				return type.cast(c);
			T inner = c instanceof Container ? find((Container) c, type, name) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	/** The newest window of that type still showing */
	static <T extends Frame> T window(Class<T> type) {
		T found = null;
		// getFrames also returns disposed frames, hence the isShowing check; a later match
		// replaces an earlier one, so the last one listed is returned, or null if none.
		for (Frame f : Frame.getFrames())
			if (type.isInstance(f) && f.isShowing())
				found = type.cast(f);
		return found;
	}

	static void dispatch(Component c, java.awt.AWTEvent e) throws Exception {
		EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
	}

	static void press(Container root, String label) throws Exception {
		Button b = find(root, Button.class, label);
		// Carries the label as command, as a pressed button does.
		dispatch(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
	}

	static void enter(TextField field) throws Exception {
		dispatch(field, new ActionEvent(field, ActionEvent.ACTION_PERFORMED, field.getText()));
	}

	static void choose(Choice choice, String item) throws Exception {
		// select alone fires no ItemEvent, so one is dispatched for the chosen item.
		choice.select(item);
		dispatch(choice, new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	static void slide(Scrollbar bar, int value) throws Exception {
		// setValue keeps the value within the bar's range and fires no event, so the event carries
		// the value read back.
		bar.setValue(value);
		dispatch(bar, new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				AdjustmentEvent.TRACK, bar.getValue()));
	}

	static void mouse(Component c, int id, int x, int y) throws Exception {
		// Button 1 is held on press and drag and released on release, as a real drag gives.
		dispatch(c, new MouseEvent(c, id, System.currentTimeMillis(),
				id == MouseEvent.MOUSE_RELEASED ? 0 : MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				MouseEvent.BUTTON1));
	}

	static void click(Component c, int x, int y) throws Exception {
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y);
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y);
	}

	static void drag(Component c, int x1, int y1, int x2, int y2) throws Exception {
		mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1);
		// The drag passes the midpoint: 10,20 to 50,80 goes through 30,50 and then 50,80.
		mouse(c, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2);
		mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2);
		mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	/** Wait up to eight seconds, more than one of Client's five second ticks, for done */
	static void await(String what, BooleanSupplier done) throws Exception {
		// Eighty polls of 100 ms give the eight seconds; the last check fails with what when done
		// never turned true.
		for (int n = 0; n < 80 && !done.getAsBoolean(); n++)
			Thread.sleep(100);
		assertTrue(what, done.getAsBoolean());
	}
}
