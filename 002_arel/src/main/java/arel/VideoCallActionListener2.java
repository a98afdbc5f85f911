package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * Ends the video call with the current user.
 */
class VideoCallActionListener2
    implements ActionListener
{
    final CallController videoCall;

    VideoCallActionListener2(CallController callcontroller)
    {
        videoCall = callcontroller;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
    	int flag = CallController.checksDisabled;
        try
        {
        	CallSession session = CallController.getSession(videoCall);
            if(flag == 0)
            {
                if(session.getActiveUserId() != null && CallController.getSession(videoCall).getActiveUserId().equalsIgnoreCase(CallController.getCallInfo().mUserId))
                {
                    CallController.getSession(videoCall).setActiveUserId(null);
                    CallController.getSession(videoCall).setActiveUserName(null);
                } else
                {
                    if(CallController.getSession(videoCall).isEnded())
                        return;
                    session = CallController.getSession(videoCall);
                    if(session != null && CallController.getSession(videoCall).findCall(CallController.getCallInfo().mUserId) != null)
                        return;
                }
            } else if(session.findCall(CallController.getCallInfo().mUserId) != null)
            {
                return;
            }
            int videoMsgId = CallController.getCallInfo().mVideoMsgId;
            if(flag != 0)
            {
                CallController.sendCallResult((short)videoMsgId, CallController.getCallInfo().mUserId, CallController.callDuration(videoCall, System.currentTimeMillis()));
            } else if(videoMsgId == 26 || CallController.getCallInfo().mVideoMsgId == 28)
            {
                CallController.sendCallResult((short)3, CallController.getCallInfo().mUserId, CallController.callDuration(videoCall, System.currentTimeMillis()));
            } else
            {
                CallController.sendCallState((short)3, CallController.getCallInfo().mUserId, CallController.callDuration(videoCall, System.currentTimeMillis()));
            }
            CallController.getSession(videoCall).send(CallController.getCallInfo().mUserId, new ArlMsgVideoCallAnswer((byte)2));
            CallController.getSession(videoCall).send(CallController.getCallInfo().mUserId, new ArlMsgVideoCallCancel());
            CallController.getSession(videoCall).send(CallController.getCallInfo().mUserId, new ArlMsgVideoEndOfCall());
            boolean flag1 = CallController.isConnected(videoCall);
            if(flag == 0)
            {
                if(flag1)
                    UsageTracker.track(138, true);
                CallController.showStatusMessage(messageText);
                ChatWindow.refreshAll();
                flag1 = CallController.isSceneRecording();
            }
            if(flag == 0)
            {
                if(flag1)
                {
                    VCRecordSceneEvent vcrecordsceneevent = new VCRecordSceneEvent(Short.valueOf((short)210));
                    CallController.getEventDispatcher().dispatch(vcrecordsceneevent);
                }
                CallController.getCallView().reset();
                flag1 = CallController.getWindow(CallController.getInstance()).isVisible();
            }
            if(flag1)
            {
                CallController.getInstance().close();
                if(flag == 0)
                    return;
            }
            CallController.getWindow(CallController.getInstance()).setVisible(false);
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }
    
    private static final String messageText = "".intern();

}
