package arel;

import arel.ui.MessengerSlider;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallWindow$VideoCallController$20 extends MessengerSlider {
    final /* synthetic */ VideoCallWindow val$obj;
    final /* synthetic */ VideoCallWindow$VideoCallController this$1;

    VideoCallWindow$VideoCallController$20(VideoCallWindow$VideoCallController this$1, VideoCallWindow videoCallWindow) {
        this.this$1 = this$1;
        this.val$obj = videoCallWindow;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
