/*
 * Forwards mouse enter, exit and release on the no-preview message to the ChangePictureCard static
 * handlers, passing the message's owner card rather than the card field set at construction.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoPreviewMouseListener extends MouseAdapter {

	final ChangePictureCard card;
	final ChangePictureCard.NoPreviewMessage message;

	NoPreviewMouseListener(ChangePictureCard.NoPreviewMessage message, ChangePictureCard card) {
		this.message = message;
		this.card = card;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		ChangePictureCard.handleEnter(this.message.owner);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		ChangePictureCard.handleExit(this.message.owner);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		ChangePictureCard.handleRelease(this.message.owner);
	}
}
