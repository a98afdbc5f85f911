/*
 * Tears down the call with the user named by VideoCallController.getCallInfo(). Session checks
 * decide whether to go on; then a result or state is reported with the elapsed duration, three end
 * messages go to that user, and the controller's window is closed or hidden. The value of
 * VideoCallController.checksDisabled, copied once, selects between two paths, and only the zero
 * path tracks usage, shows a status message, refreshes chat windows and resets the call view.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * Ends the video call with the current user.
 */
class VideoCallActionListener2
    implements ActionListener
{
    final VideoCallController videoCall;

    VideoCallActionListener2(VideoCallController callcontroller)
    {
        videoCall = callcontroller;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
    	int flag = VideoCallController.checksDisabled;
        try
        {
        	CallSession session = VideoCallController.getSession(videoCall);
            if(flag == 0)
            {
                // If the session's active user is this call's user, the active id and name are
                // cleared and the teardown goes on; otherwise an ended session, or a call still
                // found by findCall, stops it.
                if(session.getActiveUserId() != null && VideoCallController.getSession(videoCall).getActiveUserId().equalsIgnoreCase(VideoCallController.getCallInfo().mUserId))
                {
                    VideoCallController.getSession(videoCall).setActiveUserId(null);
                    VideoCallController.getSession(videoCall).setActiveUserName(null);
                } else
                {
                    if(VideoCallController.getSession(videoCall).isEnded())
                        return;
                    session = VideoCallController.getSession(videoCall);
                    if(session != null && VideoCallController.getSession(videoCall).findCall(VideoCallController.getCallInfo().mUserId) != null)
                        return;
                }
            } else if(session.findCall(VideoCallController.getCallInfo().mUserId) != null)
            {
                // With a non-zero flag, only a call still found for the user stops the handler.
                return;
            }
            // Example: with flag 0, an id of 26 or 28 sends sendCallResult with 3 and any other id
            // sends sendCallState with 3; with a non-zero flag, the id itself, cast to short, goes
            // to sendCallResult.
            int videoMsgId = VideoCallController.getCallInfo().mVideoMsgId;
            if(flag != 0)
            {
                VideoCallController.sendCallResult((short)videoMsgId, VideoCallController.getCallInfo().mUserId, VideoCallController.callDuration(videoCall, System.currentTimeMillis()));
            } else if(videoMsgId == 26 || VideoCallController.getCallInfo().mVideoMsgId == 28)
            {
                VideoCallController.sendCallResult((short)3, VideoCallController.getCallInfo().mUserId, VideoCallController.callDuration(videoCall, System.currentTimeMillis()));
            } else
            {
                VideoCallController.sendCallState((short)3, VideoCallController.getCallInfo().mUserId, VideoCallController.callDuration(videoCall, System.currentTimeMillis()));
            }
            // The three messages go to the same user in this order: an ArlMsgVideoCallAnswer built
            // with byte 2, then a cancel, then an end-of-call message.
            VideoCallController.getSession(videoCall).send(VideoCallController.getCallInfo().mUserId, new ArlMsgVideoCallAnswer((byte)2));
            VideoCallController.getSession(videoCall).send(VideoCallController.getCallInfo().mUserId, new ArlMsgVideoCallCancel());
            VideoCallController.getSession(videoCall).send(VideoCallController.getCallInfo().mUserId, new ArlMsgVideoEndOfCall());
            // flag1 is reused: it holds the connection state, then on the zero path the recording
            // state, then the window's visibility.
            boolean flag1 = VideoCallController.isConnected(videoCall);
            if(flag == 0)
            {
                if(flag1)
                    UsageTracker.track(138, true);
                VideoCallController.showStatusMessage(messageText);
                ChatWindow.refreshAll();
                flag1 = VideoCallController.isSceneRecording();
            }
            if(flag == 0)
            {
                if(flag1)
                {
                    // While recording, a VCRecordSceneEvent carrying 210 is dispatched before the
                    // call view is reset.
                    VCRecordSceneEvent vcrecordsceneevent = new VCRecordSceneEvent(Short.valueOf((short)210));
                    VideoCallController.getEventDispatcher().dispatch(vcrecordsceneevent);
                }
                VideoCallController.getCallView().reset();
                flag1 = VideoCallController.getWindow(VideoCallController.getInstance()).isVisible();
            }
            // On the zero path, a visible window closes the controller and the handler returns,
            // while a hidden one is set invisible; with a non-zero flag, a connected call closes
            // the controller and the window is hidden either way.
            if(flag1)
            {
                VideoCallController.getInstance().close();
                if(flag == 0)
                    return;
            }
            VideoCallController.getWindow(VideoCallController.getInstance()).setVisible(false);
            return;
        }
        catch(Exception exception)
        {
            // Any exception, such as one from a null session, ends the handler quietly and skips
            // the remaining steps.
            return;
        }
    }
    
    private static final String messageText = "".intern();

}
