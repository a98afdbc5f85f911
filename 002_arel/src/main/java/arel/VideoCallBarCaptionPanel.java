package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class VideoCallBarCaptionPanel extends JPanel {
	final VideoCallBar videoCallBar;

	VideoCallBarCaptionPanel(final VideoCallBar videocallbar1, final LayoutManager layoutmanager) {
		super(layoutmanager);
		videoCallBar = videocallbar1;
	}

	@Override
	public void paint(final Graphics g) {
    try {
      if (videoCallBar.mCaptionBackground != null)
        g.drawImage(videoCallBar.mCaptionBackground, 0, 0, getWidth(), getHeight(), null);
		  super.paint(g);
    } catch (Exception ex) {
    }
	}
}
