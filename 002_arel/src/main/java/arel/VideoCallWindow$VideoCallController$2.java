package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class VideoCallWindow$VideoCallController$2 extends JButton {
    final /* synthetic */ VideoCallWindow val$obj;
    final /* synthetic */ VideoCallWindow$VideoCallController this$1;

    VideoCallWindow$VideoCallController$2(VideoCallWindow$VideoCallController this$1, VideoCallWindow videoCallWindow) {
        this.this$1 = this$1;
        this.val$obj = videoCallWindow;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
