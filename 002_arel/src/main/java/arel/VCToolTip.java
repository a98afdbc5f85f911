/*
 * Shows one shared tooltip window near the mouse or in the screen's lower-right corner; the window
 * is always on top and cannot take focus. showToolTip creates the single instance on first use,
 * sets its text and size through updateText, and places it. It then calls showToolTipWindow, which
 * restarts a one-second, non-repeating timer bound to EnterTimerListener; a second, four-second
 * timer is bound to TipHideListener. The isShown flag blocks a new tooltip while one is pending or
 * visible. Only setVisible(false) clears it, and hideToolTip calls that. Most steps swallow
 * exceptions, so a failure leaves the tooltip silently absent.
 */
package arel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import arel.ui.Theme;

public class VCToolTip extends DesktopNotifyWindow {
    /**
     * The layout constraint passed to add(); the static block below produces it.
     */
    private static final String strings;
	/**
	 * The lazily created singleton stays null until the first showToolTip call, and hideToolTip
	 * checks for that.
	 */
	private static VCToolTip mVCToolTip = null;
	private final static Color borderColor = new Color(0, 0, 0, 220);
	private final static Color backgroundColor = new Color(0, 0, 0, 0);
	private final static Color backgroundContentColor = new Color(255, 255, 180, 220);

	private JLabel content = null;
	private int width = 0;
	/**
	 * The height is fixed, so only the width follows the text.
	 */
	private int height = 20;

	protected Timer enterTimer = null;
	protected Timer insideTimer = null;
	/**
	 * This is true from showToolTip until setVisible(false); while it is true, further showToolTip
	 * calls return without changing the text or position.
	 */
	private boolean isShown = false;

	private VCToolTip() {
		try {
			init ();
		} catch (Exception e) {}
	}

	private void init() {
		try
		{
			setAlwaysOnTop(true);
			setFocusableWindowState(false);
			setFocusable(false);
			JPanel contentPane = (JPanel)getContentPane();
			contentPane.setBackground(backgroundColor);

			content = new JLabel() {      
				@Override
				public void paintComponent(Graphics g) {
					try
					{
						Graphics2D g2 = (Graphics2D)g;
		      
						g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		            					    RenderingHints.VALUE_ANTIALIAS_ON);
						g2.setRenderingHint(RenderingHints.KEY_RENDERING,
		            					    RenderingHints.VALUE_RENDER_SPEED);
						g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
		            					    RenderingHints.VALUE_INTERPOLATION_BICUBIC);
						int wdth = this.getWidth();
						int hght = this.getHeight();
						// сперва рисуем рамку
						g2.setColor(borderColor);
						// The border is drawn at width-1 and height-1 because drawRect covers one
						// pixel beyond its size, and the fill then starts at 1 so the outline
						// stays visible.
						g2.drawRect(0, 0, wdth - 1, hght - 1);
						g2.setColor(backgroundContentColor);
		            
						// рисуем прямоугольник внутри
						g2.fillRect(1, 1, wdth - 2, hght - 2);
		            
						super.paintComponent(g);
					} catch (Exception ee){
					}
				}
			};
			// The label is not opaque, so super.paintComponent paints only the text and does not
			// overwrite the custom border and fill.
			content.setOpaque(false);
	        content.setForeground(Color.BLACK);
	        content.setFont(Theme.DEFAULT_FONT);
	        content.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			contentPane.add(content, VCToolTip.strings);
	
			// timer to postpone the displaying of tooltip
			enterTimer = new Timer(1000, new EnterTimerListener(this));
			enterTimer.setRepeats(false);
	 
			// timer to make tooltip invisible
			insideTimer = new Timer(4000, new TipHideListener(this));
			insideTimer.setRepeats(false);
		} catch (Exception e) {}
	}

	private void updateText(String text)
	{
		try {
			if(text != null)
			{
				content.setText(text);
				// The extra 4 pixels match the 2-pixel empty border on each side; for example,
				// text 120 px wide gives a 124 px wide window.
				width = content.getFontMetrics(content.getFont()).stringWidth(text) + 4;
			}else{
				// Null text collapses the window to zero width.
				width = 0;
				content.setText("");
			}
			content.setSize(width, height);
			setSize(width, height);
		} catch (Exception ex){}
	}
	
	public static void showToolTip(JFrame mainFrame, Point mousePosition, String message) {
		try
		{
		  if(mVCToolTip == null) {
			  mVCToolTip = new VCToolTip();
			  mVCToolTip.isShown = true;
		  } else if(mVCToolTip.isShown)
			  return;
		  else
			  mVCToolTip.isShown = true;
		  
		  mVCToolTip.updateText(message);
		  
		  Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
	
		  if (mainFrame != null) {
			  Point parentPosition = null;
			  try {
				parentPosition = mainFrame.getLocationOnScreen();
			  } catch (Exception e) {
			  }
			  // Falls back to (100, 100) when the frame's screen position cannot be read, for
			  // example because the frame is not showing.
			  if (parentPosition == null)
	            parentPosition = new Point(100, 100);
	          // The tooltip is offset 10 px left of the mouse and 30 px below it; a frame at (200,
	          // 150) with the mouse at (50, 40) gives (240, 220).
	          parentPosition.x += mousePosition.x - 10;
	          parentPosition.y += mousePosition.y + 30;
				// Only the right edge is clamped: on a 1920 px screen, with x at 1800 and width
				// 200, x becomes 1920 - 200 - 8 = 1712.
				if (parentPosition.x + mVCToolTip.width > screenDimension.width)
					parentPosition.x = screenDimension.width - mVCToolTip.width - 8;
	          mVCToolTip.setBounds(parentPosition.x, parentPosition.y, mVCToolTip.width, mVCToolTip.height);
		  } else {
	          // Without a frame, the tooltip sits 8 px from the right edge and 50 px above the
	          // bottom of the screen.
	          int x = screenDimension.width - mVCToolTip.width - 8;
	          int y = screenDimension.height - mVCToolTip.height - 50;
	          mVCToolTip.setBounds(x, y, mVCToolTip.width, mVCToolTip.height);
		  }
		  mVCToolTip.showToolTipWindow();
		} catch  (Exception e) {
		}
	}

	public static void hideToolTip() {

		try
		{
			if(mVCToolTip == null)
				return;
			mVCToolTip.setVisible(false);
		} catch (Exception e) {
		}
	}
	
	 protected void showToolTipWindow() {
		 try
		 {
	        // Stopping both timers before restarting enterTimer resets the delay, so the full
	        // second counts from the latest call.
	        insideTimer.stop();
	        enterTimer.stop();
	        enterTimer.start();
		 } catch (Exception e){}
	 }

	 @Override
	 public void setVisible(boolean show){
		 // Calls super first, so the window is hidden even if the timer cleanup below fails.
		 super.setVisible(show);
		 try
		 {
			 if(show)
				 return;
			 enterTimer.stop();
			 insideTimer.stop();	        	
		     // Resetting isShown here is what lets the next showToolTip call display again.
		     isShown = false;
		 } catch(Exception e){}
	 }	 

	 // decode the XOR-masked layout constraint
	 static 
	 {
		 char ac[];
		 int j = (ac = "".toCharArray()).length;
		 // XORs each character with a key that cycles every five positions (index mod 5).
		 for(int i = 0; j > i; i++)
		 {
			 char c = ac[i];
			 char key;
			 switch(i % 5)
			 {
			 case 0: key = '-';
			 break;

			 case 1: key = '7';
			 break;

			 case 2: key = '\177';
			 break;

			 case 3: key = 'C';
			 break;

			 default: key = '\036';
			 break;
			 }
			 ac[i] = (char)(c ^ key);
		 }

		 strings = (new String(ac)).intern();
	 }
}
