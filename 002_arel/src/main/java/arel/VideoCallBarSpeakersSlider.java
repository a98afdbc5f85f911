package arel;

import arel.ui.MessengerSlider;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallBarSpeakersSlider extends MessengerSlider {
	final VideoCallBar videoCallBar;

	VideoCallBarSpeakersSlider(final VideoCallBar videocallbar1) {
		super();
		videoCallBar = videocallbar1;
	}

	@Override
	public JToolTip createToolTip() {
	    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
	    return super.createToolTip();
	}
}
