/*
 * Handles an action on an incoming video call. Guard checks on the current conversation decide
 * whether to act. If it acts, it stops the ringing, reports the call with a code and the elapsed
 * call time, and sends answer, cancel and end-of-call messages to the caller. It then stops and
 * releases the call timer. Any exception ends the action silently.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallAnswerAction implements ActionListener {
    /**
     * Built once at class load by XORing each character with a five-value key that repeats by
     * index; it is logged before the call is reported.
     */
    private static final String MESSAGE;
    final VideoCallController owner;

    VideoCallAnswerAction(VideoCallController callcontroller) {
        super();
        owner = callcontroller;
    }

    /**
     * With callFlag 0, the labelled blocks act as guards. The action goes on if the conversation's
     * peer is the caller, after clearing peer and room. Otherwise it returns if the conversation
     * is closed or already lists the caller as a user.
     */
    public void actionPerformed(ActionEvent actionevent) {
        int flag = VideoCallController.callFlag;
        try {
            CallSession conversation = VideoCallController.getConversation(owner);
            checks: {
                closedCheck: {
                    boolean matched;
                    peerCheck: {
                        if (flag == 0) {
                            if (conversation.getPeerId() != null) {
                                // Case-insensitive comparison of the peer id with the caller's id,
                                // so "ABC" matches "abc".
                                matched = VideoCallController.getConversation(owner).getPeerId().equalsIgnoreCase(VideoCallController.getCallInfo().mUserId);
                                if (flag != 0)
                                    break peerCheck;
                                if (matched) {
                                    VideoCallController.getConversation(owner).setPeer(null);
                                    VideoCallController.getConversation(owner).setRoom(null);
                                    if (flag == 0)
                                        break checks;
                                }
                            }
                            conversation = VideoCallController.getConversation(owner);
                        }
                        if (flag != 0)
                            break closedCheck;
                        // A closed conversation ends the action here, before ringing stops and
                        // before any message is sent.
                        matched = conversation.isClosed();
                    }
                    if (matched)
                        return;
                    conversation = VideoCallController.getConversation(owner);
                }
                if (flag == 0) {
                    if (conversation == null)
                        break checks;
                    conversation = VideoCallController.getConversation(owner);
                }
                // If the caller is already a user of the conversation, the action returns, leaving
                // ringing and timer as they are.
                if (conversation.findUser(VideoCallController.getCallInfo().mUserId) != null)
                    return;
            }
            VideoCallController.logMessage(MESSAGE);
            CallUtils.stopRinging();
            // When video is enabled, a record-scene event carrying 210 is posted on the event bus
            // first; code is then reused to hold the caller's video message id.
            int code = VideoCallController.isVideoEnabled() ? 1 : 0;
            if (flag == 0) {
                if (code != 0) {
                    VCRecordSceneEvent recordEvent = new VCRecordSceneEvent(Short.valueOf((short)210));
                    VideoCallController.getEventBus().post(recordEvent);
                }
                code = VideoCallController.getCallInfo().mVideoMsgId;
            }
            // Message ids 26 and 28 are reported through sendCallCode with 3; any other id goes
            // through sendCallMessage with 3. Both are stamped with getCallTime for the current
            // millis, so id 28 reaches the last else-branch's sendCallCode call.
            if (flag == 0) {
                if (code != 26) {
                    code = VideoCallController.getCallInfo().mVideoMsgId;
                    if (flag != 0) {
                        VideoCallController.sendCallCode((short)code, VideoCallController.getCallInfo().mUserId, VideoCallController.getCallTime(owner, System.currentTimeMillis()));
                    } else if (code != 28) {
                        VideoCallController.sendCallMessage((short)3, VideoCallController.getCallInfo().mUserId, VideoCallController.getCallTime(owner, System.currentTimeMillis()));
                        if (flag != 0) {
                            code = 3;
                            VideoCallController.sendCallCode((short)code, VideoCallController.getCallInfo().mUserId, VideoCallController.getCallTime(owner, System.currentTimeMillis()));
                        }
                    } else {
                        code = 3;
                        VideoCallController.sendCallCode((short)code, VideoCallController.getCallInfo().mUserId, VideoCallController.getCallTime(owner, System.currentTimeMillis()));
                    }
                } else {
                    code = 3;
                    VideoCallController.sendCallCode((short)code, VideoCallController.getCallInfo().mUserId, VideoCallController.getCallTime(owner, System.currentTimeMillis()));
                }
            } else {
                VideoCallController.sendCallCode((short)code, VideoCallController.getCallInfo().mUserId, VideoCallController.getCallTime(owner, System.currentTimeMillis()));
            }
            // The messages go to the caller in order: answer with byte 2, then cancel, then end of
            // call. A send that throws skips the remaining sends and the timer shutdown.
            VideoCallController.getConversation(owner).send(VideoCallController.getCallInfo().mUserId, new ArlMsgVideoCallAnswer((byte)2));
            VideoCallController.getConversation(owner).send(VideoCallController.getCallInfo().mUserId, new ArlMsgVideoCallCancel());
            VideoCallController.getConversation(owner).send(VideoCallController.getCallInfo().mUserId, new ArlMsgVideoEndOfCall());
            VideoCallController.getTimer().stop();
            VideoCallController.getTimer().release();
        }
        catch (Exception exception) { }
    }

    // XOR-decoded at class load
    static  {
        char chars[] = "".toCharArray();
        for (int i = 0; i < (chars = chars).length; i++)
            chars[i] ^= (new int[] {
                73, 81, 26, 109, 127
            })[i % (new int[] {
                73, 81, 26, 109, 127
            }).length];

        MESSAGE = (new String(chars)).intern();
    }
}
