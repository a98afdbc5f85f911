/*
 * Action listener that passes each action event to the OK handler of its PresenceRequestCard,
 * ignoring the event details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PresenceCardListener implements ActionListener {

	final PresenceRequestCard card;

	PresenceCardListener(PresenceRequestCard presencerequestcard) {
		super();
		this.card = presencerequestcard;
	}

	public void actionPerformed(ActionEvent actionevent) {
		PresenceRequestCard.onOKClick(card);
	}
}
