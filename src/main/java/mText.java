import java.awt.Font;
import java.awt.Graphics;

/**
 * A class to look after the saved text data
 */
class mText extends mPoint {
	/**
	 * Constructor
	 */
	public mText(DrawCanvas p, int x1, int y1, String color) {
		// Default all the parents
		super(p, x1, y1, x1, y1, color, color);
	}

	/** The string and font of this piece of text */
	String data = "";
	/**
	 * Stays null until setData runs. Both toString forms call its methods and would then throw
	 * NullPointerException.
	 */
	Font fontInfo = null;
	public void setData(String string, Font font) {
		data = string;
		fontInfo = font;
	}

	/**
	 * Draw this point onto the graphics context
	 */
	public void draw(Graphics g) {
		g.setFont(fontInfo);
		g.setColor(parent.getHashedColor(color));
		// x and y set the baseline of the text's left end, not its top.
		g.drawString(data, x, y);
	}

	/**
	 * String version with tab stops and color
	 */
	public String toString(String tabs) {
		// Write out the font name
		String f = fontInfo.getName() + " " + (fontInfo.isBold() ? "bold" : "not-bold") +
				" " + (fontInfo.isItalic() ? "italic" : "not-italic") + " " +
				String.valueOf(fontInfo.getSize());

		// Write the font and text commands
		String s = tabs + " setFont " + f + "\n" +
			tabs + " drawString \"" + data + "\" " + String.valueOf(x) + " " +
			String.valueOf(y) + " " + color;
		return s;
	}

	/**
	 * The standard toString method
	 */
	public String toString() {
		// Write out the font name
		String f = fontInfo.getName() + " " + (fontInfo.isBold() ? "bold" : "not-bold") +
				" " + (fontInfo.isItalic() ? "italic" : "not-italic") + " " +
				String.valueOf(fontInfo.getSize());

		// Write the font and text commands
		String s = "setFont " + f + "\n" +
			"drawString " + String.valueOf(x) + " " + String.valueOf(y) + " " + color +
				" " + data;
		// Here the text comes last and unquoted, after the color. The tabbed form quotes it before
		// the coordinates.
		return s;
	}
}
