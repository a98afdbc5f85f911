package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallAnswerAction implements ActionListener {
    private static final String MESSAGE;
    final CallController owner;

    VideoCallAnswerAction(CallController callcontroller) {
        super();
        owner = callcontroller;
    }

    public void actionPerformed(ActionEvent actionevent) {
        int flag = CallController.callFlag;
        try {
            Conversation conversation = CallController.getConversation(owner);
            checks: {
                closedCheck: {
                    boolean matched;
                    peerCheck: {
                        if (flag == 0) {
                            if (conversation.getPeerId() != null) {
                                matched = CallController.getConversation(owner).getPeerId().equalsIgnoreCase(CallController.getSession().mUserId);
                                if (flag != 0)
                                    break peerCheck;
                                if (matched) {
                                    CallController.getConversation(owner).setPeer(null);
                                    CallController.getConversation(owner).setRoom(null);
                                    if (flag == 0)
                                        break checks;
                                }
                            }
                            conversation = CallController.getConversation(owner);
                        }
                        if (flag != 0)
                            break closedCheck;
                        matched = conversation.isClosed();
                    }
                    if (matched)
                        return;
                    conversation = CallController.getConversation(owner);
                }
                if (flag == 0) {
                    if (conversation == null)
                        break checks;
                    conversation = CallController.getConversation(owner);
                }
                if (conversation.findUser(CallController.getSession().mUserId) != null)
                    return;
            }
            CallController.logMessage(MESSAGE);
            Bootstrap.init();
            int code = CallController.isVideoEnabled() ? 1 : 0;
            if (flag == 0) {
                if (code != 0) {
                    VCRecordSceneEvent recordEvent = new VCRecordSceneEvent(Short.valueOf((short)210));
                    CallController.getEventBus().post(recordEvent);
                }
                code = CallController.getSession().mVideoMsgId;
            }
            if (flag == 0) {
                if (code != 26) {
                    code = CallController.getSession().mVideoMsgId;
                    if (flag != 0) {
                        CallController.sendCallCode((short)code, CallController.getSession().mUserId, CallController.getCallTime(owner, System.currentTimeMillis()));
                    } else if (code != 28) {
                        CallController.sendCallMessage((short)3, CallController.getSession().mUserId, CallController.getCallTime(owner, System.currentTimeMillis()));
                        if (flag != 0) {
                            code = 3;
                            CallController.sendCallCode((short)code, CallController.getSession().mUserId, CallController.getCallTime(owner, System.currentTimeMillis()));
                        }
                    } else {
                        code = 3;
                        CallController.sendCallCode((short)code, CallController.getSession().mUserId, CallController.getCallTime(owner, System.currentTimeMillis()));
                    }
                } else {
                    code = 3;
                    CallController.sendCallCode((short)code, CallController.getSession().mUserId, CallController.getCallTime(owner, System.currentTimeMillis()));
                }
            } else {
                CallController.sendCallCode((short)code, CallController.getSession().mUserId, CallController.getCallTime(owner, System.currentTimeMillis()));
            }
            CallController.getConversation(owner).send(CallController.getSession().mUserId, new ArlMsgVideoCallAnswer((byte)2));
            CallController.getConversation(owner).send(CallController.getSession().mUserId, new ArlMsgVideoCallCancel());
            CallController.getConversation(owner).send(CallController.getSession().mUserId, new ArlMsgVideoEndOfCall());
            CallController.getTimer().stop();
            CallController.getTimer().release();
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
