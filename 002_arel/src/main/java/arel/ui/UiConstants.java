/*
 * Shared window sizes and colours; as interface fields they are implicitly public, static and
 * final, so any implementing class can use them unqualified.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Dimension;

public interface UiConstants {
    Dimension mainSize = new Dimension(384, 622);
    Dimension compactSize = new Dimension(384, 560);
    Dimension sidebarSize = new Dimension(304, 580);

    Color panelColor = new Color(30, 30, 30);
    Color borderColor = new Color(203, 203, 203);
    Color accentBlue = new Color(14, 135, 254);
}
