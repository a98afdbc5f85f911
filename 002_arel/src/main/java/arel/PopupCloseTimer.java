/*
 * Thread that waits delayMillis and then closes the popup it was given.
 */
package arel;

class PopupCloseTimer extends Thread{
	
	private PopupMessage popup = null;
	private long delayMillis = 0;

	public PopupCloseTimer(PopupMessage popupMessage, long delayMillis) {
		popup = popupMessage;
		this.delayMillis = delayMillis;
	}

	public void run() {
		int state = PopupMessage.state;
		try {
			sleep(delayMillis);
			// With PopupMessage.state at 0, the popup is closed only if it is still visible, and
			// it is marked as closed by the timer. With any other state it is closed without that
			// check.
			if (state != 0 || popup != null) {
				if (state == 0) {
					if (popup.isVisible()) {
						popup.isClosedByTimerMessage = true;
						popup.closeMessage();
					}
				} else {
					popup.closeMessage();
				}
			}
		} catch (Exception e) {
		}
		// The popup reference is dropped once run ends.
		popup = null;
	}// end run

	public void destroy() {
		try {
			popup = null;
		} catch (Exception e) {
		}
	}// end destroy
}// end class
