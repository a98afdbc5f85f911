/*
 * Panel that draws the host's image stretched over its whole area, then paints its own children on
 * top of it.
 */
package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class BackgroundPanel11
   extends JPanel
{
   BackgroundPanel11(ImageHost imageHost,LayoutManager layoutManager)
   {
      super(layoutManager);
      this.imageHost = imageHost;
   }

   @Override
   public void paint(Graphics g)
   {
      // Exceptions raised while painting are caught and dropped, so they never reach Swing's paint
      // loop.
      try
      {
         if (imageHost.image != null)
         {
            // The image is read on each paint, so a replaced image shows on the next repaint.
            g.drawImage(imageHost.image,0,0,this.getWidth(),this.getHeight(),null);
         }
         super.paint(g);
      }
      catch (Exception err)
      {
      }
   }

   final ImageHost imageHost;
}
