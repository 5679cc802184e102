import java.util.Enumeration;
import java.util.Vector;

/**
 * A class to look after the saved slide data
 */
class mSlide extends Vector {
	/** The name of the slide */
	String slideName;

	/** The slide width, height and background color */
	int width, height;
	String bgColor;

	/**
	 * Constructor
	 */
	public mSlide(String name, int w, int h, String bgColor) {
		// Starts with room for 15 commands and grows by 10 when full.
		super(15, 10);
		slideName = name;
		width = w;
		height = h;
		this.bgColor = bgColor;
	}

	/**
	 * A slide is equal only to itself, so that the slide list finds the right one of two slides
	 * with the same draw commands, e.g. two empty ones
	 */
	public boolean equals(Object o) {
		return this == o;
	}

	/**
	 * Change the slide background color
	 */
	public void changeBG(String bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * Build the string version of the slide and its draw commands
	 */
	public String makeString() {
		// Write this slide
		String s = "NewSlide " + slideName + " " + String.valueOf(width) +
			" " + String.valueOf(height) + " " + bgColor + "\n";

		// Write all of the draw commands
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Every element must be an mPoint or this cast throws. The untabbed toString is used,
			// and mText emits two lines.
			s += ((mPoint) e.nextElement()).toString() + "\n";
		}

		// Return the string
		return s + "EndOf " + slideName + "\n";
	}
}
