package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class VideoCallBarBottomPanel extends JPanel {
	final VideoCallBar videoCallBar;

	VideoCallBarBottomPanel(final VideoCallBar videocallbar1, final LayoutManager layoutmanager) {
		super(layoutmanager);
		videoCallBar = videocallbar1;
	}

	@Override
	public void paint(final Graphics g) {
    try {
      if (videoCallBar.mBottomBackground != null)
        g.drawImage(videoCallBar.mBottomBackground, 0, 0, getWidth(), getHeight(), null);
      if (Settings.useLeftIcon || Settings.forceLeftIcon) {
        if (videoCallBar.getLeftIcon() != null) {
          int p = ((getWidth() - videoCallBar.getLeftIcon().getWidth(null))) / 2;
          int m = getHeight() - videoCallBar.getLeftIcon().getHeight(null) - 2;
          g.drawImage(videoCallBar.getLeftIcon(), 8 + p, m, videoCallBar.getLeftIcon().getWidth(null),
              videoCallBar.getLeftIcon().getHeight(null), null);
          if (videoCallBar.getRightIcon() != null) {
            m -= (videoCallBar.getLeftIcon().getHeight(null) -
                  videoCallBar.getRightIcon().getHeight(null)) / 2;
            m += 2;
            g.drawImage(videoCallBar.getRightIcon(), p, m,
                        videoCallBar.getRightIcon().getWidth(null),
                        videoCallBar.getRightIcon().getHeight(null), null);
            p += 16; p += videoCallBar.getLeftIcon().getWidth(null);
            g.drawImage(videoCallBar.getRightIcon(), p, m,
                        videoCallBar.getRightIcon().getWidth(null),
                        videoCallBar.getRightIcon().getHeight(null), null);
          }
        } } else {
          if (videoCallBar.getCenterIcon() != null) {
            int p = (getWidth() - ((videoCallBar.getCenterIcon().getWidth(null))))
                    / 2;
            int m = getHeight() - videoCallBar.getCenterIcon().getHeight(null) - 2;
            g.drawImage(videoCallBar.getCenterIcon(), 8 + p, m, videoCallBar.getCenterIcon().getWidth(null),
                videoCallBar.getCenterIcon().getHeight(null), null);
            if (videoCallBar.getRightIcon() != null) {
              m -= (videoCallBar.getCenterIcon().getHeight(null) -
                    videoCallBar.getRightIcon().getHeight(null)) / 2;
              m += 2;
              g.drawImage(videoCallBar.getRightIcon(), p, m,
                          videoCallBar.getRightIcon().getWidth(null),
                          videoCallBar.getRightIcon().getHeight(null), null);
              p += 16; p += videoCallBar.getCenterIcon().getWidth(null);
              g.drawImage(videoCallBar.getRightIcon(), p, m,
                          videoCallBar.getRightIcon().getWidth(null),
                          videoCallBar.getRightIcon().getHeight(null), null);
            }
          }
        }

        super.paint(g);
    } catch (Exception e) {}
	}
}
