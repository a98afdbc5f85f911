/*
 * Label that replaces normal painting with its text drawn in the theme's primary font and line
 * colour, plus a line under it across the full width.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.Graphics;

class UnderlinedLabel6 extends MessengerLabel {
    final LabelOwner row;
	UnderlinedLabel6(LabelOwner row, String key, String text, String owner) {
		super(key, text, owner);
        this.row = row;
    }

	public void paint(Graphics g) {
		try {
			String value = getText(); 
			if(value!=null){
				g.setFont(Theme.fontPrimary);
				g.setColor(Theme.lineColor);
				// Baseline 10 and underline 12 are fixed pixel positions, not taken from font
				// metrics; null text draws nothing.
				g.drawString(value,0,10);
				g.drawLine(0,12,getWidth()-1,12);
			}
		}catch(Exception ex){
		}
	}
}
