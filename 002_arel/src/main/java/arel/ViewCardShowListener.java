/*
 * Calls the ViewCard's onShown each time the component becomes visible; other component events are
 * ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ViewCardShowListener extends ComponentAdapter{
	
	final ViewCard card;

	ViewCardShowListener(ViewCard viewCard) {
		this.card=viewCard;
	}
	
	public void componentShown(ComponentEvent e) {
			card.onShown();
	}
	
}
