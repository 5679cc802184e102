import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * This program implements a simple drawing applet e.g. the core drawing
 * package.
 */
public class Paint extends Applet {
	/** Status line */
	Label Status;

	/** Canvas to use */
	DrawCanvas c;

	/**
	 * Initialize the applet
	 */
	public void init() {
		// Make a border layout
		setLayout(new BorderLayout());

		// Make sure we are a gray background
		setBackground(Color.gray);
		setForeground(Color.black);

		// Make the panel of buttons
		Container p1 = new Panel();
		// Rows are fixed at 10 and columns derived, so the 14 buttons fill two columns: (14 + 9) /
		// 10 = 2.
		p1.setLayout(new GridLayout(10, 0));
		p1.add(new Button("Rect"));
		p1.add(new Button("Circ"));
		p1.add(new Button("Line"));
		p1.add(new Button("Round"));
		p1.add(new Button("Text"));
		p1.add(new Button("Draw"));
		p1.add(new Button("Redraw"));
		p1.add(new Button("Clear"));
		p1.add(new Button("Send"));
		p1.add(new Button("Colors"));
		p1.add(new Button("Fonts"));
		p1.add(new Button("New"));
		p1.add(new Button("Prev"));
		p1.add(new Button("Next"));
		add("West", p1);

		// Make the status line
		Status = new Label("Status Line");
		add("South", Status);

		// Make the drawing canvas
		c = new DrawCanvas(this);
		c.setBackground(Color.blue);
		add("Center", c);
	}

	/**
	 * Paint the window
	 */
	public void paint(Graphics g) {
		c.paint(g);
	}

	/**
	 * A button was pushed
	 */
	public boolean action(Event evt, Object arg) {
		// Check for buttons
		String label = (String) arg;
		// Non-button actions are ignored, yet they are still reported as handled.
		if (evt.target instanceof Button) {
			// Show the pressed button in the status line
			Status.setText(((Button) evt.target).getLabel());

			// Check the button names against action
			if (label.equals("Draw")) {
				((Button) evt.target).setLabel("Fill");
				// Draw turns filling off and relabels the button Fill, so the label names the mode
				// the next press selects.
				c.fill = false;
			} else if (label.equals("Fill")) {
				((Button) evt.target).setLabel("Draw");
				c.fill = true;
			} else if (label.equals("Send")) {
				Status.setText("Sending the slide...");
				if (!c.sendData())
					Status.setText("Sending failed");
			} else if (label.equals("Colors")) {
				c.showColorDialog();
			} else if (label.equals("Fonts")) {
				c.showFontDialog();
			} else if (label.equals("New")) {
				c.newSlide();
			} else if (label.equals("Prev")) {
				c.showPrevSlide();
			} else if (label.equals("Next")) {
				c.showNextSlide();
			} else {
				// Unmatched labels, such as Rect, Circ, Line, Round, Text, Redraw and Clear, go to
				// setDrawMode, so a new button needing its own handling must be tested above.
				c.setDrawMode(label);
			}
		}

		// Return
		return true;
	}
}
