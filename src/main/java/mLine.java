import java.awt.Graphics;

/**
 * A class to look after the saved line data
 */
class mLine extends mPoint {
	/**
	 * Constructor
	 */
	public mLine(DrawCanvas p, int x1, int y1, int x2, int y2, String color, String fillcolor) {
		// Default all the parents
		super(p, x1, y1, x2, y2, color, fillcolor);
	}

	/**
	 * Draw this point onto the graphics context
	 */
	public void draw(Graphics g) {
		// A line has no fill, so fill and fillcolor are never used here.
		g.setColor(parent.getHashedColor(color));
		// x2 and y2 are the end point, not a width and height as in the other shapes.
		g.drawLine(x, y, x2, y2);
	}

	/**
	 * String version with tab stops and color
	 */
	public String toString(String tabs) {
		// Calculate locations
		return new String(tabs + " drawLine " + String.valueOf(x) + " " +
			String.valueOf(y) + " " + String.valueOf(x2) + " " +
			String.valueOf(y2) + " " + color);
	}

	/**
	 * The standard toString method
	 */
	public String toString() {
		// Calculate locations
		return new String("drawLine " + String.valueOf(x) + " " +
			String.valueOf(y) + " " + String.valueOf(x2) + " " +
			String.valueOf(y2) + " " + color);
	}
}
