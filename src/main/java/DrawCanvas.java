/*
 * Draws rectangles, ovals, rounded rectangles, lines and text on a series of slides, and saves or
 * loads the whole lecture through a server script. Mouse events build a shape in curObj,
 * rubber-band it in XOR mode while dragging, and add it to the shown slide, objList, on release.
 * Text is different: a click opens FontDialog, which later calls getNewFont to place it. slideList
 * holds all slides. constructHeader writes the color table and slides as text lines, sendData
 * posts them through transfer, and getData parses the same line format back.
 */
import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class DrawCanvas extends Canvas {
	Applet parent;
	/**
	 * One of "Rect", "Round", "Circ", "Line" or "Text"; mouseDown, mouseDrag and mouseUp branch on
	 * it.
	 */
	String curMode = new String("Rect");
	/**
	 * Shape being built between mouseDown and mouseUp; the drag and release handlers expect
	 * mouseDown to have set it.
	 */
	mPoint curObj;
	public boolean fill = true;
	/**
	 * Slide being shown and edited; the navigation methods find it in slideList with indexOf, so
	 * it is kept as one of slideList's elements.
	 */
	mSlide objList;
	Vector slideList = new Vector(10, 5);
	/**
	 * Maps color names to Color values; paint looks the slide background name up here through
	 * getHashedColor.
	 */
	Hashtable colors;
	String currentColor = "red", fillColor = "black", backgroundColor = "blue";
	Font currentFont;
	boolean interlace = false;
	/**
	 * Text placed by a click in Text mode, held until the font dialog reports back through
	 * getNewFont.
	 */
	mText lasttext;
	String script, section, session, title, teacher;

	URL baseUrl;
   
	public DrawCanvas(Applet p) {
		parent = p;
		setBackground(Color.blue);
		setForeground(Color.yellow);
		//get tag info here!!
		baseUrl = parent.getDocumentBase();
		// These applet parameters name the script that transfer posts to and the section and
		// lecture code sent with every request.
		script = parent.getParameter("javaTransferScript");
		section = parent.getParameter("scriptSection");
		session = parent.getParameter("lectureCode");
		title = parent.getParameter("lectureTitle");
		teacher = parent.getParameter("lectureInstructor");

		colors = new Hashtable();
		colors.put("black", Color.black);		
		colors.put("blue", Color.blue);
		colors.put("cyan", Color.cyan);		
		colors.put("darkGray", Color.darkGray);
		colors.put("gray", Color.gray);		
		colors.put("green", Color.green);
		colors.put("lightGray", Color.lightGray);		
		colors.put("magenta", Color.magenta);
		colors.put("orange", Color.orange);		
		colors.put("pink", Color.pink);
		colors.put("red", Color.red);		
		colors.put("white", Color.white);
		colors.put("yellow", Color.yellow);

		currentFont = new Font("Helvetica", Font.PLAIN, 12);
		slideList.addElement(objList = new mSlide("Slide1", size().width, size().height, "blue"));		
	}

	public void setDrawMode(String s) {
		// "Clear" and "Redraw" act at once and leave curMode unchanged; Clear empties only the
		// shown slide.
		if(s.equals("Clear")) {
			objList.removeAllElements();
			repaint();
			return;
		}
		if(s.equals("Redraw")) {
			repaint();
			return;
		}
		curMode = s;
	}

	public void paint(Graphics g) {
		if(objList != null) {
			// The whole canvas is filled with the slide background first, then shapes are drawn in
			// list order, so later shapes cover earlier ones.
			g.setColor(getHashedColor(objList.bgColor));
			g.fillRect(0,0,size().width,size().height);
			Enumeration e = objList.elements();
			while(e.hasMoreElements()) {
				mPoint p = (mPoint)e.nextElement();
				p.draw(g);
			}
		}
	}

	/**
	 * Builds lines such as "Color red 255 0 0", one per table entry in the Hashtable's own order,
	 * after the Session, Title and Instructor lines, then appends each slide's own text.
	 */
	String constructHeader() {
		String output = "Session " + session + "\n";
		output += ("Title " + title + "\n");
		output += "Instructor " + teacher + "\n";
		Enumeration keyList = colors.keys();
		String tempKey;
		Color tempUsed;

		while (keyList.hasMoreElements()) {
			tempKey = (String)(keyList.nextElement());
			tempUsed = (Color)(colors.get(tempKey));
			output += ("Color " + tempKey + " " + Integer.toString(tempUsed.getRed()));
			output += (" " + Integer.toString(tempUsed.getGreen()));
			output += (" " + Integer.toString(tempUsed.getBlue()));
			output += ("\n");
		}

		Enumeration slides;
		if (slideList != null) {
			slides = slideList.elements();
			while (slides.hasMoreElements())
				output += ((mSlide)(slides.nextElement())).makeString();
		}
	
		return output;
	}
	
	/* Transmit lecture data to the server with an HTTP POST and print the exchange */

	public boolean sendData() {
		// The header text goes into the information field as is, newlines included.
		String output = "section=" + section + "&code=" + session + "&information=";	
		output += constructHeader();
		String returned = transfer(output);
		// Printed even when the exchange failed. returned is then null, and false is returned.
		System.out.println("output:\n" + output);	
		System.out.println("input:\n" + returned);
		return returned != null;
	}

	/* POST the output to the transfer script and return the reply past its Content-type line, or
	   null when the exchange fails */

	String transfer(String output) {
		DataOutputStream oStream = null; 
		DataInputStream iStream = null;
		Socket out = null;
		String returned = "";

		try {
			// getPort gives -1 when the page URL names no port, so the scheme's default port is
			// used, 80 for http.
			int port = baseUrl.getPort() != -1 ? baseUrl.getPort() : baseUrl.getDefaultPort();
			out = new Socket(baseUrl.getHost(), port);
			oStream = new DataOutputStream(out.getOutputStream());
			iStream = new DataInputStream(out.getInputStream());

			oStream.writeBytes("POST " + script + " HTTP/1.0\r\n" + 
					"Content-type: application/octet-stream\r\n" +
					"Content-length: " + output.length() + "\r\n\r\n");

			oStream.writeBytes(output);
			String temp = "";

			/* Read HTTP protocol info, then gobble server output */

			while (((temp = iStream.readLine()) != null) && (!temp.startsWith("Content-type:"))); 
			// The rest of the reply, starting with the blank line after the headers, is kept with
			// each line ending in a newline.
			while((temp = iStream.readLine()) != null) 
				returned += (temp + "\n");
			
			iStream.close();
			oStream.close();
		} catch (Exception e) { returned = null; if (out != null) try { out.close(); } catch (IOException g) {}} 
		return returned;
	}

	/**
	 * Fetch the lecture of this section and code, and rebuild the colors and slides from the
	 * lines that constructHeader wrote. The newest slide is shown. When nothing comes back, or the
	 * exchange fails, the slides stay as they were.
	 */
	public void getData() {
		// Same fields as sendData but with no information field.
		String returned = transfer("section=" + section + "&code=" + session);
		if (returned == null)
			return;
		String lines[] = returned.split("\n");
		Vector slides = new Vector(10, 5);
		mSlide slide = null;
		Font font = currentFont;

		// Branches are tested in order, so drawString is caught before the general draw prefix;
		// Session, Title, Instructor and unknown lines match nothing and are skipped.
		for (int n = 0; n < lines.length; n++) {
			String t[] = lines[n].split(" ");
			mPoint obj = null;
			// "Color name r g b" and "NewSlide name width height color": a color name may hold
			// spaces.
			if (t[0].equals("Color")) {
				// For "Color light gray 1 2 3" t has 6 parts, k is 3, the name is "light gray"
				// from t[1] and t[2], and t[3] to t[5] give the RGB values.
				int k = t.length - 3;
				colors.put(String.join(" ", Arrays.copyOfRange(t, 1, k)), new Color(
						Integer.parseInt(t[k]), Integer.parseInt(t[k + 1]), Integer.parseInt(t[k + 2])));
			} else if (t[0].equals("NewSlide"))
				slides.addElement(slide = new mSlide(t[1], Integer.parseInt(t[2]),
						Integer.parseInt(t[3]), lines[n].split(" ", 5)[4]));
			else if (t[0].equals("setFont")) {
				// "setFont name bold italic size", or not-bold and not-italic.
				font = new Font(t[1], (t[2].equals("bold") ? Font.BOLD : Font.PLAIN) +
						(t[3].equals("italic") ? Font.ITALIC : Font.PLAIN), Integer.parseInt(t[4]));
			} else if (t[0].equals("drawString")) {
				// "drawString x y color text": the text runs to the end of the line.
				mText text = new mText(this, Integer.parseInt(t[1]), Integer.parseInt(t[2]), t[3]);
				// Splitting into at most five parts keeps the rest of the line whole: "drawString
				// 10 20 red Hello there" gives "Hello there"; NewSlide reads its color name the
				// same way.
				text.setData(lines[n].split(" ", 5)[4], font);
				obj = text;
			} else if (t[0].startsWith("fill") || t[0].startsWith("draw")) {
				// "fillRect x y x2 y2 color fillcolor" or "drawRect x y x2 y2 color", likewise
				// Oval, RoundRect and Line.
				int x = Integer.parseInt(t[1]), y = Integer.parseInt(t[2]);
				int x2 = Integer.parseInt(t[3]), y2 = Integer.parseInt(t[4]);
				// "fillRect" gives kind "Rect" and "drawRoundRect" gives "RoundRect"; a line with
				// no seventh part, such as a draw line, uses the draw color t[5] as its fill color
				// too.
				String kind = t[0].substring(4), fc = t.length > 6 ? t[6] : t[5];
				if (kind.equals("Rect"))
					obj = new mRectangle(this, x, y, x2, y2, t[5], fc);
				else if (kind.equals("Oval"))
					obj = new mCircle(this, x, y, x2, y2, t[5], fc);
				else if (kind.equals("RoundRect"))
					obj = new mRound(this, x, y, x2, y2, t[5], fc);
				else if (kind.equals("Line"))
					obj = new mLine(this, x, y, x2, y2, t[5], fc);
				// A kind other than Rect, Oval, RoundRect or Line leaves obj null and the line is
				// skipped.
				if (obj != null)
					obj.setFill(t[0].startsWith("fill"));
			}
			// Shapes that come before the first NewSlide line have no slide and are dropped.
			if ((obj != null) && (slide != null))
				slide.addElement(obj);
		}

		// An empty or slide-less reply keeps the current slides, but the table colors read so far
		// stay in place.
		if (!slides.isEmpty()) {
			slideList = slides;
			objList = (mSlide)slides.lastElement();
		}
		repaint();
	}

	public boolean mouseDown(Event e, int x, int y) {
		// Each shape starts with zero size at the press point, while a line starts one pixel off.
		// Text mode creates nothing here and leaves curObj as it was.
		if (curMode.equals("Rect")) 
			curObj = new mRectangle(this, x, y, x, y, currentColor, fillColor);
		if (curMode.equals("Round")) 
			curObj = new mRound(this, x, y, x, y, currentColor, fillColor);
		else if (curMode.equals("Circ"))
			curObj = new mCircle(this, x, y, x, y, currentColor, fillColor);
		else if(curMode.equals("Line"))
			curObj = new mLine(this, x, y, x + 1, y + 1, currentColor, fillColor);
		else if(curMode.equals("Text")) {}
		return true;
	}

	public boolean mouseDrag(Event e, int x, int y) {
		// In XOR mode the first draw erases the outline drawn by the previous drag and the second
		// draws it at the new end point.
		if(!curMode.equals("Text")) {
			Graphics g = getGraphics();
			g.setXORMode(Color.black);
			curObj.draw(g);       
			curObj.setEnds(x, y);
			curObj.draw(g);
			g.dispose();
		}
		return true;
	}

	public boolean mouseUp(Event e, int x, int y) {
		if(curMode.equals("Text")) {
			// Only one text can wait for the font dialog; clicks in Text mode are ignored until
			// getNewFont clears lasttext.
			if(lasttext == null) {
				lasttext = new mText(this, x, y, currentColor);
				showFontDialog();
			}
		} else {
			Graphics g = getGraphics();
			g.setPaintMode();
			// The final draw uses paint mode and applies the current fill flag before the shape
			// joins the slide.
			curObj.setEnds(x, y);
			curObj.setFill(fill);
			curObj.draw(g);
			objList.addElement(curObj);
			g.dispose();
		}
		return true;
	}

	public Color getHashedColor(String s) {
		// Hashtable.get returns null for a name not in the table.
		return (Color)colors.get(s);
	}
	
	public void showColorDialog() {
		// Keys the three current color names by option label; getNewColors reads back the same
		// three keys.
		Hashtable h = new Hashtable();
		h.put("draw color", currentColor);
		h.put("fill color", fillColor);
		h.put("background", backgroundColor);
		  
		ColorFrame cf = new ColorFrame(this, colors, h);
		cf.resize(700, 200);
		cf.show();
	}
	
	public void getNewColors(Hashtable clrTable, Hashtable optionTable) {
		// The whole table is replaced, but the new background is applied only to the shown slide.
		colors = clrTable;
		currentColor = (String)optionTable.get("draw color");
		fillColor = (String)optionTable.get("fill color");
		backgroundColor = (String)optionTable.get("background");
		objList.changeBG(backgroundColor);
		repaint();
	}

	public void showFontDialog() {
		FontDialog f = new FontDialog(this, currentFont);
		f.resize(500, 300);
		f.show();
	}

	public void getNewFont(Font f, String defText, boolean addObj) {
		currentFont = f;
		// The Update button passes addObj true: the pending text takes the dialog's text and font
		// and joins the slide. Quit passes false, which keeps the font but drops the pending text.
		if((lasttext != null) && addObj) {
			Graphics g = getGraphics();
			g.setPaintMode();
			lasttext.setData(defText, f);
			lasttext.draw(g);
			objList.addElement(lasttext);
			g.dispose();
			lasttext = null;
			repaint();
		}
		if (!addObj)
			lasttext = null;
	}

	public void newSlide() {
		if (objList != null) {
			// With one slide in the list the new one is named "Slide2".
			String name = new String(String.valueOf(slideList.size() + 1));	
			objList = new mSlide(new String("Slide") + name, 
						size().width, size().height, backgroundColor);
			slideList.addElement(objList);
		}
		repaint();
	}

	public void showPrevSlide() {
		if (objList != null) {
			// Going back from the first slide wraps to the last one; showNextSlide wraps from the
			// last slide to the first in the same way.
			int curIndex = slideList.indexOf(objList);
			if (curIndex > 0)
				objList = (mSlide)slideList.elementAt(curIndex - 1);
			else
				objList = (mSlide)slideList.lastElement();
		}
		repaint();
	}

	public void showNextSlide() {
		if (objList != null) {
			int curIndex = slideList.indexOf(objList);
			if (curIndex < slideList.size() - 1)
				objList = (mSlide)slideList.elementAt(curIndex + 1);
			else
				objList = (mSlide)slideList.firstElement();
		}
		repaint();
	}
}
