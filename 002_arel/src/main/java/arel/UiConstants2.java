/*
 * Shared user interface sizes in pixels, given as width then height, and a color palette that
 * mixes fixed RGB values with colors taken from Theme.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;

import arel.ui.Theme;

public interface UiConstants2
{
    // Layout dimensions
    public static final Dimension pageSize = new Dimension(650, 570);
    /**
     * For example, compactSize is 380 pixels wide and 170 high, and pageSize is the largest at 650
     * by 570.
     */
    public static final Dimension compactSize = new Dimension(380, 170);
    public static final Dimension wideDialogSize = new Dimension(420, 190);
    public static final Dimension tallPanelSize = new Dimension(350, 500);
    public static final Dimension thumbnailSize = new Dimension(198, 208);
    // Color scheme
    public static final Color primaryColor = Theme.PRIMARY_COLOR;
    public static final Color secondaryColor = Theme.SECONDARY_COLOR;
    /**
     * Greys from darkest to lightest have channel values of 63 (dark), 113 (muted), 121 (light
     * gray) and 153 (gray).
     */
    public static final Color mutedTextColor = new Color(113, 113, 113);
    public static final Color darkTextColor = new Color(63, 63, 63);
    public static final Color lightGrayColor = new Color(121, 121, 121);
    public static final Color grayColor = new Color(153, 153, 153);
    public static final Color accentColor = Theme.ACCENT_COLOR;
    /**
     * Error is a dark red, success a green and link a blue, each fixed here as RGB.
     */
    public static final Color errorColor = new Color(153, 0, 0);
    public static final Color successColor = new Color(46, 171, 46);
    public static final Color linkColor = new Color(44, 107, 200);
    public static final Color highlightColor = Theme.SELECTED_FOREGROUND;
}
