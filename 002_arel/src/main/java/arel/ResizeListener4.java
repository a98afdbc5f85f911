package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * The contact's card was resized: its components are laid out again.
 */
class ResizeListener4 extends ComponentAdapter {
	final ViewCard card;

	ResizeListener4(ViewCard card) {
		this.card = card;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		ViewCard.resize(card);
	}
}
