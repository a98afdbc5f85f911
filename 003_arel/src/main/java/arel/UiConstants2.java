/*
 * Shared window size, colors and cursors for implementing classes; predefined cursor 12 is the
 * standard AWT hand cursor.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;

public interface UiConstants2
{
    public static final Dimension WINDOW_SIZE = new Dimension(432, 244);
    public static final Color HIGHLIGHT = Theme.highlight;
    public static final Color PANEL_BG = new Color(232, 232, 232);
    public static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(12);
    public static final Cursor DEFAULT_CURSOR = Cursor.getDefaultCursor();
    public static final Color BORDER_COLOR = new Color(169, 194, 211);
}
