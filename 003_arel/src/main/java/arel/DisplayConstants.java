/*
 * Shared window and panel sizes and colors, declared as implicitly static final interface fields
 * so that every user reads the same instances.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;

public interface DisplayConstants {
	Dimension DEFAULT_WINDOW_SIZE = new Dimension(461, 371);
	Dimension LARGE_PANEL_SIZE = new Dimension(420, 190);
	Dimension MEDIUM_PANEL_SIZE = new Dimension(380, 170);
	Dimension SMALL_PANEL_SIZE = new Dimension(246, 228);
	Dimension TINY_PANEL_SIZE = new Dimension(198, 208);
	
	/**
	 * These three values are copied from Theme once, when this interface initializes; reassigning
	 * the Theme fields later does not change them.
	 */
	Color BACKGROUND_COLOR = Theme.backgroundColor;
	Color DARK_GRAY = new Color(72, 72, 72);
	Color GRAY = new Color(113, 113, 113);
	Color DARKER_GRAY = new Color(63, 63, 63);
	Color MID_GRAY = new Color(121, 121, 121);
	Color LIGHT_GRAY = new Color(153, 153, 153);
	Color FOREGROUND_COLOR = Theme.FOREGROUND_COLOR;
	Color ERROR_COLOR = new Color(153, 0, 0);
	Color SUCCESS_COLOR = new Color(46, 171, 46);
	Color LINK_COLOR = new Color(44, 107, 200);
	Color HIGHLIGHT_COLOR = Theme.highlightColor;
}
