import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A class to look after the saved rectangle data
 */
class mRectangle extends mPoint {
	/**
	 * Constructor
	 */
	public mRectangle(DrawCanvas p, int x1, int y1, int x2, int y2, String color, String fillcolor) {
		// Default all the parents
		super(p, x1, y1, x2, y2, color, fillcolor);
	}

	/**
	 * Draw this point onto the graphics context
	 */
	public void draw(Graphics g) {
		if (fill) {
			g.setColor(parent.getHashedColor(fillcolor));
			// Sizes come from the corners, so x2 and y2 must not be less than x and y:
			// (10,20)-(50,80) gives 40 by 60.
			g.fillRect(x, y, x2 - x, y2 - y);
		}
		g.setColor(parent.getHashedColor(color));
		g.drawRect(x, y, x2 - x, y2 - y);
	}

	/**
	 * Check whether the given point lies inside this shape
	 */
	public boolean isIn(int x, int y) {
		// The parameters shadow the fields. Left and top edges count as inside, right and bottom
		// do not: (10,20) is in, (50,80) is out.
		Rectangle r = new Rectangle(this.x, this.y, x2 - this.x, y2 - this.y);
		return r.inside(x, y);
	}

	/**
	 * String version with tab stops and color
	 */
	public String toString(String tabs) {
		// Make the string
		String s = new String(tabs + " drawRect ");
		String t = String.valueOf(x) + " " + String.valueOf(y) + " " +
			String.valueOf(x2) + " " + String.valueOf(y2) + " ";
		if (fill) {
			s = tabs + " fillRect " + t + fillcolor + "\n" + s;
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
			return new String("fillRect " + s + color + " " + fillcolor);
		} else {
			return new String("drawRect " + s + color);
		}
	}
}
