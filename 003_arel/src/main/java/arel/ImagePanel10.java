/*
 * Panel that stretches the owning ActionDialog's background image over its whole area when one is
 * set.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class ImagePanel10 extends JPanel
{
    ImagePanel10( ActionDialog actiondialog1 )
    {
      super();
      actiondialog = actiondialog1;
    }

    @Override
    public void paintComponent( Graphics g )
    {
      try
      {
        super.paintComponent( g );

        // The image is fetched twice per paint; any painting exception is swallowed silently.
        if( ActionDialog.getBackgroundImage(actiondialog) != null )
        {
          g.drawImage( ActionDialog.getBackgroundImage(actiondialog), 0, 0, getWidth(), getHeight(), null );
        }
      }
      catch( Exception exception )
      {
      }
    }

    final ActionDialog actiondialog;
}
