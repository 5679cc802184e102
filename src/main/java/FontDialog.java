/*
 * Frame where the user picks a font name, bold, italic and size and previews typed text in a
 * sample canvas. Button presses go to updateFontInfo, which builds the font and passes it and the
 * typed text to DrawCanvas.getNewFont before the frame closes. Any other action event redraws the
 * preview.
 */
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;

public class FontDialog extends Frame
{
	private DrawCanvas parent;
	private List style;
	private Checkbox bold, italic;
	private TextField size, test;
	private Canvas sample;

	/**
	 * Sets the grid cell and span on the shared constraints object before adding, so other
	 * settings carry over from the previous call.
	 */
	private void add(Component c, GridBagLayout gb, GridBagConstraints gc,
	                 int x, int y, int w, int h)
	{
		gc.gridx = x;	gc.gridy = y;	gc.gridwidth = w;	gc.gridheight = h;
		gb.setConstraints(c, gc);
		add(c);
	}

	public FontDialog(DrawCanvas p, Font f)
	{
		parent = p;
		setTitle("FontDialog");
		GridBagLayout gb;
		GridBagConstraints gc;

		setLayout(gb = new GridBagLayout());

		style = new List(4, false);
		// The list is filled with the toolkit's font names, and the name of the font passed in is
		// selected if it appears.
		String fnt[] = getToolkit().getFontList();

		for(int n = 0; n < fnt.length; n++) 
		{
			style.addItem(fnt[n]);
			if (fnt[n].equals(f.getName()))
				style.select(n);
		}

		bold = new Checkbox("Bold");
		bold.setState(f.isBold());
		italic = new Checkbox("Italic");
		italic.setState(f.isItalic());
		Label sizeLabel = new Label("Size: ");
		test = new TextField("Type your text here and hit Enter!");
		size = new TextField(String.valueOf(f.getSize()));
		sample = new Canvas();

		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 20;	gc.weighty = 0;
		add(style, gb, gc, 0, 0, 1, 3);
		gc.weightx = 100;	gc.fill = GridBagConstraints.NONE;
		gc.anchor = GridBagConstraints.CENTER;
		add(bold, gb, gc, 1, 0, 1, 1);
		add(italic, gb, gc, 2, 0, 1, 1);
		add(sizeLabel, gb, gc, 1, 1, 1, 1);
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(size, gb, gc, 2, 1, 1, 1);
		add(new Button("Update"), gb, gc, 1, 2, 1, 1);
		add(new Button("Quit"), gb, gc, 2, 2, 1, 1);
		gc.weighty = 0;	add(test, gb, gc, 0, 3, 4, 1);
		gc.anchor = GridBagConstraints.SOUTH;
		gc.fill = GridBagConstraints.BOTH;
		gc.weighty = 100;	add(sample, gb, gc, 0, 4, 4, 2);
	}

	public boolean handleEvent(Event e)
	{
		// Closing this window from the title bar ends the whole program through System.exit.
		if (e.id == Event.WINDOW_DESTROY)
			System.exit(0);
		return super.handleEvent(e);
	}

	public void reDraw()
	{
		// The style flags add up: bold plus italic gives Font.BOLD + Font.ITALIC, bold italic.
		int b = bold.getState() ? Font.BOLD : Font.PLAIN;
		int i = italic.getState() ? Font.ITALIC : Font.PLAIN;
		// A size field that is not an integer makes parseInt throw NumberFormatException.
		Font f = new Font(style.getSelectedItem(), b + i,
		                  Integer.parseInt(size.getText()));
		Graphics g = sample.getGraphics();
		g.setColor(Color.lightGray);
		g.fillRect(0, 0, sample.size().width, sample.size().height);
		g.setColor(Color.black);
		g.setFont(f);
		// The text baseline is put at half the sample's height.
		g.drawString(test.getText(), 0, sample.size().height / 2);
		g.dispose();
	}

	public void updateFontInfo(boolean addObj)
	{
		int b = bold.getState() ? Font.BOLD : Font.PLAIN;
		int i = italic.getState() ? Font.ITALIC : Font.PLAIN;
		Font f = new Font(style.getSelectedItem(), b + i,
		                  Integer.parseInt(size.getText()));
		parent.getNewFont(f, test.getText(), addObj);
	}

	public boolean action(Event e, Object arg)
	{
		// Quit and Update both pass the font on before closing; only Update asks the canvas to add
		// the pending text.
		if (e.target instanceof Button) 
		{
			String label = (String) arg;
			if (label.equals("Quit")) 
			{
				updateFontInfo(false);
				dispose();
			}
			else if (label.equals("Update")) 
			{
				updateFontInfo(true);
				dispose();
			}
			return true;
		}
		// Actions such as Enter in a text field or a double click in the list redraw the preview.
		reDraw();
		return true;
	}
}
