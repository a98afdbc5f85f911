package arel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class VideoCallBarVideoPanel extends JPanel {
	final VideoCallBar videoCallBar;

	VideoCallBarVideoPanel(final VideoCallBar videocallbar1, final LayoutManager layoutmanager) {
		super(layoutmanager);
		videoCallBar = videocallbar1;
	}

	@Override
	public void paint(final Graphics g) {
    try {
      final Graphics2D g2 = (Graphics2D)g;
      final int width = getWidth();

      if (videoCallBar.mVideoPaint == null) 
        videoCallBar.mVideoPaint = new GradientPaint(0, 0, Color.BLACK, width, 0,
                                      new Color(51, 51, 51), false);

      g2.setPaint(videoCallBar.mVideoPaint);
      g2.fillRect(0, 0, width, getHeight());
      super.paint(g);

    } catch (final Exception ex) {}
	}
}
