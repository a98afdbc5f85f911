/*
 * Turns any action event on the invite link into a call to VideoCallWindow.onInviteLinkClicked;
 * the event itself is not inspected.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class VideoCallWindowInviteListener implements ActionListener {

	final VideoCallWindow videoCallWindow;

	VideoCallWindowInviteListener(VideoCallWindow videoCallWindow) {
		this.videoCallWindow=videoCallWindow;
	}
	
	public void actionPerformed(ActionEvent e){
		videoCallWindow.onInviteLinkClicked();
	}
	
}
