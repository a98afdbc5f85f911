/*
 * A JPanel that paints a phone frame behind its children as three stacked images taken from the
 * PhoneArea: a top image, a stretched bottom image and a thin footer strip. The child components
 * are painted afterwards.
 */
package arel.ui;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class ImagePanel
    extends JPanel
{
    final PhoneArea phoneArea;

    ImagePanel(PhoneArea phonearea, LayoutManager layoutmanager)
    {
        super(layoutmanager);
        phoneArea = phonearea;
    }

    @Override
    public void paint(Graphics g)
    {
        int state = RDialog.sStateFlag;
        try
        {
            // i is the y coordinate where the bottom image starts. It stays 0 when there is no top
            // image, so the bottom image then begins at the panel's top edge.
            int i = 0;
            Image image = PhoneArea.getPhoneTopImage(phoneArea);
            if(state == 0)
            {
                if(image != null)
                {
                    g.drawImage(PhoneArea.getPhoneTopImage(phoneArea), 0, 0, PhoneArea.getPhoneTopImage(phoneArea).getWidth(null), PhoneArea.getPhoneTopImage(phoneArea).getHeight(null), null);
                    i = PhoneArea.getPhoneTopImage(phoneArea).getHeight(null);
                }
                image = PhoneArea.getPhoneBottomImage(phoneArea);
            }
            if(state == 0)
            {
                if(image != null)
                    g.drawImage(PhoneArea.getPhoneBottomImage(phoneArea), 0, i, PhoneArea.getPhoneBottomImage(phoneArea).getWidth(null), (getHeight() - i) - 2, null);
                image = PhoneArea.getAppMeguiraBottom(phoneArea);
            }
            if(image != null)
                g.drawImage(PhoneArea.getAppMeguiraBottom(phoneArea), 0, getHeight() - 2, PhoneArea.getAppMeguiraBottom(phoneArea).getWidth(null), PhoneArea.getAppMeguiraBottom(phoneArea).getHeight(null), null);
            super.paint(g);
        }
        catch(Exception exception)
        {
        }
    }
}
