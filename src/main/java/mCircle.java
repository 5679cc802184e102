import java.awt.Graphics;

/**
 * A class to look after the saved circle data
 */
class mCircle extends mRectangle {
	/**
	 * Constructor
	 */
	public mCircle(DrawCanvas p, int x1, int y1, int x2, int y2, String color, String fillcolor) {
		// Default all the parents
		super(p, x1, y1, x2, y2, color, fillcolor);
	}

	/**
	 * Draw this point onto the graphics context
	 */
	public void draw(Graphics g) {
		// Fill is painted first so the outline stays visible over it.
		if (fill) {
			g.setColor(parent.getHashedColor(fillcolor));
			g.fillOval(x, y, x2 - x, y2 - y);
		}
		g.setColor(parent.getHashedColor(color));
		g.drawOval(x, y, x2 - x, y2 - y);
	}

	/**
	 * String version with tab stops and color
	 */
	public String toString(String tabs) {
		// Make the string
		int diam = x2 - x;
		String s = new String(tabs + " drawArc ");
		// Both sizes use diam, so y2 is ignored: x=10, y=20, x2=50 gives "10 20 40 40 0 360", a
		// full circle 40 across.
		String t = String.valueOf(x) + " " + String.valueOf(y) + " " +
			String.valueOf(diam) + " " + String.valueOf(diam) +
			" 0 360 ";
		if (fill) {
			s = tabs + " fillArc " + t + fillcolor + "\n" + s;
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
		// Unlike the tabbed form, this writes the corner x2 y2, not sizes.
		if (fill) {
			return new String("fillOval " + s + color + " " + fillcolor);
		} else {
			return new String("drawOval " + s + color);
		}
	}
}
