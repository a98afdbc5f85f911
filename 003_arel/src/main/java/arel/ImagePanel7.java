/*
 * Panel that fills itself with its normal background, then stretches the owner's image over its
 * whole area; painting errors are ignored.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class ImagePanel7 extends JPanel
{
    final BackgroundHolder owner;

    ImagePanel7(BackgroundHolder backgroundholder)
    {
        owner = backgroundholder;
    }

    public void paintComponent(Graphics g)
    {
        try
        {
            super.paintComponent(g);
            if(BackgroundHolder.getImage(owner) != null)
                g.drawImage(BackgroundHolder.getImage(owner), 0, 0, getWidth(), getHeight(), null);
        }
        catch(Exception exception)
        {
        }
    }
}
