package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * Label that paints the owner's image centered at 36x30 and frames it
 * when the owner is highlighted.
 */
class ImageFramedLabel extends JLabel {
	final DebugFlags2 owner;

	ImageFramedLabel(DebugFlags2 owner) { this.owner = owner; }

	@Override
    public void paintComponent(Graphics g) {
		try {
			int w = getWidth();
			int h = getHeight();
			int iconW = 36;
			int iconH = 30;
			// Centers a fixed 36x30 box; a 100x50 label puts it at (32,10), and a smaller label
			// gives negative offsets.
			int x = (w - iconW) / 2;
            int y = (h - iconH) / 2;
			if (DebugFlags2.getImage(this.owner) != null) {
                g.drawImage(DebugFlags2.getImage(this.owner), x, y, iconW, iconH, null);
			}
			if (DebugFlags2.isHighlighted(this.owner)) {
				g.setColor(Theme.FRAME_COLOR);
                g.drawRect(x, y, iconW - 1, iconH - 1);
			}
		} catch (Exception e) {
        }
    }
}
