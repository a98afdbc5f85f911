/*
 * Paints the label as header text at baseline 10 with a full-width rule at y=12, in the theme font
 * and color, without running the superclass painting.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

class HeaderLabel extends LabeledButton {
	HeaderLabel(HeaderOwner headerowner, String s, String s1, String s2) {
		super(s, s1, s2);
		this.owner = headerowner;
	}

	public void paintComponent(Graphics g) {
		try {
			g.setFont(Theme.labelFont);
			g.setColor(Theme.headerColor);
			g.drawString(getText(), 0, 10);
			g.drawLine(0, 12, getWidth(), 12);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	final HeaderOwner owner;
}
