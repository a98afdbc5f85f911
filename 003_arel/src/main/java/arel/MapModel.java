package arel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The page with a list in a scroll pane whose toggle calls back into it (ToggleCallback). Only the members its
 * callers use.
 */
class MapModel
{
	/** The banner's background image, text font and colour (StatusBanner). */
	static Image background;
	static Font font;
	static Color foreground;

	private final JPanel hostPanel = new JPanel(null);
	private final JScrollPane scrollPane = new JScrollPane();
	private boolean highlighted;

	MapModel()
	{
		hostPanel.add(scrollPane);
	}

	static JScrollPane getScrollPane(MapModel model) { return model.scrollPane; }

	/** The page is highlighted or not (ToggleCallback). */
	static void applyHighlight(MapModel model, boolean highlighted)
	{
		model.highlighted = highlighted;
		model.hostPanel.repaint();
	}
}
