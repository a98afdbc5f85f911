/*
 * Ends the active video call from the local side when the listened-to control fires. It first
 * checks the session found through callManager, and the branch taken depends on
 * VideoCallController.branchFlag. It then reports the action, stops the call tone and reports the
 * call state. Next it sends answer, cancel and end-of-call messages to the active call's user, and
 * finally stops and releases the media controller. All shared state lives in static members of
 * VideoCallController.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CallAnswerListener implements ActionListener {
	final VideoCallController callManager;
	private static final String labels;
	static {
		char[] chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 41;
				break;
			case 1:
				key = 24;
				break;
			case 2:
				key = 40;
				break;
			case 3:
				key = 107;
				break;
			default:
				key = 36;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		labels = new String(chars).intern();
	}
	CallAnswerListener(final VideoCallController controller) {
		this.callManager = controller;
	}
	public void actionPerformed(final ActionEvent event) {
		// The flag is read once, so the guard stage and the report stage follow the same branch
		// even if branchFlag changes during the handler.
		final int flag = VideoCallController.branchFlag;
		try {
			// A null session throws on its first dereference below; the empty catch then ends the
			// handler with nothing reported or sent.
			CallSession session = VideoCallController.getCallSession(this.callManager);
			if (flag == 0) {
				// When the ids match case-insensitively, the session's remote user and info are
				// cleared and the handler goes on to end the call. Otherwise it stops if the
				// session is in a call or already lists the active user as a participant.
				if (session.getRemoteUserId() != null
						&& VideoCallController.getCallSession(this.callManager).getRemoteUserId().equalsIgnoreCase(VideoCallController.getActiveCall().mUserId)) {
					VideoCallController.getCallSession(this.callManager).setRemoteUserId(null);
					VideoCallController.getCallSession(this.callManager).setRemoteInfo(null);
				} else {
					if (VideoCallController.getCallSession(this.callManager).isInCall()) {
						return;
					}
					if (VideoCallController.getCallSession(this.callManager) != null
							&& VideoCallController.getCallSession(this.callManager).findParticipant(VideoCallController.getActiveCall().mUserId) != null) {
						return;
					}
				}
			} else if (session.findParticipant(VideoCallController.getActiveCall().mUserId) != null) {
				// With a nonzero flag the only guard is whether the active user is already a
				// participant.
				return;
			}
			VideoCallController.reportAction(labels);
			CallTone.stop();
			final boolean recordRequested = VideoCallController.isRecordRequested();
			if (flag == 0) {
				if (recordRequested) {
					// The record event with 210 is dispatched only on the zero-flag path, and only
					// when recording was requested.
					VCRecordSceneEvent recordEvent = new VCRecordSceneEvent(Short.valueOf((short) 210));
					VideoCallController.getEventDispatcher().dispatch(recordEvent);
				}
				// message ids 26 and 28 are reported through the ended-call path
				if (VideoCallController.getActiveCall().mVideoMsgId != 26
						&& VideoCallController.getActiveCall().mVideoMsgId != 28) {
					VideoCallController.reportCallState((short) 3, VideoCallController.getActiveCall().mUserId, VideoCallController.timestampOf(this.callManager, System.currentTimeMillis()));
				} else {
					VideoCallController.reportCallEnded((short) 3, VideoCallController.getActiveCall().mUserId, VideoCallController.timestampOf(this.callManager, System.currentTimeMillis()));
				}
			} else {
				// Here the ended report carries 1 if recording was requested and 0 otherwise,
				// instead of the 3 used on the zero-flag path.
				VideoCallController.reportCallEnded((short) (recordRequested ? 1 : 0), VideoCallController.getActiveCall().mUserId, VideoCallController.timestampOf(this.callManager, System.currentTimeMillis()));
			}
			// The three messages go out in this order: answer with byte 2, then cancel, then
			// end-of-call, all to the active call's user.
			VideoCallController.getCallSession(this.callManager).sendMessage(VideoCallController.getActiveCall().mUserId, new ArlMsgVideoCallAnswer((byte) 2));
			VideoCallController.getCallSession(this.callManager).sendMessage(VideoCallController.getActiveCall().mUserId, new ArlMsgVideoCallCancel());
			VideoCallController.getCallSession(this.callManager).sendMessage(VideoCallController.getActiveCall().mUserId, new ArlMsgVideoEndOfCall());
			// Media is stopped and released last, so an exception in any earlier step skips this
			// and is swallowed silently.
			VideoCallController.getMediaController().stop();
			VideoCallController.getMediaController().release();
		} catch (final Exception e) {
		}
	}
}
