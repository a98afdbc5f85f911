/*
 * Paints the label's text itself in the theme's primary font and label color at baseline 10, with
 * a line across the full width at y 12; a null text paints nothing.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.Graphics;

/**
 * Label that paints its text with an underline below it.
 * 
 */
class UnderlinedLabel7 extends MessengerLabel {


	final Selector owner;


	UnderlinedLabel7(final Selector owner) {
		super();
		this.owner = owner;
	}


	/**
	 * The superclass painting is skipped, so only this text and line appear.
	 */
	public void paintComponent(final Graphics g) {
		try {
			String title = getText();
			if (title != null) {
				g.setFont(Theme.primaryFont);
				g.setColor(Theme.labelColor);
				g.drawString(title, 0 , 10);
				g.drawLine(0, 12, getWidth(), 12);
			}
		} catch(final Exception e) {
		}
	}


}
