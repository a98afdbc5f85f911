/*
 * Shows an advertisement in a borderless, always-on-top 734 by 98 pixel window whose black content
 * pane holds a bordered label wrapping a BrowserPanel. The constructor builds the component tree,
 * addNotify creates the browser once the window is displayable, and setVisible loads
 * Settings.advertisementUrl on each call with true. destroyWindow drops the component references,
 * and finalize calls it before logging through the owning VideoCallFullWindow. Most branches
 * depend on the shared VideoCallWindow.flowFlag.
 */
package arel;

import arel.ui.BrowserPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

class VideoCallFullWindow$AdvertisementWindow extends JWindow
{
	// Strings are stored XOR-masked with a repeating five-value key.
	static 
	{
		String[] strings = new String[2];
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 82;
					break;
				case 1:
					key = 34;
					break;
				case 2:
					key = 25;
					break;
				case 3:
					key = 116;
					break;
				default:
					key = 107;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings[0] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 82;
					break;
				case 1:
					key = 34;
					break;
				case 2:
					key = 25;
					break;
				case 3:
					key = 116;
					break;
				default:
					key = 107;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings[1] = new String(chars).intern();
		// lookupStrings is fixed at class load; index 0 is the constraint for both add calls and
		// index 1 is the message logged during finalization.
		lookupStrings = strings;
	}

	
	private static final long serialVersionUID = 3955231927591111244L;
	private JPanel contentPane = null;
	private JLabel content = null;
	private BrowserPanel browserPanel = null;
	private Dimension size = new Dimension(734, 98);
	/**
	 * Owning window, passed to VideoCallFullWindow.accessLogMessage during finalization.
	 */
	final VideoCallFullWindow videoCallFullWindow;
	private static final String[] lookupStrings;
	
	public VideoCallFullWindow$AdvertisementWindow(VideoCallFullWindow owner)
	{
		super();
		this.videoCallFullWindow = owner;
		try
		{
			this.setAlwaysOnTop(true);
			this.setSize(size);
			this.contentPane = (JPanel) this.getContentPane();
			this.contentPane.setBackground(Color.black);
			
			content = new JLabel()
			{
				@Override
				public void paintComponent(Graphics g)
				{
					try
					{
						Graphics2D g2d = (Graphics2D) g;
						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
						g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
						g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

						// Two one-pixel frames are drawn: drawRect spans width plus one pixel, so
						// a 734-wide label gets its outer black frame on x 0 to 733 and its light
						// gray frame on x 1 to 732.
						int width = this.getWidth();
						int height = this.getHeight();
						
						g2d.setColor(Color.black);
						g2d.drawRect(0, 0, width - 1, height - 1);

						g2d.setColor(Color.LIGHT_GRAY);
						g2d.drawRect(1, 1, width - 3, height - 3);

						// Runs last so any label content is painted over the frames.
						super.paintComponent(g);
					}
					catch (Exception ignored)
					{
					}
				}
			};
			// Non-opaque, so the black content pane shows through around the frames.
			this.content.setOpaque(false);
			this.content.setLayout(new BorderLayout());
			this.contentPane.add(this.content, lookupStrings[0]);
			
			// Shrinking by 4 leaves a 2-pixel margin on each side for the two frames: 734 by 98
			// gives a 730 by 94 browser.
			Dimension browserSize = new Dimension(size.width - 4, size.height - 4);
			browserPanel = new BrowserPanel(browserSize);
			browserPanel.setPreferredSize(browserSize);
			content.add(browserPanel, lookupStrings[0]);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	@Override
	public void addNotify()
	{
		boolean flag = VideoCallWindow.flowFlag;
		// super.addNotify makes the window displayable before createNow can be reached.
		super.addNotify();
		try
		{
			// With flowFlag clear, creation is skipped when the panel is absent or already
			// created, so createNow runs at most once per panel; with flowFlag set it runs on
			// every call.
			if (!flag && this.browserPanel == null)
			{
				return;
			}
			
			if (!flag && browserPanel.isCreated())
			{
				return;
			}
			
			browserPanel.createNow();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public void navigate(String url)
	{
		try
		{
			// With flowFlag clear, a missing panel makes this a no-op; exceptions from the panel
			// are printed, not thrown.
			if (!VideoCallWindow.flowFlag && this.browserPanel == null)
			{
				return;
			}
			this.browserPanel.navigate(url);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	@Override
	public void setVisible(boolean visible)
	{
		try
		{
			// With flowFlag clear, the visibility change is applied and hiding returns before
			// navigating; with it set, visibility is left alone and only the advertisement URL is
			// reloaded.
			if (!VideoCallWindow.flowFlag)
			{
				super.setVisible(visible);
				if (visible == false)
				{
					return;
				}
			}
			this.browserPanel.navigate(Settings.advertisementUrl);
		}		
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public void destroyWindow()
	{
		boolean flag = VideoCallWindow.flowFlag;
		try
		{
			if (!flag && this.contentPane != null)
			{
				this.contentPane.removeAll();
				this.contentPane = null;
			}
			if (!flag && this.content != null)
			{
				this.content.removeAll();
				this.content = null;
			}
			if (!flag && this.browserPanel != null)
			{
				this.browserPanel.removeAll();
				this.browserPanel = null;
			}
			// size is cleared whatever flowFlag holds.
			this.size = null;
		}
		catch (Exception exception)
		{
		}
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			// References are released before the owner logs lookupStrings[1]; super.finalize runs
			// even if either step throws.
			this.destroyWindow();
			VideoCallFullWindow.accessLogMessage(videoCallFullWindow, lookupStrings[1]);
		}
		finally
		{
			super.finalize();
		}
	}
}
