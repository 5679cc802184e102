import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A class to look after the saved round rect data
 */
class mRound extends mPoint {
	/**
	 * Constructor
	 */
	public mRound(DrawCanvas p, int x1, int y1, int x2, int y2, String color, String fillcolor) {
		// Default all the parents
		super(p, x1, y1, x2, y2, color, fillcolor);
	}

	/**
	 * Draw this point onto the graphics context
	 */
	public void draw(Graphics g) {
		if (fill) {
			g.setColor(parent.getHashedColor(fillcolor));
			// Corner arcs are fixed at 100 wide and 50 high whatever the shape's size, and neither
			// string form records them.
			g.fillRoundRect(x, y, x2 - x, y2 - y, 100, 50);
		}
		g.setColor(parent.getHashedColor(color));
		g.drawRoundRect(x, y, x2 - x, y2 - y, 100, 50);
	}

	/**
	 * Check whether the given point lies inside this shape
	 */
	public boolean isIn(int x, int y) {
		// This tests the bounding box, so points in the cut-away corners still count as inside.
		Rectangle r = new Rectangle(this.x, this.y, x2 - this.x, y2 - this.y);
		return r.inside(x, y);
	}

	/**
	 * String version with tab stops and color
	 */
	public String toString(String tabs) {
		// Make the string
		String s = new String(tabs + " drawRoundRect ");
		String t = String.valueOf(x) + " " + String.valueOf(y) + " " +
			String.valueOf(x2) + " " + String.valueOf(y2) + " ";
		if (fill) {
			// The fill command comes first, matching the order draw uses.
			s = tabs + " fillRoundRect " + t + fillcolor + "\n" + s;
		}
		s += t + color;
		
		// Return the string
		return s;
	}

	/**
	 * The standard toString method
	 */
	public String toString() {
		// Calculate locations
		String s = String.valueOf(x) + " " + String.valueOf(y) + " " +
			String.valueOf(x2) + " " + String.valueOf(y2) + " ";
		if (fill) {
			return new String("fillRoundRect " + s + color + " " + fillcolor);
		} else {
			return new String("drawRoundRect " + s + color);
		}
	}
}
