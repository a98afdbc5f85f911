package arel.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import arel.Config;
import arel.ContactRegistry;
import arel.SeeUApplication;
import arel.StreamError;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The signed-in session and its end: when the chat-server link reports the sign-in, the
 * application is signed in and keeps its presence; when the server says the user signed in on
 * another computer, the session ends and the login page tells so (needs a display).
 */
public class SessionEndTest {

	@Test
	public void signingInElsewhereEndsTheSessionOnTheLoginPage() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		SeeUApplication.main(new String[0]);
		SeeUApplication app = SeeUApplication.getInstance();
		LoginPage page = SeeUApplication.getMainFrame().getLoginPage();
		ContactRegistry session = ContactRegistry.getInstance();
		SeeUApplication.prepareLogin();

		// what the link calls once the server accepted the sign-in
		session.onConnected();
		assertTrue(app.isSignedIn());
		assertTrue(SeeUApplication.getPresenceService().isStarted());
		assertNull(page.imSignInOther);

		session.onStreamError(new StreamError(Config.ERROR_ELSEWHERE, false, true));
		for (int i = 0; i < 50 && page.imSignInOther == null; i++) {
			Thread.sleep(100);
		}
		assertFalse(app.isSignedIn() || session.isLoggedIn());
		assertFalse(SeeUApplication.getPresenceService().isStarted());
		assertNotNull("the login page tells the user signed in elsewhere", page.imSignInOther);
		assertNull(page.imConnectionLost);
	}
}
