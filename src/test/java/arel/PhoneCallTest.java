package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A call to a phone number asks the web service how long it may last; with no web service on
 * this machine the call window tells the number gave no response and the call is given up
 * (needs a display).
 */
public class PhoneCallTest {

	@Test
	public void aPhoneCallWithNoWebServiceEndsInNoResponse() throws Exception {
		File home = Files.createTempDirectory("arel-phone").toFile();
		System.setProperty("user.home", home.getPath());
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Registry.getRegistry().setJabberServer("127.0.0.1", closed.getLocalPort());
		ContactRegistry.getInstance().login("john", "secret77", (byte) 2);

		String number = "+15550100";
		VideoCallController.setCurrentNumber(number);
		VideoCallController.startCall(null, null);
		VideoCallController controller = VideoCallController.getInstance();
		assertEquals(number, VideoCallController.getDialedNumber(controller));
		assertEquals(CallSession.STATE_CALLING, VideoCallController.getCallSession(controller).getState());

		for (int i = 0; i < 600 && VideoCallController.getDefaultNumber() != null; i++) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(() -> { });
		assertNull("the call's number is given up", VideoCallController.getDefaultNumber());
		assertFalse(VideoCallController.isCalling(controller));
		boolean noResponse = false;
		for (StatusMessage m : VideoCallController.getVideoCallWindow().getMessageList()) {
			noResponse |= m.isAbout(number) && m.getType() == StatusMessage.ALERT;
		}
		assertTrue("the window tells the number gave no response", noResponse);
		controller.finishCall(0);
	}
}
