import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Hashtable;

class ControlPanel extends Panel {
     
      // The choice pull-downs need to be 
      // globalled out since we need to get at 
      // their values elsewhere in the 
      // program.
      Choice where;
      Choice colorchoice;

      ColorFrame parent;	// Needed to find back

      ColorPanel cp;	// Also needed to find back so we can twiddle
                        // its contents and read its value.

      TextField colorname;

      // The Hashtables need to be out in the open, too
      Hashtable colors;
      Hashtable colorusage;

  // Constructor
  ControlPanel(ColorFrame p, ColorPanel color, Hashtable ct, Hashtable cu) {
    super();
    parent = p;
    cp = color;
    colors = ct;
    colorusage = cu;
    setLayout(new GridLayout(1,5,3,3));
    where = new Choice();

    // This yanks the names out of the color-usage table.
    Enumeration places = colorusage.keys();
    // Choice order follows Hashtable enumeration, not insertion order.
    while (places.hasMoreElements()) {
	where.addItem((String)places.nextElement());
    }
    add(where);
    colorchoice = new Choice();

    // This yanks the names out of the colors table.
    Enumeration clrs = colors.keys();
    while (clrs.hasMoreElements()) {
	colorchoice.addItem((String)clrs.nextElement());
    } 
    add(colorchoice);
    add(new Button("Add color as .."));
    add(colorname = new TextField());
    add(new Button("Update")) ;
    add(new Button("Quit")) ;
  }

  public void changeColor(String name) {
     colorchoice.select(name);
     cp.changeColor((Color)colors.get(name));
     // The chosen color name is recorded as the value for the currently selected usage.
     colorusage.put(where.getSelectedItem(), name);
  }

  public void nameColor(String name) {
     // The swatch's current color is stored under the new name; changeColor then selects it and
     // assigns it to the current usage.
     colors.put(name, cp.returnColor());
     colorchoice.addItem(name);
     changeColor(name);
  }

  public boolean action(Event e, Object arg) {
    String label = (String)arg;
    if (e.target instanceof Choice) {
      if (e.target==where) {
	// A usage entry maps to a color name, which changeColor looks up in colors.
	changeColor((String)colorusage.get(label));
      } 
      else if (e.target==colorchoice) {
	changeColor(label);
      }
      return true;
    }
    else if (label.equals("Add color as ..")) {
	// An empty name adds nothing; a prompt is written into the field instead.
	if (colorname.getText().equals(""))
	  colorname.setText("Name the color here.");
	else {
	  nameColor(colorname.getText());
	  colorname.setText("");
	}
	return true;
    }
    else if (label.equals("Update")) {
      // Both tables are handed to the frame, including colors added in this panel.
      parent.sendColorsBack(colors, colorusage);
    }
    else if (label.equals("Quit")) {
      parent.dispose();
    }
    // Update and Quit fall through to false, so the event is reported as unhandled.
    return false;
  }
}
