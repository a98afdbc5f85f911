/*
 * Shared AWT constants for the user interface: a 432 by 244 window size, the theme accent colour,
 * a light grey panel background, hand and default cursors, and a light blue border colour.
 * Interface fields are implicitly public static final, so any implementing class can use them
 * unqualified.
 */
package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;

public interface UiConstants
{

    public static final Dimension windowSize = new Dimension(432, 244);
    public static final Color accentColor = Theme.accentColor;
    public static final Color panelBackground = new Color(232, 232, 232);
    /**
     * 12 is Cursor.HAND_CURSOR.
     */
    public static final Cursor handCursor = Cursor.getPredefinedCursor(12);
    public static final Cursor defaultCursor = Cursor.getDefaultCursor();
    public static final Color borderColor = new Color(169, 194, 211);

}
