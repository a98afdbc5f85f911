package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The end button of a phone call listed in the call bar: that phone call ends. */
class EndCallListener implements ActionListener {
	final VideoCallBar$PhoneListRenderer renderer;
	final VideoCallBar bar;

	EndCallListener(VideoCallBar$PhoneListRenderer renderer, VideoCallBar bar) {
		this.renderer = renderer;
		this.bar = bar;
	}

	public void actionPerformed(ActionEvent e) {
		CallScreen screen = renderer.mScreen;
		if (screen != null) {
			bar.getOwnerWindow().doCancelPhoneCallTo(screen.getDisplayName());
			bar.removePhoneCall(screen);
		}
	}
}
