package arel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import arel.ui.Theme;

/** The colours and border of the check-box lists: the row under the mouse or selected, and the cells' border. */
public interface UiColors {

	Color hoverColor = Theme.HOVER_FILL_COLOR;

	Border frameBorder = BorderFactory.createEmptyBorder(1, 4, 1, 1);

}
