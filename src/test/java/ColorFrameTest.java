/*
 * Drives the colors window of a Paint applet opened from its page. Each test presses Colors, takes
 * the newest ColorFrame with its ControlPanel and ColorPanel, then works choices, sliders and
 * buttons through Ui. It checks the swatch color, the slider values and the tables the controls
 * keep. The last test follows those tables back to the canvas.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.TextField;
import org.junit.Before;
import org.junit.Test;

/** The colors dialog that Paint's Colors button opens */
public class ColorFrameTest {
	Paint paint;
	ColorFrame frame;
	ControlPanel controls;
	ColorPanel panel;

	/**
	 * Runs before every test, so each test gets a freshly opened Paint and its own colors window.
	 */
	@Before
	public void open() throws Exception {
		paint = (Paint) Ui.open("Paint.html");
		Ui.press(paint, "Colors");
		frame = Ui.window(ColorFrame.class);
		controls = Ui.find(frame, ControlPanel.class, null);
		panel = Ui.find(frame, ColorPanel.class, null);
	}

	@Test
	public void usagesShowTheirColorAndTakeTheChosenOne() throws Exception {
		Ui.choose(controls.where, "draw color");
		// Choosing a usage moves the swatch to that usage's color, red for draw color on this
		// page.
		assertEquals(Color.red, panel.returnColor());
		Ui.choose(controls.colorchoice, "green");
		assertEquals(Color.green, panel.returnColor());
		// The RGB slider g follows the picked color, 255 for pure green.
		assertEquals(255, panel.RGBcontrols.g.getValue());
		// Picking a color also records it as the selected usage's color.
		assertEquals("green", controls.colorusage.get("draw color"));
	}

	@Test
	public void rgbAndHsbSlidersFollowEachOther() throws Exception {
		Ui.choose(controls.colorchoice, "black");
		Ui.slide(panel.RGBcontrols.r, 255);
		assertEquals(new Color(255, 0, 0), panel.returnColor());
		// Only red at 255 from black gives (255, 0, 0), and the HSB bars g and b both read 255.
		assertEquals(255, panel.HSBcontrols.g.getValue());
		assertEquals(255, panel.HSBcontrols.b.getValue());
		Ui.slide(panel.HSBcontrols.g, 0);
		// Setting HSB g to 0 turns pure red into white, and the RGB bar g follows to 255.
		assertEquals(Color.white, panel.returnColor());
		assertEquals(255, panel.RGBcontrols.g.getValue());
	}

	@Test
	public void addingAColorNeedsAName() throws Exception {
		// The name field is the TextField whose text is empty when the test starts.
		TextField name = Ui.find(controls, TextField.class, "");
		int count = controls.colors.size();
		Ui.press(controls, "Add color as ..");
		// With no name, Add color as .. writes a prompt into the field and leaves colors
		// unchanged.
		assertEquals("Name the color here.", name.getText());
		assertEquals(count, controls.colors.size());
		// The swatch starts on the first usage's color, blue here, so setting red to 100 gives
		// (100, 0, 255).
		Ui.slide(panel.RGBcontrols.r, 100);
		name.setText("violet");
		Ui.press(controls, "Add color as ..");
		assertEquals(new Color(100, 0, 255), controls.colors.get("violet"));
		assertEquals("violet", controls.colorchoice.getSelectedItem());
		assertEquals("", name.getText());
	}

	@Test
	public void updateHandsTheTablesToTheCanvas() throws Exception {
		// Draw becomes green, fill becomes white and the background a new color violet, before
		// Update hands both tables to the canvas.
		Ui.choose(controls.where, "draw color");
		Ui.choose(controls.colorchoice, "green");
		Ui.choose(controls.where, "fill color");
		Ui.choose(controls.colorchoice, "white");
		Ui.choose(controls.where, "background");
		Ui.slide(panel.RGBcontrols.r, 100);
		Ui.find(controls, TextField.class, "").setText("violet");
		Ui.press(controls, "Add color as ..");
		Ui.press(controls, "Update");
		Ui.drag(paint.c, 10, 20, 50, 80);
		// The next rectangle carries the new draw and fill colors, and the slide line carries
		// violet as background.
		assertEquals("NewSlide Slide1 0 0 violet\nfillRect 10 20 50 80 green white\nEndOf Slide1\n",
				paint.c.objList.makeString());
		assertTrue(paint.c.constructHeader().contains("\nColor violet 100 0 255\n"));
		Ui.press(controls, "Quit");
		// Quit disposes the window.
		assertFalse(frame.isDisplayable());
	}
}
