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
            int i = 0;
            Image image = PhoneArea._access$100(phoneArea);
            if(state == 0)
            {
                if(image != null)
                {
                    g.drawImage(PhoneArea._access$100(phoneArea), 0, 0, PhoneArea._access$100(phoneArea).getWidth(null), PhoneArea._access$100(phoneArea).getHeight(null), null);
                    i = PhoneArea._access$100(phoneArea).getHeight(null);
                }
                image = PhoneArea._access$200(phoneArea);
            }
            if(state == 0)
            {
                if(image != null)
                    g.drawImage(PhoneArea._access$200(phoneArea), 0, i, PhoneArea._access$200(phoneArea).getWidth(null), (getHeight() - i) - 2, null);
                image = PhoneArea._access$300(phoneArea);
            }
            if(image != null)
                g.drawImage(PhoneArea._access$300(phoneArea), 0, getHeight() - 2, PhoneArea._access$300(phoneArea).getWidth(null), PhoneArea._access$300(phoneArea).getHeight(null), null);
            super.paint(g);
        }
        catch(Exception exception)
        {
        }
    }
}
