/*
 * Paints the owner's imgicoD centred at the top, with the label's text centred and underlined
 * below it. Unlike the other top labels, its constructor passes text, param and myid to
 * MessengerLabel.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Graphics;
import java.awt.Graphics2D;

class VideoCallMessageTopLabelWithText extends MessengerLabel {
	private final VideoCallMessage owner;
	@Override
	public void paintComponent(Graphics graphics){
		// Painting errors are caught and ignored, so a failed paint simply leaves the label empty.
		try	{
			Graphics2D g = (Graphics2D)graphics;
			String text = this.getText();
			int compwidth = this.getWidth();				
			if (owner.imgicoD != null) g.drawImage(owner.imgicoD.getImage(), (compwidth-30)/2, 0, 30, 30, null);
			if (text!=null) {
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
	/**
	 * The caption that gets painted is whatever getText returns after MessengerLabel's constructor
	 * has handled text, param and myid.
	 */
	VideoCallMessageTopLabelWithText(VideoCallMessage owner, String text, String param, String myid) {
		super(text, param, myid);
		this.owner = owner;
	}
	
}
