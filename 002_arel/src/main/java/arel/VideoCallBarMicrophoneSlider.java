package arel;

import arel.ui.MessengerSlider;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallBarMicrophoneSlider extends MessengerSlider {
	final VideoCallBar videoCallBar;

	VideoCallBarMicrophoneSlider(final VideoCallBar videocallbar1) {
		super();
		videoCallBar = videocallbar1;
	}

  @Override
  public JToolTip createToolTip() {
      ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
      return super.createToolTip();
  }
}
