package arel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class VideoCallBarPhonePanel extends JPanel {
	final VideoCallBar videoCallBar;

	VideoCallBarPhonePanel(final VideoCallBar videocallbar1) {
		super();
		videoCallBar = videocallbar1;
	}

	@Override
	public void paint(final Graphics g) {
    try {
      g.setColor(Color.BLACK);
      g.fillRect(0, 0, getWidth(), getHeight());
      if (videoCallBar.mPhoneBackground != null)
        g.drawImage(videoCallBar.mPhoneBackground, 0, 0, getWidth(), 6, null);
      super.paint(g);
		} catch (Exception ex) {
		}
	}
}
