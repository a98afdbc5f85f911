/*
 * Paints the label text in the theme font and underline color at baseline 12, with an underline at
 * y=15 as wide as the measured text.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.FontMetrics;
import java.awt.Graphics;

class UnderlinedLabel4 extends MessengerLabel {
	UnderlinedLabel4(ImageHolder3 imageholder3, String s, String s1, String s2) {
		super(s, s1, s2);
		this.owner = imageholder3;
	}

	public void paintComponent(Graphics g) {
		try {
			String text = getText();
			// Null text paints nothing, and any drawing exception is swallowed without being
			// reported.
			if (text != null) {
				g.setColor(Theme.UNDERLINE_COLOR);
				g.setFont(Theme.labelFont);
				FontMetrics fm = g.getFontMetrics(g.getFont());
				int width = fm.stringWidth(text);
				g.drawString(text, 0, 12);
				g.drawLine(0, 15, width, 15);
			}
		} catch (Exception exception) {
		}
	}

	final ImageHolder3 owner;
}
