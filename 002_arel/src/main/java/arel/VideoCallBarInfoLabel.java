package arel;

import java.awt.Graphics;

import arel.ui.Theme;

class VideoCallBarInfoLabel extends MLabel {
	final VideoCallBar videoCallBar;

	VideoCallBarInfoLabel(final VideoCallBar videocallbar1) {
		super();
		videoCallBar = videocallbar1;
	}

	@Override
	public void paint(final Graphics g) {
    try {
      final String s = getText();
      if (s == null || s.trim().length() == 0) return;

      g.setFont(Theme.labelFont);
      int w = (g.getFontMetrics(g.getFont()).stringWidth(s));
      final int h = getWidth()-4;

      if (videoCallBar.isUnderlined()) {
        g.setColor(Theme.labelTextColor);
        g.drawString(s, 0, 10);
        g.fillRect(0, 12, w, 1);
      } else {
        w = 0;
        g.setColor(Theme.labelTextColor);
        g.drawString(s, w, 10);
      }
		} catch (Exception ex) {}
  }
}
