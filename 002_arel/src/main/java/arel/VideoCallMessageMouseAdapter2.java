/*
 * Handles mouse input on a VideoCallMessage: hover and default cursors on enter and exit, and the
 * reject action on release.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoCallMessageMouseAdapter2 extends MouseAdapter {
    final VideoCallMessage videoCallMessage;

    VideoCallMessageMouseAdapter2(VideoCallMessage videoCallMessage) {
        this.videoCallMessage = videoCallMessage;
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        int flag = PopupMessage.flag;
        boolean state = VideoCallMessage.isRejectClicked(this.videoCallMessage);
        // With PopupMessage.flag at 0, the reject-clicked flag is set on the first release before
        // the button check, so later releases return early and onRejectClicked runs at most once.
        // If the reject button is disabled at that first release, the flag is still set and the
        // rejection never fires.
        if (flag == 0) {
            if (state) {
                return;
            }
            VideoCallMessage.setRejectClicked(this.videoCallMessage, true);
            state = VideoCallMessage.getBtnReject(this.videoCallMessage).isEnabled();
        }
        if (!state) {
            return;
        }
        this.videoCallMessage.onRejectClicked();
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        this.videoCallMessage.setCursor(Theme.HOVER_CURSOR);
    }

    @Override
    public void mouseExited(MouseEvent event) {
        this.videoCallMessage.setCursor(Theme.DEFAULT_CURSOR);
    }
}
