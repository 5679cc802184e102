import java.awt.Canvas;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

//-------------------------------------
// Pallette Panel
//-------------------------------------
class ColorPanel extends Panel {
      
      ColorControls RGBcontrols;
      ColorControls HSBcontrols;
      Canvas swatch;

  // Constructor
  ColorPanel() {
    super();

    // When we create a new panel set the background
    // and the controls to the same color.
    Color startingcolor = new Color(0,0,0);
    // Black converts to hue, saturation and brightness of 0, so both control sets start at zero.
    float[] HSBversion = Color.RGBtoHSB(startingcolor.getRed(), startingcolor.getGreen(), 
		startingcolor.getBlue(), new float[3]);
    
    setLayout(new GridLayout(1,3,10,10));
    swatch = new Canvas();
    swatch.setBackground(startingcolor);
    RGBcontrols = new ColorControls(this, "Red", "Green", "Blue", startingcolor.getRed(), 
	startingcolor.getGreen(), startingcolor.getBlue());
    HSBcontrols = new ColorControls(this, "Hue", "Saturation", "Brightness", 
	(int)(HSBversion[0]*360.0f), (int)(HSBversion[1]*100.0f), (int)(HSBversion[2]*100.0f));
    add(swatch);
    add(RGBcontrols);
    add(HSBcontrols);
  }

  //--------------------------------
  // More nice insets
  //--------------------------------
  public Insets insets() {
    return new Insets(10, 10, 10, 10);
  }


  //---------------------------------
  // new public to the public
  //---------------------------------
  public void changeColor(Color c) {
    // Going through the RGB controls updates the swatch and the HSB sliders as well.
    RGBcontrols.setColor(c);
  }

  public Color returnColor() {
    return swatch.getBackground();
  }


  //---------------------------------
  // This version of update(ColorControls) works in RGB or HSB
  // as appropriate.  We know what mode we're operating in based
  // on which ColorControl has the focus when we call it.
  //---------------------------------
  void update(ColorControls inputfocus) {
	// The caller is identified by reference: the RGB set drives HSB, and any other set is treated
	// as HSB.
	if (inputfocus==this.RGBcontrols) {
	  Color c = new Color(inputfocus.r.getValue(), inputfocus.g.getValue(), inputfocus.b.getValue());
	  swatch.setBackground(c);
	  float[] HSBwork = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), new float[3]);
	  // Example: pure red (255,0,0) gives 0, 1.0, 1.0, which becomes sliders 0, 255, 255.
	  HSBwork[0] = HSBwork[0]*255.0f;		// HSB is 0.0-1.0 but
	  HSBwork[1] = HSBwork[1]*255.0f;		// scrollers all work 
	  HSBwork[2] = HSBwork[2]*255.0f;               // on 0-255
	  HSBcontrols.r.setValue((int)HSBwork[0]);
	  HSBcontrols.g.setValue((int)HSBwork[1]);
	  HSBcontrols.b.setValue((int)HSBwork[2]);
	} 
	else {
	  // Slider values are divided by 255 to get the 0.0-1.0 floats getHSBColor expects.
	  Color c = Color.getHSBColor(inputfocus.r.getValue() / 255.0f, inputfocus.g.getValue() / 255.0f, 
	  inputfocus.b.getValue() / 255.0f);
	  swatch.setBackground(c);
	  // The sliders are set directly rather than through setColor, which would call update again.
	  RGBcontrols.r.setValue(c.getRed());
	  RGBcontrols.g.setValue(c.getGreen());
	  RGBcontrols.b.setValue(c.getBlue());
	}
	swatch.repaint();
  }
}
