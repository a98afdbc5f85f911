/*
 * Paints the login page's user picture inside a black frame. At construction it makes sure the
 * owning LoginPage has a picture: when RDialog.sStateFlag is 0 and none is set, it stores a
 * default icon in that page's m_userPictureIcon, which paintComponent reads on every repaint.
 */
package arel.ui;

import arel.ImageResources;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class LoginPage$UserFrame extends JLabel {

    private Color mUserFrameBorder = new Color(140, 105, 32);

    final LoginPage loginPage;

    public LoginPage$UserFrame(LoginPage loginPage)
    { 
    	this.loginPage = loginPage;
        initFrame();
    }
    
    private void initFrame()
    {
        try
        {
            // make opaque and set size
            setOpaque(true);
            setSize(loginPage.m_dUserPictureSize);

            // set the default picture if there is no picture.
            ImageIcon bkImg = loginPage.m_userPictureIcon;
            // The default is assigned only when no picture was set earlier, so a supplied picture
            // is kept; a failed load is ignored and leaves the icon null.
            if (RDialog.sStateFlag == 0 && bkImg == null)
                try
                {
                	loginPage.m_userPictureIcon = ImageResources.getImageIcon (ImageResources.DEFAULT_USER_PICTURE);
                } catch (Exception exc) { /* Ignored */ }
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }


    @Override
    public void paintComponent(Graphics g1)
    {
        try
        {
            super.paintComponent(g1);

            // draw the border
            int w = getWidth(), h = getHeight();
            g1.setColor(Color.black);
            g1.fillRect(0, 0, w, h);           
            g1.setColor(mUserFrameBorder);
            Graphics gphs = g1;                      
			if (RDialog.sStateFlag == 0) {
				gphs.drawRect(0, 0, w - 1, h - 1);
				// With no icon the frame stays a black box with its one-pixel border.
				if (loginPage.m_userPictureIcon == null)
					return;
				gphs = g1;
			}
            // The image is scaled into the area inside the one-pixel border; for example, a 64x64
            // frame draws it at (1,1) with size 62x62.
            gphs.drawImage(loginPage.m_userPictureIcon.getImage(), 1, 1, w-2, h-2, null);
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }
    
    
    @Override
    protected void finalize() throws Throwable
    {
        try
        { close(); }
        finally
        { super.finalize(); }
    }
    
    
    protected void close()
    {
        try
        {
            mUserFrameBorder = null;
        }
        catch (Exception exc) { /* IGNORED */ }
    }
}
