package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallWindow$VideoCallControllerMicrophoneButton extends JButton {
    final VideoCallWindow videoCallWindow;
    final VideoCallWindow$VideoCallController controller;

    VideoCallWindow$VideoCallControllerMicrophoneButton(VideoCallWindow$VideoCallController controller, VideoCallWindow videoCallWindow) {
        this.controller = controller;
        this.videoCallWindow = videoCallWindow;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
