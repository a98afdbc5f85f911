/*
 * Panel that does its normal painting first, then draws the border host's background image over it
 * when that image is present.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class ImagePanel14
   extends JPanel
{
   /**
     * Creates a new instance of ImagePanel14
     */
   ImagePanel14(BorderHost borderHost)
   {
      super();
      this.borderHost = borderHost;
   }

   @Override
   public void paintComponent(Graphics g)
   {
      try
      {
         super.paintComponent(g);
         if (BorderHost.getBackgroundImage(borderHost) != null)
         {
            // The offset of 1 and the size minus 2 leave a one-pixel margin: on a 100x40 panel the
            // image covers 98x38, starting at (1,1).
            g.drawImage(BorderHost.getBackgroundImage(borderHost),1,1,this.getWidth() - 2,this.getHeight() - 2,null);
         }
      }
      catch (Exception e)
      {
      }
   }

   final BorderHost borderHost;
}
