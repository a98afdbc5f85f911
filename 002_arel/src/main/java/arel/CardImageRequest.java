/*
 * Completes an upload of the local user's picture: the image goes into the local VCard, the
 * presence revision is advanced and shared with the card, the card is saved to the image store
 * under that revision, and card and presence are sent. Any exception ends the sequence silently.
 */
package arel;

import java.awt.Image;

class CardImageRequest extends ImageRequest {
	
	final ContactRegistry controller;

	CardImageRequest(ContactRegistry contactRegistry, Image defImg) {
		super(defImg);
		this.controller = contactRegistry;
	}
	
	@Override
	public void requestComplite(Response response) {
		boolean disabled = ContactRegistry.disabled;
		// Without the disabled flag, nothing happens unless the upload succeeded and returned an
		// image.
		if (disabled || ((ImageRequest)response).isUploaded()) {
			Image img = ((ImageRequest)response).getImage();
			if (img!=null) {
				// put the new image into the own card and send it
				try {
					VCard vCard = ContactRegistry.getLocalUser(controller).getVCard();
					// A missing card is created and attached before the image is set; with the
					// flag set, this step and the image assignment are skipped.
					if (!disabled) {
						if (vCard==null) {
							// no own card yet
							vCard = new VCard();
							
							ContactRegistry.getLocalUser(controller).setVCard(vCard);
						}
						VideoCallController.prepareImage(img);
						
						vCard.setCurrentImage(img);
					}
					vCard.setStoredImagePath(((ImageRequest) response).getStoredImagePath());
					
					Presence pStatus = ContactRegistry.getLocalUser(controller).getPresence();
					pStatus.changeRevisionNumber();
					
					vCard.setFrom(ContactRegistry.getLocalUser(controller).getUserId());
					ContactRegistry.getLocalUser(controller).getVCard().setRevisionNumber(pStatus.getRevisionNumber());
					ContactRegistry.getLocalUser(controller).getVCard().createNewStoredImagePath(ContactRegistry.getLocalUser(controller).getUserId(), imageStorePath);
					
					ContactRegistry.getImageStore(controller).saveObject(0, ContactRegistry.getLocalUser(controller).getUserId(), pStatus.getRevisionNumber(), vCard);
					
					
					vCard.setFrom(ContactRegistry.getLocalUser(controller).getUserId());
					ContactRegistry.getSender(controller).send(ContactRegistry.getLocalUser(controller).getVCard());
					ContactRegistry.getSender(controller).send(pStatus);
					// The from field is filled only while sending and is reset to null afterwards.
					vCard.setFrom(null);

					controller.fireCardEvent(new CardSendEvent(ContactRegistry.getLocalUser(controller), (byte) 1, false));
				} catch (Exception e) {
				}
			}
		}
	}

}
