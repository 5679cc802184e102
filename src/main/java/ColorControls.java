import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

//---------------------------------
// One way to design a window like this is to build just one panel
// and then reuse it.  Another way is to build a panel and then use
// a separate class to build the controls once and stamp out versions
// of it as necessary.  That's what's happening here.
//---------------------------------
class ColorControls extends Panel {
      // Variables
      Scrollbar r;
      Scrollbar g;
      Scrollbar b;
      ColorPanel outerparent;  // Needed to get back to the panel or frame

  // Constructor: Bhow me all da lables n' stuff.
  ColorControls(ColorPanel outerp, String name1, String name2, String name3, int init1, int init2, int init3) {
    super();
    // Kept so every slider change can be reported to the owning ColorPanel.
    outerparent = outerp;
    setLayout(new GridLayout(3,2,10,10));
    // Each slider starts at its init value, with a visible amount of 10. A slider stops at its
    // maximum less that amount, so the maximum of 265 lets the values run from 0 to 255.
    r = new Scrollbar(Scrollbar.HORIZONTAL, init1, 10, 0, 265);
    g = new Scrollbar(Scrollbar.HORIZONTAL, init2, 10, 0, 265);
    b = new Scrollbar(Scrollbar.HORIZONTAL, init3, 10, 0, 265);
    add(new Label(name1, Label.RIGHT));
    add(r);
    add(new Label(name2, Label.RIGHT));
    add(g);
    add(new Label(name3, Label.RIGHT));
    add(b);
  }

  public Insets insets() {
    return new Insets(10, 10, 0, 0);
  }

  //-------------------------------
  // We use the getRed/getGreen/getBlue methods
  //-------------------------------
  void setColor(Color c) {
    r.setValue(c.getRed());
    g.setValue(c.getGreen());
    b.setValue(c.getBlue());

    // The new values are reported to the owning panel here, so the swatch and the other control
    // set follow a programmatic change.
    outerparent.update(this);  // See the ColorPanel update routine!
  }

  //-------------------------------
  // Event player-outer
  //-------------------------------
  public boolean handleEvent(Event e) {
    // Mouse-move events are ignored so hovering does not recompute; other slider events are
    // consumed, and the rest pass up.
    if ((e.target instanceof Scrollbar) && (e.id != Event.MOUSE_MOVE)) {
      outerparent.update(this);  // See the ColorPanel update routine!
      return true;
    } else
      return false;
  }
}
