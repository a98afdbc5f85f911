package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

class ImageHostTitleLabel extends IndexedLabel {
	final ImageHost owner;

	ImageHostTitleLabel(ImageHost host) {
		owner = host;
	}

	@Override
	public void paint(final Graphics gc) {
		try {
			final String build = this.getText();
			if ((build != null) && (build.trim().length() != 0)) {
				gc.setFont(Theme.labelFont);
				final FontMetrics statics = gc.getFontMetrics(gc.getFont());
				final int bCX = statics.stringWidth(build);
				final int posX = this.getWidth() - 4;
				int posY = 0;
				// posY holds an x here. For width 100 and text 40, underlined text starts at 54,
				// with a line at y 12.
				if (ImageHost.isUnderlined(owner)) {
					// right-aligned, underlined text
					posY = (posX - bCX) - 2;
					gc.setColor(Theme.highlightColor);
					gc.drawString(build, posY, 10);
					gc.fillRect(posY, 12, (posY + bCX) - posY, 1);
					// Unless controlFlag is 0, white text is also drawn centred at (96 - 40) / 2 =
					// 28.
					if (RuntimeFlags.controlFlag == 0) {
						return;
					}
				}
				posY = (posX - bCX) / 2;
				gc.setColor(Color.white);
				gc.drawString(build, posY, 10);
			}
		} catch (Exception fe) {
		}
	}
}
