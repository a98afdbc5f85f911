/*
 * Draws a VideoCallMessage side label as centred link-style text with an underline. When
 * PopupMessage.flag is zero and the owner's imgicoB is set, a 30-pixel icon is drawn before the
 * text.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

class VideoCallMessageSideLabelB extends MessengerLabel {
	private final VideoCallMessage owner;
	@Override	
	public void paintComponent(Graphics graphics) {
		int b=PopupMessage.flag;		
		try	{
			Graphics2D g = (Graphics2D)graphics;
			String text = this.getText();
			FontMetrics fm = this.getFontMetrics(Theme.linkFont);
			int textwidth = (text==null) ? 0 : fm.stringWidth(text);
			int compwidth = this.getWidth();
			int x = 0;
			if(b==0)
			if (owner.imgicoB == null) {
			        x=(compwidth-textwidth)/2;					
			} else {
			        // Reserves 32 pixels, a 30-pixel icon plus a 2-pixel gap, so the icon and text
			        // are centred together.
			        x=(compwidth-textwidth-32)/2;					
			        g.drawImage(owner.imgicoB.getImage(), x, 0, 30, 30, null);
					x=x+32;					
			}
			if(b!=0)
					x=(compwidth-textwidth)/2;					
			if (text!=null) {
					int y = 18;
					g.setColor(Theme.linkColor);
					g.setFont(Theme.linkFont);
					g.drawString(text, x, y);
					// The underline sits two pixels below the baseline at 18 and spans the
					// measured text width.
					g.drawLine(x, y+2, x+textwidth, y+2);
			}
		} catch (Exception e) {}
	};

	VideoCallMessageSideLabelB(VideoCallMessage owner) {
		this.owner = owner;
	}
}
