/*
 * Draws the owner's imgicoB as a centred 30-pixel icon at the top, with the label's text
 * underneath. The text is centred and underlined in the Theme link style.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Graphics;
import java.awt.Graphics2D;

class VideoCallMessageTopLabelD extends MessengerLabel {
	private final VideoCallMessage owner;
	@Override
	public void paintComponent(Graphics graphics){
		try	{		
			Graphics2D g = (Graphics2D)graphics;
			String text = this.getText();
			int compwidth = this.getWidth();				
			if (owner.imgicoB != null) g.drawImage(owner.imgicoB.getImage(), (compwidth-30)/2, 0, 30, 30, null);
			if (text!=null) {
				// The width is measured with Theme.linkFont, the same font set before drawing, so
				// the centring matches the painted text.
				int textwidth = this.getFontMetrics(Theme.linkFont).stringWidth(this.getText());								
				int x = (compwidth - textwidth)/2;
				int y = 42;
				g.setColor(Theme.linkColor);
				g.setFont(Theme.linkFont);
				g.drawString(text, x, y);
				g.drawLine(x, y+3, x+textwidth, y+3);
			}
		} catch (Exception e) {}
	};

	VideoCallMessageTopLabelD(VideoCallMessage owner) {
		this.owner = owner;
	}

}
