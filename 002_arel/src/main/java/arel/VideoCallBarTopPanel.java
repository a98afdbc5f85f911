package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

import arel.ui.Theme;

class VideoCallBarTopPanel extends JPanel {
	final VideoCallBar videoCallBar;

	VideoCallBarTopPanel(final VideoCallBar videocallbar1) {
		super();
		videoCallBar = videocallbar1;
	}

	@Override
	public void paint(final Graphics g) {
    try {
      g.setColor(Theme.topPanelColor);
      g.fillRect(0, 0, getWidth(), getHeight());
      if (videoCallBar.getTopBackground() != null)	// draw top background
        g.drawImage(videoCallBar.getTopBackground(), 0, 0, getWidth(),
                    videoCallBar.getTopBackground().getHeight(null), null);
      super.paint(g);
    } catch (final Exception ex) {}
	}
}
