/*
 * Paints Swing menu items over a background image, with a rollover fill, a check-mark image for
 * selected items, the item's own icon in a 32-pixel column inset 4 pixels from the left, and the
 * text after it. installDefaults sets each item's size from its text width and loads the
 * background image. paintMenuItem paints the background, then the text, then the icon. Colours
 * come from Theme. The check icon is either passed to a constructor or loaded from ImageResources.
 * releaseResources, run from finalize, drops it along with the background image.
 */
package arel.ui;

import arel.ImageResources;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class IconMenuItemUI extends BasicMenuItemUI {
   private ImageIcon checkIcon = null;
   /**
    * Fixed height given to every item in installDefaults.
    */
   private int itemHeight = 26;
   /**
    * Width added in place of text width when an item has no text.
    */
   private int extraWidth = 70;
   /**
    * Width of the left column where the check mark and icon are centred.
    */
   private int iconAreaWidth = 32;
   private int iconMargin = 4;
   private Image backgroundImage = null;
   /**
    * When set, installDefaults widens the item by one more icon column.
    */
   private boolean wideLayout = false;

   public IconMenuItemUI() {
      try {
         this.checkIcon = ImageResources.loadIcon(ImageResources.CHECK_MARK);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public IconMenuItemUI(boolean wideLayout) {
      try {
         this.wideLayout = wideLayout;
         this.checkIcon = ImageResources.loadIcon(ImageResources.CHECK_MARK);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * When RDialog.sStateFlag is zero, a non-null icon replaces the default check mark, and a null
    * icon falls back to loading the standard one.
    */
   public IconMenuItemUI(ImageIcon icon) {
      super();
      int flag = RDialog.sStateFlag;

      try {
         if (flag == 0) {
            if (icon != null) {
               this.checkIcon = icon;
               return;
            }

            try {
               this.checkIcon = ImageResources.loadIcon(ImageResources.CHECK_MARK);
            } catch (Exception e) {
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void installDefaults() {
      int flag = RDialog.sStateFlag;
      super.installDefaults();

      try {
         this.menuItem.setOpaque(true);
         JMenuItem item = this.menuItem;
         if (flag == 0) {
            if (item.getMargin() == null) {
               this.menuItem.setMargin(new Insets(2, 2, 2, 2));
            }

            // defaultTextIconGap is an inherited BasicMenuItemUI field, so the 10-pixel gap
            // applies to this UI instance.
            defaultTextIconGap = 10;
            this.menuItem.setBorder(null);
            item = this.menuItem;
         }

         FontMetrics metrics = item.getFontMetrics(this.menuItem.getFont());
         String text = this.menuItem.getText();
         // Width is icon column + margin + 10 pixels plus the text width; e.g. 60-pixel text gives
         // 32+4+10+60=106, or 138 with wideLayout, and a null text adds 70 instead of the text
         // width.
         int width = this.iconAreaWidth + this.iconMargin + 10;
         if (flag == 0) {
            if (this.wideLayout) {
               width += this.iconAreaWidth;
            }
         } else {
            width = this.wideLayout ? 1 : 0;
         }

         if (text != null) {
            width += metrics.stringWidth(text);
            if (flag != 0) {
               width += this.extraWidth;
            }
         } else {
            width += this.extraWidth;
         }

         // Setting both the size and the preferred size fixes the item at this width and the
         // 26-pixel height.
         this.menuItem.setSize(width, this.itemHeight);
         this.menuItem.setPreferredSize(new Dimension(width, this.itemHeight));
         // The image is loaded on every install and drawn stretched over the item in
         // paintBackground.
         this.backgroundImage = ImageResources.loadImage(ImageResources.MENU_ITEM_BACKGROUND);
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
         Paint oldPaint = g2.getPaint();
         Color oldColor = g2.getColor();
         // Only opaque items are painted; installDefaults makes every item opaque.
         if (item.isOpaque()) {
            if (this.backgroundImage != null) {
               g2.drawImage(this.backgroundImage, 0, 0, width, height, null);
            }

            int state = model.isEnabled() ? 1 : 0;
            if (flag == 0) {
               if (state != 0 && model.isRollover()) {
                  // The rollover fill leaves a 1-pixel strip at the left and right edges
                  // uncovered.
                  g2.setPaint(Theme.menuRolloverFill);
                  g2.fillRect(1, 0, width - 2, height);
               }

               state = model.isEnabled() ? 1 : 0;
            }

            if (flag == 0) {
               if (state != 0 && model.isSelected()) {
                  // The check mark is centred in the icon column; e.g. a 16x16 mark in a 26-pixel
                  // item gives x=4+(32-16)/2-1=11 and y=5.
                  int x = this.iconMargin + (this.iconAreaWidth - this.checkIcon.getIconWidth()) / 2 - 1;
                  int y = (item.getHeight() - this.checkIcon.getIconHeight()) / 2;
                  g2.drawImage(this.checkIcon.getImage(), x, y, this.checkIcon.getIconWidth(), this.checkIcon.getIconHeight(), null);
               }
            } else {
               int y = (item.getHeight() - this.checkIcon.getIconHeight()) / 2;
               g2.drawImage(this.checkIcon.getImage(), state, y, this.checkIcon.getIconWidth(), this.checkIcon.getIconHeight(), null);
            }

            g2.setColor(oldColor);
            g2.setPaint(oldPaint);
         }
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
         if (flag != 0) {
            graphics.setColor(Theme.menuDisabledText);
         } else {
            graphics.setFont(item.getFont());
            // Text colour follows state: rollover and normal colours for enabled items, the
            // disabled colour otherwise.
            if (model.isEnabled()) {
               if (model.isRollover()) {
                  graphics.setColor(Theme.menuRolloverText);
               } else {
                  graphics.setColor(Theme.menuText);
               }
            } else {
               graphics.setColor(Theme.menuDisabledText);
            }
         }

         // Text starts after the margin, the icon column and 3 pixels (x=39), or at the item
         // icon's width if that is larger; the baseline sits 4 pixels below the middle, 17 for a
         // 26-pixel item.
         int x = this.iconMargin + this.iconAreaWidth + 3;
         if (flag == 0) {
            if (item.getIcon() != null) {
               x = Math.max(x, item.getIcon().getIconWidth());
            }

            graphics.drawString(text, x, item.getHeight() / 2 + 4);
            graphics.setColor(oldColor);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   protected void paintMenuItem(Graphics graphics, JComponent component, Icon icon, Icon arrowIcon, Color background, Color foreground, int textIconGap) {
      try {
         this.paintBackground(graphics, (JMenuItem)component, foreground);
         this.paintText(graphics, (JMenuItem)component, null, ((JMenuItem)component).getText());
         if (RDialog.sStateFlag != 0 || this.menuItem.getIcon() != null) {
            // The item's icon is centred in the icon column; e.g. a 16x16 icon in a 26-pixel item
            // is drawn at (11,5).
            int x = this.iconMargin + (this.iconAreaWidth - this.menuItem.getIcon().getIconWidth()) / 2 - 1;
            int y = (((JMenuItem)component).getHeight() - this.menuItem.getIcon().getIconHeight()) / 2;
            this.menuItem.getIcon().paintIcon(this.menuItem, graphics, x, y);
         }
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
    * Drops the references to the check icon and the background image.
    */
   protected void releaseResources() {
      try {
         this.checkIcon = null;
         this.backgroundImage = null;
      } catch (Exception e) {
      }

   }
}
