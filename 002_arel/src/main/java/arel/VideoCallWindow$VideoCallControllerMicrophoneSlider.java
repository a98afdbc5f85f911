package arel;

import arel.ui.MessengerSlider;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallWindow$VideoCallControllerMicrophoneSlider extends MessengerSlider {
    final VideoCallWindow videoCallWindow;
    final VideoCallWindow$VideoCallController controller;

    VideoCallWindow$VideoCallControllerMicrophoneSlider(VideoCallWindow$VideoCallController controller, VideoCallWindow videoCallWindow) {
        this.controller = controller;
        this.videoCallWindow = videoCallWindow;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
