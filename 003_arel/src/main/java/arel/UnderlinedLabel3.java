/*
 * LabeledButton that draws its own text as a link, in the theme's link colour and font with a
 * baseline at y 12 and an underline at y 14 matching the measured text width. Blank text paints
 * nothing.
 */
package arel;

import arel.ui.Theme;
import java.awt.FontMetrics;
import java.awt.Graphics;

class UnderlinedLabel3 extends LabeledButton {

final CommandComponent owner;

UnderlinedLabel3(CommandComponent owner) {
	this.owner = owner;
}

@Override
public void paint(Graphics g) {
	
	try {
		
		// paint is replaced entirely, so the label's icon, border and normal text rendering are
		// never drawn.
		String text = this.getText();
		
		if (text != null && text.trim().length() != 0) {
			g.setColor(Theme.LINK_COLOR);
			g.setFont(Theme.LINK_FONT);
			FontMetrics fontMetrics = g.getFontMetrics(Theme.LINK_FONT);

			int textWidth = fontMetrics.stringWidth(text);

			g.drawString(text, 1, 12);

			g.drawLine(1, 14, 1 + textWidth, 14);
		}
		
	} catch (Exception e) {
		
	}
	
}

}
