/*
 * Panel that paints three owner-supplied images as a vertical frame behind its child components: a
 * top strip at natural size, a middle image stretched to fill, and a bottom strip two pixels above
 * the lower edge.
 */
package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class ImagePanel3 extends JPanel
{
    final CommandComponent owner;

    ImagePanel3(CommandComponent owner, LayoutManager layout)
    {
        super(layout);
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g)
    {
        try
        {
            // h is the y where the middle image starts; it stays 0 when there is no top image, so
            // the middle then begins at the panel's top.
            int h = 0;
            if (CommandComponent.getTopImage(this.owner) != null)
            {
                g.drawImage(CommandComponent.getTopImage(this.owner), 0, 0, CommandComponent.getTopImage(this.owner).getWidth(null), CommandComponent.getTopImage(this.owner).getHeight(null), null);
                h = CommandComponent.getTopImage(this.owner).getHeight(null);
            }
            if (CommandComponent.getMiddleImage(this.owner) != null)
            {
                // Middle image is stretched to the panel height minus h minus 2; e.g. height 100
                // with a 20-pixel top image gives y 20 and height 78.
                g.drawImage(CommandComponent.getMiddleImage(this.owner), 0, h, CommandComponent.getMiddleImage(this.owner).getWidth(null), getHeight() - h - 2, null);
            }
            if (CommandComponent.getBottomImage(this.owner) != null)
            {
                // Bottom image is drawn at natural size starting at the two rows the middle image
                // leaves free.
                g.drawImage(CommandComponent.getBottomImage(this.owner), 0, getHeight() - 2, CommandComponent.getBottomImage(this.owner).getWidth(null), CommandComponent.getBottomImage(this.owner).getHeight(null), null);
            }
            // super.paint runs after the images so borders and children are drawn over them.
            super.paint(g);
        }
        catch (Exception localException)
        {
        }
    }
}
