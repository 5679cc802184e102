import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.Hashtable;

//-------------------------------------
// The colors window: the swatch and sliders above, the controls below
//-------------------------------------
class ColorFrame extends Frame {
      DrawCanvas parent;	// Gets the tables back on Update

  // Constructor
  ColorFrame(DrawCanvas p, Hashtable colors, Hashtable usage) {
    super("Colors");
    parent = p;
    setLayout(new BorderLayout());
    ColorPanel cp = new ColorPanel();
    ControlPanel controls = new ControlPanel(this, cp, colors, usage);
    add("Center", cp);
    add("South", controls);
    // Start on the color of the usage shown first.
    controls.changeColor((String)usage.get(controls.where.getSelectedItem()));
  }

  public void sendColorsBack(Hashtable colors, Hashtable colorusage) {
    parent.getNewColors(colors, colorusage);
  }
}
