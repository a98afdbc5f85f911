/*
 * Adapts component events for an AddContactCard: showing the component calls refreshShown and
 * resizing calls relayoutCard, while moved and hidden events keep the empty adapter defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Listens for the shown and resize events.
 *
 */
class AddContactCardListener extends ComponentAdapter {
	
	final AddContactCard card;

	/**
	 * 
	 * Constructor.
	 * 
	 */
	AddContactCardListener(AddContactCard card) {
		super(); this.card = card;
	}
	
	public void componentShown(ComponentEvent ev) {		
		card.refreshShown();
	}
	
	public void componentResized(ComponentEvent arg0) {
		card.relayoutCard();
	}
}
