import java.awt.Graphics;

/**
 * The base of the saved shape and text data
 */
abstract class mPoint {
	/** The canvas whose colors table resolves the color names */
	DrawCanvas parent;

	/** The start and end points, the color names and the fill mode */
	int x, y, x2, y2;
	String color, fillcolor;
	boolean fill = false;

	/**
	 * Constructor
	 */
	public mPoint(DrawCanvas p, int x1, int y1, int x2, int y2, String color, String fillcolor) {
		parent = p;
		x = x1;
		y = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.color = color;
		this.fillcolor = fillcolor;
	}

	/**
	 * Draw this point onto the graphics context
	 */
	public abstract void draw(Graphics g);

	/**
	 * Move the end point, e.g. while the mouse drags
	 */
	public void setEnds(int x, int y) {
		x2 = x;
		y2 = y;
	}

	/**
	 * Fill the shape with fillcolor or only draw its outline
	 */
	public void setFill(boolean fill) {
		this.fill = fill;
	}
}
