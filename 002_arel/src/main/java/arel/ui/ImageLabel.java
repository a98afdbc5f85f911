/*
 * A JLabel that draws the PhoneArea's phone-screen image as its background, stretched to the
 * label's current width and height. The normal label painting then runs on top of it.
 */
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
        // Any exception thrown while painting is swallowed, so a failure leaves the frame partly
        // drawn rather than breaking the paint cycle.
        try
        {
            if(RDialog.sStateFlag == 0)
            {
                if(PhoneArea.getPhoneScreenImage(phoneArea) != null)
                    g.drawImage(PhoneArea.getPhoneScreenImage(phoneArea), 0, 0, getWidth(), getHeight(), null);
            }
            super.paint(g);
        }
        catch(Exception exception)
        {
        }
    }
}
