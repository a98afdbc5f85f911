/*
 * Interface constants for a fixed 800 by 565 window size and two RGB colors.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;

public interface UiConstants3 {
    Dimension WINDOW_SIZE = new Dimension(800, 565);

    Color HEADER_BLUE = new Color(127, 157, 185);
    Color GRAY_LIGHT = new Color(204, 204, 204);
}
