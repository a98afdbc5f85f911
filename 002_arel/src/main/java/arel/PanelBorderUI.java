package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import arel.ui.Theme;

class PanelBorderUI extends BasicPanelUI {
   private Image image = null;
   private Color borderColor;
   private Color fillColor;

   public static ComponentUI createUI(JComponent component) {
      return new PanelBorderUI(component);
   }

   public PanelBorderUI(JComponent component) {
      this.borderColor = Theme.panelBorderColor;
      this.fillColor = Color.WHITE;

      try {
         this.image = ImageResources.load(ImageResources.panelBackground);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public PanelBorderUI() {
      this.borderColor = Theme.panelBorderColor;
      this.fillColor = Color.WHITE;
   }

   @Override
   public void paint(Graphics graphics, JComponent component) {
      try {
         int width = component.getWidth();
         int height = component.getHeight();
         graphics.setColor(this.borderColor);
         graphics.drawRoundRect(0, 0, width - 1, height - 1, 8, 8);
         graphics.setColor(this.fillColor);
         Graphics target = graphics;
         if (!MVCResultPanel.compactMode) {
            target = graphics;
            graphics.drawRoundRect(1, 1, width - 3, height - 3, 8, 8);
            if (this.image == null) {
               return;
            }

            target = graphics;
         }

         target.drawImage(this.image, 2, 2, width - 4, height - 4, null);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
