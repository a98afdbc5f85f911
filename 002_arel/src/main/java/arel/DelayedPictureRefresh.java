/*
 * Thread that waits one second and then refreshes the card's picture, printing the stack trace of
 * any failure, including interruption.
 */
package arel;

class DelayedPictureRefresh extends Thread {
	final ChangePictureCard	card;
	
	DelayedPictureRefresh(ChangePictureCard inCard) {
		card = inCard;
	}
	
	public void run() {
		try {
			sleep(1000);
			ChangePictureCard.refreshPicture(card);
		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}
}
