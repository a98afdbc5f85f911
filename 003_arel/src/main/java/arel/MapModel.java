package arel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The page with a header and a list in a scroll pane whose framed layout, banner and toggle call back into it
 * (FramedPanelLayout, StatusBanner, ToggleCallback). Only the members those callers use.
 */
class MapModel
{
	/** The banner's background image, text font and colour (StatusBanner). */
	static Image background;
	static Font font;
	static Color foreground;

	private final JPanel hostPanel = new JPanel(null);
	private final JScrollPane scrollPane = new JScrollPane();
	private int headerHeight;
	private boolean highlighted;

	MapModel()
	{
		hostPanel.add(scrollPane);
	}

	static JPanel getHostPanel(MapModel model) { return model.hostPanel; }
	static JScrollPane getScrollPane(MapModel model) { return model.scrollPane; }
	static int getHeaderHeight(MapModel model) { return model.headerHeight; }

	/** The page is highlighted or not (ToggleCallback). */
	static void applyHighlight(MapModel model, boolean highlighted)
	{
		model.highlighted = highlighted;
		model.hostPanel.repaint();
	}
}
