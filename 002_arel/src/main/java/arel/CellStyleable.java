/*
 * Shared colour and border constants for cell styling, which any implementing class can read
 * unqualified; some come from the theme and others are fixed RGB values.
 */
package arel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import arel.ui.BorderFactories;
import arel.ui.Theme;

public interface CellStyleable {
    Color accentColor = Theme.CAPTION_COLOR;
    Color creamColor = new Color(250, 248, 243);
    Color orangeColor = new Color(249, 169, 0);
    Color lightOrangeColor = new Color(252, 194, 71);
    Color yellowColor = new Color(249, 177, 25);
    Color grayColor = new Color(193, 194, 184);
    Color lightGrayColor = new Color(222, 223, 216);
    Border frameBorder = Theme.FRAME_BORDER;
    Color hoverColor = Theme.SELECTED_ROW_BACKGROUND;
    Color borderColor = Theme.SELECTED_ROW_BACKGROUND;
    /**
     * Joins a side border from the shared factory, in the border colour, with empty padding of 4
     * pixels on the left only.
     */
    Border tabBorder = BorderFactory.createCompoundBorder(BorderFactories.createPanelSideBorder(borderColor, 1, 0, 1, 0), BorderFactory.createEmptyBorder(0, 4, 0, 0));
}
