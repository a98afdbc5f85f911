package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class VideoCallFullWindow$ControllerWindowContentLabel extends JLabel
{
	
	private static final long serialVersionUID = 3662737087601349616L;
	final VideoCallFullWindow videoCallFullWindow;
	final VideoCallFullWindow$ControllerWindow controllerWindow;
	
	VideoCallFullWindow$ControllerWindowContentLabel(VideoCallFullWindow$ControllerWindow controllerWindow, VideoCallFullWindow videoCallFullWindow)
	{
		super();
		this.controllerWindow = controllerWindow;
		this.videoCallFullWindow = videoCallFullWindow;
		return;
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		try
		{
			Graphics2D g2d = (Graphics2D) g;
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
			g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

			int width = this.getWidth();
			int height = this.getHeight();
			
			g2d.setColor(Color.DARK_GRAY);
			g2d.drawLine(0, 0, width - 1, 0);
			g2d.setColor(Theme.SELECTED_FOREGROUND);
			g2d.drawLine(0, 1, width - 1, 1);
			g2d.setColor(Color.BLACK);
			g2d.fillRect(0, 2, width - 1, height - 3);
			
			if (VideoCallWindow.flowFlag == false && VideoCallFullWindow$ControllerWindow.getImage(controllerWindow) != null)
			{
				int imageY = 0;
				imageY = height - VideoCallFullWindow$ControllerWindow.getImage(controllerWindow).getHeight(null) - 2;
				int imageX = 0;
				imageX = width - VideoCallFullWindow$ControllerWindow.getImage(controllerWindow).getWidth(null) - 10;
				g.drawImage(VideoCallFullWindow$ControllerWindow.getImage(controllerWindow),
						imageX,
						imageY,
						VideoCallFullWindow$ControllerWindow.getImage(controllerWindow).getWidth(null),
						VideoCallFullWindow$ControllerWindow.getImage(controllerWindow).getHeight(null),
						null);
				
				g.setColor(Theme.DIVIDER);
				g.fillRect(imageX - 11, (height - 17) / 2, 1, 17);
			}
			
			super.paintComponent(g);
		}
		catch (Exception ignored)
		{
		}
	}
}
