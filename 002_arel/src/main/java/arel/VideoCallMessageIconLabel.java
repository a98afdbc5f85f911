/*
 * Paints the icon of the owner's lblPopUp label, scaled to fill this whole label, in place of
 * normal JLabel painting.
 */
package arel;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

class VideoCallMessageIconLabel extends JLabel {
	private final VideoCallMessage owner;
	@Override
	public void paintComponent(Graphics graphics){
		try		{
			Icon icon = owner.lblPopUp.getIcon();			
				// A null icon draws nothing. An icon that is not an ImageIcon fails the cast, and
				// the error is swallowed below.
				if (icon!=null){
					graphics.drawImage(((ImageIcon)icon).getImage(), 0, 0, this.getWidth(), this.getHeight(), null);
				}
		} catch (Exception ignored) {}
	};

	VideoCallMessageIconLabel(VideoCallMessage owner) {
		this.owner = owner;
	}
}
