package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndCallListener implements ActionListener {
    final VideoCallBar refreshTarget;
    final VideoCallBar$PhoneListRenderer sourceOwner;

    EndCallListener(final VideoCallBar$PhoneListRenderer sourceOwner, final VideoCallBar refreshTarget) {
        this.sourceOwner = sourceOwner;
        this.refreshTarget = refreshTarget;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        VideoCallBar.endPhoneCall(this.sourceOwner.videoCallBar, this.sourceOwner.mScreen);
    }
}
