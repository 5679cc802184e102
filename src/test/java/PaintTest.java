/*
 * Exercises the Paint applet's canvas by pressing its buttons and dragging or clicking on it
 * through Ui. It then compares the slide's text from objList.makeString() with the expected lines.
 * Each test gets a new Paint from its page. The expected text fixes what this page starts with:
 * slide Slide1 on a blue background, draw color red, fill color black, filled rectangles as the
 * first mode, and font size 12.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.List;
import java.awt.TextField;
import org.junit.Before;
import org.junit.Test;

/** Drawing, text and slides in Paint, started from its page */
public class PaintTest {
	Paint paint;
	DrawCanvas c;

	@Before
	public void open() throws Exception {
		paint = (Paint) Ui.open("Paint.html");
		c = paint.c;
	}

	/**
	 * Wraps expected shape lines in the first slide's header and footer; shapes is empty or ends
	 * in a newline.
	 */
	String slide(String shapes) {
		return "NewSlide Slide1 0 0 blue\n" + shapes + "EndOf Slide1\n";
	}

	@Test
	public void shapesAreDraggedOntoTheSlide() throws Exception {
		// A drag before any mode button records fillRect, and each line keeps the press and
		// release points, not a width and height: 10,20 to 50,80 gives 10 20 50 80.
		Ui.drag(c, 10, 20, 50, 80);
		Ui.press(paint, "Circ");
		Ui.drag(c, 60, 20, 100, 60);
		Ui.press(paint, "Line");
		// A line records only the draw color, with no fill color.
		Ui.drag(c, 10, 100, 90, 150);
		Ui.press(paint, "Round");
		Ui.drag(c, 110, 100, 200, 150);
		assertEquals(slide("fillRect 10 20 50 80 red black\nfillOval 60 20 100 60 red black\n" +
				"drawLine 10 100 90 150 red\nfillRoundRect 110 100 200 150 red black\n"),
				c.objList.makeString());
	}

	@Test
	public void drawAndFillToggleFilling() throws Exception {
		Ui.press(paint, "Draw");
		Ui.drag(c, 10, 20, 50, 80);
		// After Draw, a button labelled Fill is found, and pressing it brings back filled shapes.
		assertNotNull(Ui.find(paint, java.awt.Button.class, "Fill"));
		Ui.press(paint, "Fill");
		Ui.drag(c, 60, 20, 100, 60);
		assertEquals(slide("drawRect 10 20 50 80 red\nfillRect 60 20 100 60 red black\n"),
				c.objList.makeString());
	}

	@Test
	public void textGoesAtTheClickInTheChosenFont() throws Exception {
		Ui.press(paint, "Text");
		// In Text mode a click opens a FontDialog, and Update records a setFont line and then the
		// drawString at the click point.
		Ui.click(c, 30, 40);
		FontDialog dialog = Ui.window(FontDialog.class);
		List fonts = Ui.find(dialog, List.class, null);
		// The third font is chosen, and the expected line reads its name back from the list.
		fonts.select(2);
		Ui.find(dialog, Checkbox.class, "Bold").setState(true);
		Ui.find(dialog, TextField.class, "Type your text here and hit Enter!").setText("Hello class");
		Ui.press(dialog, "Update");
		// Update closes the dialog.
		assertFalse(dialog.isDisplayable());
		assertEquals(slide("setFont " + fonts.getSelectedItem() + " bold not-italic 12\n" +
				"drawString 30 40 red Hello class\n"), c.objList.makeString());
	}

	@Test
	public void quitDropsThePendingTextAndKeepsTheFont() throws Exception {
		Ui.press(paint, "Text");
		Ui.click(c, 30, 40);
		FontDialog dialog = Ui.window(FontDialog.class);
		Ui.find(dialog, Checkbox.class, "Bold").setState(true);
		// Quit closes the dialog and adds no line, yet the Bold choice still reaches currentFont.
		Ui.press(dialog, "Quit");
		assertFalse(dialog.isDisplayable());
		assertTrue(c.currentFont.isBold());
		assertEquals(slide(""), c.objList.makeString());
		// The text was dropped, so the next click starts another one.
		Ui.click(c, 50, 60);
		assertTrue(Ui.window(FontDialog.class) != dialog);
	}

	@Test
	public void fontsChangesTheFontAlone() throws Exception {
		Ui.press(paint, "Fonts");
		FontDialog dialog = Ui.window(FontDialog.class);
		TextField size = Ui.find(dialog, TextField.class, "12");
		size.setText("20");
		// Enter in the size field, then Update, set the size to 20 without adding any line to the
		// slide.
		Ui.enter(size);
		Ui.press(dialog, "Update");
		assertEquals(20, c.currentFont.getSize());
		assertEquals(slide(""), c.objList.makeString());
	}

	@Test
	public void clearEmptiesTheSlideAndKeepsTheMode() throws Exception {
		Ui.press(paint, "Circ");
		Ui.drag(c, 10, 20, 50, 80);
		// Clear empties the slide; the next drag still makes an oval, so the Circ mode survives
		// Clear.
		Ui.press(paint, "Clear");
		assertEquals(slide(""), c.objList.makeString());
		Ui.press(paint, "Redraw");
		Ui.drag(c, 60, 20, 100, 60);
		assertEquals(slide("fillOval 60 20 100 60 red black\n"), c.objList.makeString());
	}

	@Test
	public void newSlidesStepAndWrapAround() throws Exception {
		// Two presses of New from Slide1 give Slide3 with the same blue background; Next from the
		// last slide wraps to Slide1, and Prev from the first wraps back to Slide3.
		Ui.press(paint, "New");
		Ui.press(paint, "New");
		assertEquals("Slide3", c.objList.slideName);
		assertEquals("blue", c.objList.bgColor);
		Ui.press(paint, "Next");
		assertEquals("Slide1", c.objList.slideName);
		Ui.press(paint, "Prev");
		assertEquals("Slide3", c.objList.slideName);
		Ui.press(paint, "Prev");
		assertEquals("Slide2", c.objList.slideName);
	}
}
