/*
 * Panel that paints one image loaded at construction, stretched to fill the panel, with
 * antialiasing on.
 */
package arel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class AntialiasedImagePanel extends JPanel
{
  @Override
  public void paintComponent( Graphics g )
  {
    try
    {
      super.paintComponent( g );

      if( image != null )
      {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        // The image is scaled to the current width and height, not kept at the natural size set in
        // the constructor.
        g2d.drawImage( image, 0, 0, getWidth(), getHeight(), null );
      }
    }
    catch( Exception exception )
    {
      exception.printStackTrace();
    }
  }

  AntialiasedImagePanel( String s )
  {
    super();
    image = null;
    try
    {
      image = ImageResources.loadImage( s );
      // Any failure in loading or sizing sets image to null, so painting shows only the plain
      // background.
      setSize( image.getWidth( null ), image.getHeight( null ) );
    }
    catch( Throwable throwable )
    {
      image = null;
    }
  }

  private Image image;
}
