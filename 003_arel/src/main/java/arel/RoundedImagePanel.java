/*
 * Draws a rounded outline inset two pixels from the panel edges and, when the owner's image is
 * set, scales that image into the area inside the outline. Painting exceptions are silently
 * discarded.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JPanel;

class RoundedImagePanel extends JPanel {
    final ComponentOwner owner;
    RoundedImagePanel(ComponentOwner owner)
    {
        super();
        this.owner=owner;
    }

    @Override
    public void paintComponent(Graphics g) {

        try {
        super.paintComponent(g);

        g.setColor(Theme.roundedBorderColor);
        int width = this.getWidth();
        int height = this.getHeight();
        g.drawRoundRect(2, 2, width - 4, height - 4, 6, 6);
        if(owner.image!=null)
            g.drawImage(owner.image,4,4,width-7,height-7,null);
        }
        catch(Exception ex)
        {
        }
    }
}
