/*
 * Paints one favorite contact tile: a gradient background when selected, another when hovered,
 * black otherwise, then the contact image, status, camera and star icons at stored bounds. Tooltip
 * text is kept in a client property and the panel is registered with the shared tooltip manager
 * only while that text is non-null. clear() drops every reference and resets the flags, after
 * which painting has no contact to read.
 */
package arel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

import arel.ui.Theme;

public class FavoritesContactView extends JPanel implements Theme
{
    private Contact mContact;

    private JButton mMenuButton;
    private JLabel mNameLabel;

    private Image mUserImage, mUserNoImage, mUserStatusImage,mDisabledImage, mCameraImage;
    private Image mStarImage;

    private Color cSelBottom, cSelTop, cOverTop, cOverBottom;
    private Color mBorderOnOver, mBorderOnSelect;
    /**
     * Built on first paint from the color pairs and the height at that moment, then reused; later
     * height changes do not rebuild them.
     */
    private GradientPaint mBackgroundOnOver, mBackgroundOnSelect;

    /**
     * Volatile, so a change made on another thread is seen by the painting thread.
     */
    private volatile boolean isOvered;
    private volatile boolean isSelected;
    private boolean isImageShown;

    /**
     * Painting reads these without null checks, so each must be set before its icon or the image
     * is drawn.
     */
    private Rectangle statusBounds;
    private Rectangle cameraBounds;
    private Rectangle imageBounds;
    private Rectangle starBounds;

    private JComponent mParentComponent;

    private boolean isNoImage;
    private Point menuLocation;

    private final static String tooltipKey = decode("");

    // Decodes an encoded text by XOR-ing each character with a repeating key
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    // Keys cycle 82, 73, 56, 59, 89 by i % 5; for example, i = 7 gives 7 % 5 = 2
                    // and key 56.
                    key = 82;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 89;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public void setToolTipText(String message)
    {
        try
        {
            // The text is stored under tooltipKey rather than passed to the superclass; a null
            // message unregisters the panel so no tooltip appears.
            putClientProperty(tooltipKey, message);

            ToolTipManager ttm = ToolTipManager.sharedInstance();

            if (message == null)
                ttm.unregisterComponent(this);
            else
                ttm.registerComponent(this);
        }
        catch (Exception ex) {}
    }

    @Override
    public void paintComponent(Graphics g)
    {
        try
        {
            // The superclass paints first, so the custom fills below land on top of it.
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D)g;

            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
            g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

            // Saved so the caller's graphics color is restored at the end.
            Color old = g2d.getColor();

            int w = getWidth();
            int h = getHeight();

            // Selection is checked before hover, so a selected tile never shows the hover look.
            if (isSelected)
            {
                if (mBackgroundOnSelect == null)
                    mBackgroundOnSelect = new GradientPaint(0, 0, cSelTop, 0, getHeight(), cSelBottom, false);
                g2d.setPaint(mBackgroundOnSelect);
                g2d.fillRoundRect(0, 0, w, h, 5, 5);

                // A black outline at the edge, then two rings in the select color, each one pixel
                // further in with width and height reduced by 2.
                g2d.setColor(Color.BLACK);
                g2d.drawRoundRect(0, 0, w - 1, h - 1, 5, 5);
                g2d.setColor(mBorderOnSelect);
                g2d.drawRoundRect(1, 1, w - 3, h - 3, 5, 5);
                g2d.drawRoundRect(2, 2, w - 5, h - 5, 5, 5);
            }
            else if (isOvered)
            {
                if (mBackgroundOnOver == null)
                    mBackgroundOnOver = new GradientPaint(0, 0, cOverTop, 0, getHeight(), cOverBottom, false);
                g2d.setPaint(mBackgroundOnOver);
                g2d.fillRoundRect(0, 0, w, h, 5, 5);
                g2d.setColor(mBorderOnOver);
                g2d.drawRoundRect(1, 1, w - 3, h - 3, 5, 5);
            }
            else
            {
                g2d.setColor(Color.black);
                g2d.fillRect(0, 0, w, h);
            }
            if (isImageShown)
            {
                // Falls back to mUserNoImage when the contact has no icon or the icon has no
                // image.
                mUserImage = (mContact.getContact().getImageIcon() != null ? (mContact.getContact().getImageIcon().getImage() != null ? mContact.getContact().getImageIcon().getImage() : mUserNoImage) : mUserNoImage);
                g2d.setColor(IMAGE_BORDER_COLOR);
                // Drawn from x - 1 with width + 1, so the frame ends at x + width and surrounds
                // the image on all sides.
                g2d.drawRect(imageBounds.x - 1, imageBounds.y - 1, imageBounds.width + 1, imageBounds.height + 1);
                if (mUserImage != null)
                    g2d.drawImage(mUserImage, imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height, null);
                //gray out
                if(mContact.getContact().getRoleType()==0
                		|| mContact.getContact().getRoleType()==5){
                    if(mDisabledImage != null)
                    	g2d.drawImage(mDisabledImage, imageBounds.x, imageBounds.y, imageBounds.width, imageBounds.height, null);
                }
            }
            
            if (mUserStatusImage != null)
                g2d.drawImage(mUserStatusImage, statusBounds.x, statusBounds.y, statusBounds.width, statusBounds.height, null);
            
            Contact2 sp = mContact.getContact();
            // Only the camera and star icons depend on this check; the image block above already
            // calls getContact() without one.
            if (sp != null){
	
	            if (mContact.getContact().hasCamera())
	            {
	                if (mCameraImage != null)
	                    g2d.drawImage(mCameraImage, cameraBounds.x, cameraBounds.y, cameraBounds.width, cameraBounds.height, null);
	            }
	            
	            if(sp.isStarred()) {
	            	if(mStarImage != null) {
	            		g2d.drawImage(mStarImage, starBounds.x, starBounds.y, starBounds.width, starBounds.height, null);
	            		
	            	}
	            }
            }
            g2d.setColor(old);
        }
        catch (Exception ex)
        {
            // Painting errors are printed instead of thrown, so a failed paint leaves the tile
            // partly drawn.
            ex.printStackTrace();
        }
    }

    /**
     * Releases all references so the view can be discarded; isImageShown and isNoImage go back to
     * true, not false.
     */
    public void clear()
    {
        try
        {
            mParentComponent = null;
            mMenuButton = null;
            mNameLabel = null;

            mUserImage = mUserNoImage = mUserStatusImage = mDisabledImage = mCameraImage = null;
            mStarImage = null;
            
            cSelBottom = cSelTop = cOverTop = cOverBottom = null;
            mBorderOnOver = mBorderOnSelect = null;
            mBackgroundOnOver = mBackgroundOnSelect = null;

            isOvered = isSelected = false;
            isImageShown = true;

            statusBounds = cameraBounds = imageBounds = starBounds = null;

            // The contact is cleared before the reference is dropped, so its own resources are
            // released too.
            if (mContact != null)
                mContact.clear();
            mContact = null;
            // Passing null unregisters the panel from the shared tooltip manager, which would
            // otherwise keep a reference to it.
            setToolTipText(null);

            isNoImage = true;
            menuLocation = null;
        }
        catch (Exception e) {}
    }
}
