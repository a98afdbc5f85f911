/*
 * Label that paints itself: the provider's icon, if there is one, scaled to 22 by 22 at the top
 * left, then its text in the theme's underline font and colour with a hand-drawn underline.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

class IconTextPainter extends MessengerLabel {
   final IconProvider owner;

   IconTextPainter(IconProvider icons) {
      super();
      this.owner = icons;
   }

   @Override
   public void paintComponent(Graphics graphics) {
      try {
         Graphics2D g2 = (Graphics2D) graphics;
         if (IconProvider.getIcon(this.owner) != null)
            g2.drawImage(IconProvider.getIcon(this.owner).getImage(), 0, 0, 22, 22, null);

         FontMetrics metrics = this.getFontMetrics(Theme.underlineFont);
         int width = metrics.stringWidth(this.getText());
         int baseline = 12;
         g2.setColor(Theme.UNDERLINE_COLOR);
         g2.setFont(Theme.underlineFont);
         g2.drawString(this.getText(), 25, baseline);
         // The underline runs from x 25 to 25 plus the text width, 3 pixels below the baseline, so
         // text 40 pixels wide gives a line from 25 to 65 at y 15.
         g2.drawLine(25, baseline + 3, 25 + width, baseline + 3);
      } catch (Exception ignored) {
      }

   }
}
