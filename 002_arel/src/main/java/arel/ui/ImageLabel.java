package arel.ui;

import java.awt.Graphics;

import javax.swing.JLabel;

class ImageLabel
    extends JLabel
{
    final PhoneArea phoneArea;

    ImageLabel(PhoneArea phonearea)
    {
        super();
        phoneArea = phonearea;
    }

    @Override
    public void paint(Graphics g)
    {
        try
        {
            if(RDialog.sStateFlag == 0)
            {
                if(PhoneArea._access$1300(phoneArea) != null)
                    g.drawImage(PhoneArea._access$1300(phoneArea), 0, 0, getWidth(), getHeight(), null);
            }
            super.paint(g);
        }
        catch(Exception exception)
        {
        }
    }
}
