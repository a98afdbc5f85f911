/*
 * Ends the current video call when an action fires, telling the peer and recording the outcome in
 * call history. It first checks the session. A peer matching the caller is cleared; otherwise the
 * handler stops if the session is busy or already holds a call with that user. It then stops
 * ringing, writes a history entry, and sends an answer with code 2, a cancel and an end-of-call
 * message. Finally it stops capture and playback and offers a known caller in the window's
 * add-contact list.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoCallActionListener3 implements ActionListener {

    /**
     * Text decoded once at class load and written to the controller log on each handled action.
     */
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

    final VideoCallController controller;

    VideoCallActionListener3(VideoCallController callController) {
        super();
        controller = callController;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        int flow = VideoCallController.flowFlag;
        // Any exception, such as from a null session or window, is swallowed, so the remaining
        // steps are skipped silently.
        try {
            CallSession session = VideoCallController.getSession(controller);
            // With flowFlag zero, a session peer equal to the caller's user id, ignoring case, is
            // cleared with its name; otherwise a busy session or an existing call for that user
            // ends the handler with nothing sent. With flowFlag nonzero only the existing-call
            // check applies.
            if (flow == 0) {
                if (session.getPeerId() != null
                        && VideoCallController.getSession(controller).getPeerId().equalsIgnoreCase(VideoCallController.getCurrentCall().mUserId)) {
                    VideoCallController.getSession(controller).setPeerId(null);
                    VideoCallController.getSession(controller).setPeerName(null);
                } else {
                    if (VideoCallController.getSession(controller).isBusy())
                        return;
                    session = VideoCallController.getSession(controller);
                    if (session != null
                            && VideoCallController.getSession(controller).findCall(VideoCallController.getCurrentCall().mUserId) != null)
                        return;
                }
            } else if (session.findCall(VideoCallController.getCurrentCall().mUserId) != null) {
                return;
            }
            VideoCallController.log(LOG_TEXT);
            CallUtils.stopRinging();
            boolean recording = VideoCallController.isRecording();
            // With flowFlag zero, an active recording first fires a record scene event with code
            // 210; the history entry with code 3 updates the existing one when the message id is
            // 26 or 28 and is added otherwise, stamped with what setLastActionTime returns for the
            // current time.
            if (flow == 0) {
                if (recording) {
                    VCRecordSceneEvent recordSceneEvent = new VCRecordSceneEvent(Short.valueOf((short) 210));
                    controller.fireEvent(recordSceneEvent);
                }
                int msgId = VideoCallController.getCurrentCall().mVideoMsgId;
                if (msgId == 26 || msgId == 28) {
                    VideoCallController.updateCallHistory((short) 3, VideoCallController.getCurrentCall().mUserId,
                            VideoCallController.setLastActionTime(controller, System.currentTimeMillis()));
                } else {
                    VideoCallController.addCallHistory((short) 3, VideoCallController.getCurrentCall().mUserId,
                            VideoCallController.setLastActionTime(controller, System.currentTimeMillis()));
                }
            } else {
                // With flowFlag nonzero the existing entry is updated with code 1 while recording
                // and 0 otherwise.
                VideoCallController.updateCallHistory((short) (recording ? 1 : 0), VideoCallController.getCurrentCall().mUserId,
                        VideoCallController.setLastActionTime(controller, System.currentTimeMillis()));
            }
            // The answer with code 2, the cancel and the end-of-call message go to the same user
            // in this order before local capture and playback stop.
            VideoCallController.getSession(controller).send(VideoCallController.getCurrentCall().mUserId, new ArlMsgVideoCallAnswer((byte) 2));
            VideoCallController.getSession(controller).send(VideoCallController.getCurrentCall().mUserId, new ArlMsgVideoCallCancel());
            ArlMsgVideoEndOfCall endOfCall = new ArlMsgVideoEndOfCall();
            VideoCallController.getSession(controller).send(VideoCallController.getCurrentCall().mUserId, endOfCall);
            VideoCallController.getMediaController().stopCapture();
            VideoCallController.getMediaController().stopPlayback();
            // A caller found in the contact registry is added to the window's add-contact list;
            // with flowFlag zero a missing window ends the handler here.
            Contact contact = ContactRegistry.getInstance().findContact(VideoCallController.getCurrentCall().mUserId);
            if (contact != null) {
                VideoCallWindow window = VideoCallController.getVideoCallWindow(controller);
                if (flow == 0) {
                    if (window == null)
                        return;
                    window = VideoCallController.getVideoCallWindow(controller);
                }
                window.addToAddContactList(contact);
            }
        } catch (Exception exception) {
        }
    }
}
