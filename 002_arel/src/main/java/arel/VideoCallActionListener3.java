package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallActionListener3 implements ActionListener {

    private static final String LOG_TEXT;

    static {
        // XOR-decodes the text with a repeating five-value key
        char ac[] = "".toCharArray();
        int i = ac.length;
        for (int k = 0; i > k; k++) {
            switch (k % 5) {
                case 0:
                    ac[k] = (char) (ac[k] ^ 0x3f);
                    break;

                case 1:
                    ac[k] = (char) (ac[k] ^ 0x68);
                    break;

                case 2:
                    ac[k] = (char) (ac[k] ^ 0x57);
                    break;

                case 3:
                    ac[k] = (char) (ac[k] ^ 0x43);
                    break;

                default:
                    ac[k] = (char) (ac[k] ^ 0x4f);
                    break;
            }
        }

        LOG_TEXT = (new String(ac)).intern();
    }

    final CallController controller;

    VideoCallActionListener3(CallController callController) {
        super();
        controller = callController;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        int flow = CallController.flowFlag;
        try {
            CallSession session = CallController.getSession(controller);
            if (flow == 0) {
                if (session.getPeerId() != null
                        && CallController.getSession(controller).getPeerId().equalsIgnoreCase(CallController.getCurrentCall().mUserId)) {
                    CallController.getSession(controller).setPeerId(null);
                    CallController.getSession(controller).setPeerName(null);
                } else {
                    if (CallController.getSession(controller).isBusy())
                        return;
                    session = CallController.getSession(controller);
                    if (session != null
                            && CallController.getSession(controller).findCall(CallController.getCurrentCall().mUserId) != null)
                        return;
                }
            } else if (session.findCall(CallController.getCurrentCall().mUserId) != null) {
                return;
            }
            CallController.log(LOG_TEXT);
            Bootstrap.stop();
            boolean recording = CallController.isRecording();
            if (flow == 0) {
                if (recording) {
                    VCRecordSceneEvent recordSceneEvent = new VCRecordSceneEvent(Short.valueOf((short) 210));
                    controller.fireEvent(recordSceneEvent);
                }
                int msgId = CallController.getCurrentCall().mVideoMsgId;
                if (msgId == 26 || msgId == 28) {
                    CallController.updateCallHistory((short) 3, CallController.getCurrentCall().mUserId,
                            CallController.setLastActionTime(controller, System.currentTimeMillis()));
                } else {
                    CallController.addCallHistory((short) 3, CallController.getCurrentCall().mUserId,
                            CallController.setLastActionTime(controller, System.currentTimeMillis()));
                }
            } else {
                CallController.updateCallHistory((short) (recording ? 1 : 0), CallController.getCurrentCall().mUserId,
                        CallController.setLastActionTime(controller, System.currentTimeMillis()));
            }
            CallController.getSession(controller).send(CallController.getCurrentCall().mUserId, new ArlMsgVideoCallAnswer((byte) 2));
            CallController.getSession(controller).send(CallController.getCurrentCall().mUserId, new ArlMsgVideoCallCancel());
            ArlMsgVideoEndOfCall endOfCall = new ArlMsgVideoEndOfCall();
            CallController.getSession(controller).send(CallController.getCurrentCall().mUserId, endOfCall);
            CallController.getMediaController().stopCapture();
            CallController.getMediaController().stopPlayback();
            Contact2 contact = ContactManager.getInstance().findContact(CallController.getCurrentCall().mUserId);
            if (contact != null) {
                VideoCallWindow window = CallController.getVideoCallWindow(controller);
                if (flow == 0) {
                    if (window == null)
                        return;
                    window = CallController.getVideoCallWindow(controller);
                }
                window.addToAddContactList(contact);
            }
        } catch (Exception exception) {
        }
    }
}
