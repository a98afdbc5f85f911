package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* The privacy settings link of the authorization request card: a click opens the settings, the hand shows over it */
class PresenceRequestMouseListener extends MouseAdapter {
	final PresenceRequestCard card;

	PresenceRequestMouseListener(PresenceRequestCard card) {
		this.card = card;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		PresenceRequestCard.openPrivacySettings(card);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		PresenceRequestCard.onLinkEntered(card);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		PresenceRequestCard.onLinkExited(card);
	}
}
