/*
 * Label that replaces normal painting with its text alone, drawn in the theme link colour at x=4
 * and underlined two pixels below the baseline across the measured text width. Since
 * super.paintComponent is not called, no icon or background is painted.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.FontMetrics;
import java.awt.Graphics;

class UnderlinedTextLabel extends MessengerLabel {
  final LabelHost owner;
  
  UnderlinedTextLabel(LabelHost host, String first, String second, String third) {
    super(first,second,third);
    owner = host;
  }

  public void paintComponent(Graphics g) {
    try {
      int x = 4;
      if (getText() != null) {
        g.setFont(Theme.defaultFont);
        g.setColor(Theme.linkColor);
        // Metrics come from the same theme font used to draw, so the underline width matches the
        // drawn text.
        FontMetrics metrics = getFontMetrics(Theme.defaultFont);
        // Baseline y=14 and underline y=16 are fixed, so the label must be at least 17 pixels tall
        // to show both, whatever the font size.
        g.drawString(getText(), x, 14);
        g.drawLine(x, 16, x + metrics.stringWidth(getText()), 16);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
