package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallBarCloseButton extends JButton {
	final VideoCallBar videoCallBar;

	VideoCallBarCloseButton(final VideoCallBar videocallbar1) {
		super();
		videoCallBar = videocallbar1;
	}

	@Override
	public JToolTip createToolTip() {
	    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
	    return super.createToolTip();
	}
}
