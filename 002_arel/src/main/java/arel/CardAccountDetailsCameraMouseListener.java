package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The "from the camera" link of the account card: a hand over it and, on release, the change-picture
 * card, while the link is enabled.
 */
class CardAccountDetailsCameraMouseListener extends MouseAdapter {

	final CardAccountDetails cardDetails;

	CardAccountDetailsCameraMouseListener(CardAccountDetails cardDetails) {
		this.cardDetails = cardDetails;
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		if (CardAccountDetails.getChangePictureFromCameraLabel(cardDetails).isEnabled()) {
			CardAccountDetails.openPictureFromCamera(cardDetails);
		}
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		if (CardAccountDetails.getChangePictureFromCameraLabel(cardDetails).isEnabled()) {
			CardAccountDetails.handleMouseEntered(cardDetails);
		}
	}

	@Override
	public void mouseExited(MouseEvent event) {
		if (CardAccountDetails.getChangePictureFromCameraLabel(cardDetails).isEnabled()) {
			CardAccountDetails.handleMouseExited(cardDetails);
		}
	}
}
