package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A press on the card's free area (its content or its button strip) repaints the card and takes
 * the focus off the buttons.
 */
class ChangePictureCardMouseAdapter extends MouseAdapter {

	final ChangePictureCard card;

	ChangePictureCardMouseAdapter(ChangePictureCard card) {
		this.card = card;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		card.updateView();
	}
}
