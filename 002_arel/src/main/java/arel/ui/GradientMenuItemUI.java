/*
 * Paints Swing menu items with a flat background colour, a check-mark image for selected items and
 * a rounded gradient highlight for armed or rolled-over items. A 24-pixel column on the left is
 * kept for icons. paintMenuItem drives the painting: it calls paintBackground, then paintText,
 * then draws the item's icon in that column. The gradient paint is built lazily and cached.
 * releaseResources, run from finalize, drops the cached paint, the icon and the colours.
 */
package arel.ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

import arel.ImageResources;

public class GradientMenuItemUI extends BasicMenuItemUI {
   /**
    * Cached highlight gradient, created on the first highlighted paint and reused afterwards.
    */
   private GradientPaint rolloverPaint = null;
   private ImageIcon checkIcon = null;
   private Color backgroundColor = Theme.menuBackground;
   private Color gradientTop = new Color(241, 248, 251);
   private Color gradientBottom = new Color(224, 241, 250);
   private Color borderColor = new Color(203, 237, 252);
   /**
    * Width of the left column that holds the check mark and icon; the highlight and text both
    * start from it.
    */
   private int iconColumnWidth = 24;

   public static ComponentUI createUI(JComponent component) {
      return new GradientMenuItemUI();
   }

   @Override
   protected void installDefaults() {
      super.installDefaults();

      try {
         // paintBackground paints nothing for non-opaque items, so opacity is required for this UI
         // to draw.
         this.menuItem.setOpaque(true);
         JMenuItem item = this.menuItem;
         if (RDialog.sStateFlag == 0) {
            if (item.getMargin() == null) {
               this.menuItem.setMargin(new Insets(2, 2, 2, 2));
            }

            // defaultTextIconGap is an inherited BasicMenuItemUI field, so the 10-pixel gap
            // applies to this UI instance.
            defaultTextIconGap = 10;
            item = this.menuItem;
         }

         item.setBorder(null);

         try {
            // A load failure is ignored here and leaves checkIcon null.
            this.checkIcon = ImageResources.loadIcon(ImageResources.CHECK_MARK);
         } catch (Exception e) {
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void paintMenuItem(Graphics graphics, JComponent component, Icon icon, Icon arrowIcon, Color background, Color foreground, int textIconGap) {
      int flag = RDialog.sStateFlag;

      try {
         this.paintBackground(graphics, (JMenuItem)component, foreground);
         if (flag == 0) {
            // A null text rectangle is passed because paintText positions the text itself.
            this.paintText(graphics, (JMenuItem)component, null, ((JMenuItem)component).getText());
            if (icon == null) {
               return;
            }
         }

         // Position comes from the passed icon's size; e.g. a 16x16 icon in a 22-pixel item gives
         // x=(24-16)/2-1=3 and y=(22-16)/2-1=2.
         int x = (this.iconColumnWidth - icon.getIconWidth()) / 2 - 1;
         int y = (((JMenuItem)component).getHeight() - icon.getIconHeight()) / 2 - 1;
         Icon itemIcon = this.menuItem.getIcon();
         if (flag == 0) {
            // The item's own icon is the one drawn, so an item without one stops here.
            if (itemIcon == null) {
               return;
            }

            itemIcon = this.menuItem.getIcon();
         }

         itemIcon.paintIcon(this.menuItem, graphics, x, y);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void paintBackground(Graphics graphics, JMenuItem item, Color color) {
      int flag = RDialog.sStateFlag;

      try {
         ButtonModel model = item.getModel();
         int width = item.getWidth();
         int height = item.getHeight();
         Graphics2D g2 = (Graphics2D)graphics;
         // Paint and colour are saved so they can be restored at the end, leaving the shared
         // Graphics unchanged for the later text and icon steps.
         Paint oldPaint = g2.getPaint();
         Color oldColor = g2.getColor();
         boolean highlight = item.isOpaque();
         if (flag == 0) {
            if (!highlight) {
               return;
            }

            g2.setPaint(this.backgroundColor);
            g2.fillRect(0, 0, width, height);
            if (model.isEnabled() && model.isSelected()) {
               // The check mark is drawn scaled to 11x11 at (6,6), inside the icon column, and
               // only for enabled, selected items.
               g2.drawImage(this.checkIcon.getImage(), 6, 6, 11, 11, null);
            }

            // highlight is reused: from here it is true only for an enabled item that is armed or
            // under the mouse.
            highlight = model.isEnabled();
            if (highlight) {
               highlight = model.isArmed() || model.isRollover();
            }
         }

         if (highlight) {
            // The cached gradient keeps the height of the item it was first built for.
            if (flag != 0 || this.rolloverPaint == null) {
               this.rolloverPaint = new GradientPaint((float)this.iconColumnWidth, 0.0F, this.gradientTop, (float)this.iconColumnWidth, (float)(height - 2), this.gradientBottom, false);
            }

            g2.setPaint(this.rolloverPaint);
            // The highlight runs from the icon column to 4 pixels short of the right edge with
            // 10-pixel corner arcs; e.g. width 200 gives a 172-wide shape starting at x=24.
            g2.fillRoundRect(this.iconColumnWidth, 0, width - this.iconColumnWidth - 4, height - 2, 10, 10);
            g2.setColor(this.borderColor);
            g2.drawRoundRect(this.iconColumnWidth, 0, width - this.iconColumnWidth - 4, height - 2, 10, 10);
            g2.setColor(Color.WHITE);
            // A white outline inset by one pixel on each side sits inside the coloured border.
            g2.drawRoundRect(this.iconColumnWidth + 1, 1, width - this.iconColumnWidth - 6, height - 4, 10, 10);
         }

         g2.setColor(oldColor);
         g2.setPaint(oldPaint);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void paintText(Graphics graphics, JMenuItem item, Rectangle textRect, String text) {
      int flag = RDialog.sStateFlag;

      try {
         ButtonModel model = item.getModel();
         Color oldColor = graphics.getColor();
         if (flag == 0) {
            // Disabled items are drawn in gray and enabled ones in black.
            if (!model.isEnabled()) {
               graphics.setColor(Color.GRAY);
            } else {
               graphics.setColor(Color.black);
            }
         }

         if (flag != 0) {
            graphics.setColor(Color.GRAY);
         }

         graphics.setFont(item.getFont());
         // Text starts 8 pixels right of the icon column, with its baseline 4 pixels below the
         // vertical middle; e.g. height 22 puts it at (32,15).
         graphics.drawString(text, this.iconColumnWidth + 8, item.getHeight() / 2 + 4);
         graphics.setColor(oldColor);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void finalize() throws Throwable {
      try {
         this.releaseResources();
      } finally {
         super.finalize();
      }

   }

   /**
    * Drops references to the cached gradient, the check icon and the four colours.
    */
   protected void releaseResources() {
      try {
         this.rolloverPaint = null;
         this.checkIcon = null;
         this.backgroundColor = null;
         this.gradientTop = null;
         this.gradientBottom = null;
         this.borderColor = null;
      } catch (Exception e) {
      }

   }
}
