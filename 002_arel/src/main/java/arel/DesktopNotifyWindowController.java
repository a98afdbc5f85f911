package arel;

import arel.ui.Theme;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Controller for a desktop-notification style UI window ("pop-up" area).
 * <p>
 * Computes the window bounds based on screen geometry and alignment, creates the
 * underlying {@link arel.SenderDesktopWindowMessage} window on first use and can hide it.
 */
public class DesktopNotifyWindowController implements CallEventMarker, Theme
{
    private Rectangle screenRect = null;
	@SuppressWarnings({ "unused" })
	private boolean leftAligned = false;
	private boolean visibleFlag = false;
	private BufferedImage icon = null;
	private Image image = null;
	private boolean shown = false;
	private Rectangle windowBounds = null;
	private Rectangle workArea = null;
	@SuppressWarnings({ "unused" })
	private boolean dismissed = false;
	private KeyEventDispatcher keyDispatcher = null;
	private SenderDesktopWindowMessage window = null;
	private SenderBorder[] borders = null;

    /**
     * Obtains the size of the default screen device's display mode.
     */
	private Rectangle getScreenBounds(ScreenDeviceManager screens)
	{
        Rectangle theScreenBounds = null;
        
        try
        {
        	GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        	GraphicsDevice theDefaultScreenDevice = env.getDefaultScreenDevice();
        	theScreenBounds = new Rectangle();
        	theScreenBounds.width = theDefaultScreenDevice.getDisplayMode().getWidth();
        	theScreenBounds.height = theDefaultScreenDevice.getDisplayMode().getHeight();
        }
        catch (Exception e)
        {
        	theScreenBounds = null;
        }
        
		return theScreenBounds;
	}
	
    /**
     * Computes window bounds according to monitor setup and layout mode.
     * @param leftAligned true to use the full display size without reserving room for the bar
     * @param screens screen manager providing current screen devices
     * @param layoutMode layout mode: {@code 1} keeps the window at the screen's left edge, any other value
     *                   shifts it past the bar unless {@code leftAligned} is set
     * @return the computed window rectangle, or null on error
     */
	public Rectangle computeBounds(boolean leftAligned, ScreenDeviceManager screens, byte layoutMode)
	{
        try
        {
	        this.leftAligned = leftAligned;
	        
            Rectangle screenBounds = !this.leftAligned ? GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds() : getScreenBounds(screens);
	        
	        Dimension contactsListSize = VideoCallController.getVCBarOwner().getVCBarRect();
	        
			if (layoutMode == 1)
			{
				windowBounds = new Rectangle(
						screenBounds.x + 0,
						screenBounds.y + 0,
						screenBounds.width - (this.leftAligned ? 0 : contactsListSize.width),
						screenBounds.height
				);
			}
			else
			{
				windowBounds = new Rectangle(
						screenBounds.x + (this.leftAligned ? 0 : contactsListSize.width),
						screenBounds.y + 0,
						screenBounds.width - (this.leftAligned ? 0 : contactsListSize.width),
						screenBounds.height
				);
			}
	        
	        if (!shown)
	        {
		        if (window == null)
		        {
		        	window = new SenderDesktopWindowMessage(windowBounds);
		        }
				shown=true;
				setVisible(true);
	        }
	        
	        return windowBounds;
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	return null;
        }
	}
	
	public boolean isWindowVisible()
	{
		boolean b = false;
		
		if (window == null)
			return b;
		
		b = window.isVisible();
		
		return b ? true : false;
	}
	
	public void setVisible(boolean b)
	{
		if (!b)
			hideWindow();
		else if (window != null)
			window.setVisible(true);
	}
	
	public void hideWindow()
	{
		if (window != null) window.setVisible(false);
	}
	
}
