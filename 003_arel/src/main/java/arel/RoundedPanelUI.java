/*
 * Panel look that draws a two-tone rounded outline and, when the image loaded, a background image
 * stretched inside it.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

class RoundedPanelUI extends BasicPanelUI {

      private Image background = null;
      private Color borderColor = Theme.BORDER_COLOR;
      private Color fillColor = Color.WHITE;

      /**
       * Swing calls this static factory to make the delegate; it always builds one that loads the
       * background image.
       */
      public static ComponentUI createUI(JComponent c) {

         return new RoundedPanelUI(c);
      }

      public RoundedPanelUI(JComponent panel){

         try {

            background = ImageResources.loadImage(ImageResources.BACKGROUND);
         }
         catch(Exception e){

             e.printStackTrace();
         }
      }

      public RoundedPanelUI(){}

      @Override
      public void paint(Graphics g, JComponent panel){

          try {

             // For a 100x50 panel, the border-colored outline is at 0,0 sized 99x49, the
             // fill-colored outline at 1,1 sized 97x47, and the image at 2,2 scaled to 96x46, with
             // corner arcs of 8.
             int arch = 8;
             int w = panel.getWidth();
             int h = panel.getHeight();
             g.setColor(borderColor);
             g.drawRoundRect(0, 0, w-1, h-1, arch, arch);
             g.setColor(fillColor);
             g.drawRoundRect(1, 1, w-3, h-3, arch, arch);
             if(background != null){
                g.drawImage(background, 2, 2, w-4, h-4, null);
             }
          }
          catch(Exception e){

             e.printStackTrace();
          }
      }
}
