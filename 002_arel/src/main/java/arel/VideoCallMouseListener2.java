/*
 * Handles a mouse release on a video call message. When PopupMessage.flag is 0, the first release
 * marks accept as clicked and then calls onAcceptClicked only if the accept button is enabled.
 * Later releases do nothing, even if the button was disabled the first time.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoCallMouseListener2 extends MouseAdapter
{
    final VideoCallMessage message;
    
    VideoCallMouseListener2(final VideoCallMessage message) {
        this.message = message;
    }
    
    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        // With any other flag value, onAcceptClicked runs only when accept is already marked
        // clicked, and the mark is left unchanged.
        final int flag = PopupMessage.flag;
        boolean state = VideoCallMessage.isAcceptClicked(this.message);
        if (flag == 0) {
            if (state) {
                return;
            }
            VideoCallMessage.setAcceptClicked(this.message, true);
            state = VideoCallMessage.getBtnAccept(this.message).isEnabled();
        }
        if (!state) {
            return;
        }
        VideoCallMessage.onAcceptClicked(this.message);
    }
}
