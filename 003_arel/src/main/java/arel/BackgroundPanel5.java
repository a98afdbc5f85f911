/*
 * Panel that draws its owner's background image at natural size in the top-left corner before
 * normal Swing painting; any painting exception is swallowed.
 */
package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class BackgroundPanel5 extends JPanel
{
    final ActionTarget2 owner;

    BackgroundPanel5(ActionTarget2 actiontarget2, LayoutManager layoutmanager)
    {
        super(layoutmanager);
        owner = actiontarget2;
    }

    public void paint(Graphics g)
    {
        try
        {
            int i = 0;
            if(ActionTarget2.getBackgroundImage(owner) != null)
            {
                g.drawImage(ActionTarget2.getBackgroundImage(owner), 0, 0, ActionTarget2.getBackgroundImage(owner).getWidth(null), ActionTarget2.getBackgroundImage(owner).getHeight(null), null);
                i = ActionTarget2.getBackgroundImage(owner).getHeight(null);
            }
            // Called after drawImage so child components paint over the image rather than under
            // it.
            super.paint(g);
        }
        catch(Exception exception)
        {
        }
    }
}
