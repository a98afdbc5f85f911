package arel;

import os.media.video.Camera;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Receives camera snapshots for a ChangePictureCard. A non-null image becomes the card's new
 * picture and enables the save button. The take-picture button is re-enabled in every case.
 */
class SnapshotHandler extends Camera.SnapshotReceiver {
	final ChangePictureCard card;
	private static final String label;
	static {
		char[] chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 80;
				break;
			case 1:
				key = 9;
				break;
			case 2:
				key = 13;
				break;
			case 3:
				key = 90;
				break;
			default:
				key = 55;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		label = new String(chars).intern();
	}
	SnapshotHandler(final ChangePictureCard changePictureCard) {
		this.card = changePictureCard;
	}
	@Override
	public String toString() {
		return SnapshotHandler.label;
	}
	public void onSnapshotReceive(final Image image) {
		try {
			if (image != null) {
				ChangePictureCard.getBtnSave(this.card).setEnabled(true);
				// The icon shown is whatever ChangePictureCard.setSnapshot returns for the wrapped
				// image.
				ChangePictureCard.getLblNewImage(this.card).setIcon(ChangePictureCard.setSnapshot(this.card, new ImageIcon(image)));
				ChangePictureCard.getLblNewImage(this.card).repaint();
				ChangePictureCard.getBtnSave(this.card).setEnabled(true);
				this.card.repaint();
			}
			// Runs even when image is null, so a failed snapshot still leaves the take-picture
			// button usable.
			ChangePictureCard.getBtnTakePicture(this.card).setEnabled(true);
		}
		catch (final Exception e) {
			// Errors are printed rather than rethrown, so the camera callback caller never sees
			// them.
			e.printStackTrace();
		}
	}
}
