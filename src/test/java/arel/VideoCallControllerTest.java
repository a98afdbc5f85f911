package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Placing, answering and declining video calls through the call controller. No chat-server
 * session is up here, so every call message is handed to the call's session and its send fails;
 * the calls end through their timers, the code's own no-answer path (needs a display).
 */
public class VideoCallControllerTest {

	@BeforeClass
	public static void home() throws Exception {
		File home = Files.createTempDirectory("arel-call").toFile();
		System.setProperty("user.home", home.getPath());
	}

	@After
	public void endCall() throws Exception {
		VideoCallController.ensureInstance().finishCall(0);
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static CallSession session() {
		return VideoCallController.getCallSession(VideoCallController.getInstance());
	}

	private static int count(Class<?> kind, String userId) {
		int n = 0;
		for (ArlMsg m : session().getSentMessages()) {
			if (kind.isInstance(m) && userId.equals(m.getUserId())) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void aPlacedCallRingsTheContactThenEndsWhenNobodyAnswers() throws Exception {
		VideoCallController.startCall(null, new Contact(new Contact2("Bob", "bob@example.org", "", "bob")));
		SwingUtilities.invokeAndWait(() -> { });
		VideoCallWindow window = VideoCallController.getVideoCallWindow();
		assertTrue(window.isVisible());
		assertEquals(CallSession.STATE_CALLING, session().getState());
		assertEquals(1, count(ArlMessageQueryCall.class, "bob"));
		assertTrue(VideoCallController.isCallActive());
		assertTrue(VideoCallController.getWaitTimer().isRunning());

		// the answer timer runs out
		ActionListener timeout = VideoCallController.getWaitTimer().getActionListeners()[0];
		timeout.actionPerformed(null);
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse(VideoCallController.isCallActive());
		assertFalse(window.isVisible());
		NoResponseMessageBox box = null; // the user is asked whether to call bob's phone
		for (java.awt.Window w : java.awt.Window.getWindows())
			if (w instanceof NoResponseMessageBox && w.isVisible())
				box = (NoResponseMessageBox) w;
		assertNotNull(box);
		final NoResponseMessageBox asked = box;
		SwingUtilities.invokeAndWait(() -> asked.setVisibleAtCenter(false));
	}

	@Test
	public void theCalledUserTakesTheCall() throws Exception {
		VideoCallController.startCall(null, new Contact(new Contact2("Ann", "ann@example.org", "", "ann")));
		ArlMsgVideoCallAnswer yes = new ArlMsgVideoCallAnswer((byte) 0);
		yes.setFromUserId("ann");
		VideoCallController.onVideoMessage(yes);
		assertTrue(session().isInCall());
		assertFalse(VideoCallController.getWaitTimer().isRunning());

		ArlMsgVideoEndOfCall bye = new ArlMsgVideoEndOfCall();
		bye.setFromUserId("ann");
		VideoCallController.onVideoMessage(bye);
		assertFalse(VideoCallController.isCallActive());
	}

	@Test
	public void anIncomingCallCanBeDeclined() {
		ArlMessageQueryCall call = new ArlMessageQueryCall();
		call.setFromUserId("carl");
		VideoCallController.queryMessage(null, call);
		assertNotNull(VideoCallController.getActiveCall());
		assertTrue(VideoCallController.getActiveCall().isRunning());

		VideoCallController.ensureInstance().onVCRejectClicked();
		assertNull(VideoCallController.getActiveCall());
		assertEquals(1, count(ArlMsgVideoCallAnswer.class, "carl"));
	}

	@Test
	public void anIncomingCallNobodyAnswersTellsTheCallerSo() {
		ArlMessageQueryCall call = new ArlMessageQueryCall();
		call.setFromUserId("dana");
		VideoCallController.queryMessage(null, call);
		// the ring timer runs out: the caller hears no answer, then cancel and end of call
		VideoCallController.getActiveCall().getActionListeners()[0].actionPerformed(null);
		assertEquals(1, count(ArlMsgVideoCallAnswer.class, "dana"));
		assertEquals(1, count(ArlMsgVideoCallCancel.class, "dana"));
		assertEquals(1, count(ArlMsgVideoEndOfCall.class, "dana"));
	}
}
