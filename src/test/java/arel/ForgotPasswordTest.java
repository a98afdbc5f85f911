package arel;

import static arel.Components.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.ui.LineMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The forgot-password window: a user id of the wrong length is refused with a message and nothing
 * is sent; the application's listener asks the web service, and a service that cannot be reached
 * ends in the window's failure message (needs a display).
 */
public class ForgotPasswordTest {

	private static boolean errorShown(final ForgotPassword window) throws Exception {
		final boolean[] shown = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				shown[0] = ((LineMessage) field(window, "lineErrorMessage")).isVisible();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return shown[0];
	}

	@Test
	public void aShortIdIsRefusedAndAnUnreachableServiceEndsInTheFailureMessage() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		final ArrayList<String> sent = new ArrayList<String>();
		final ForgotPassword[] window = new ForgotPassword[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				window[0] = ForgotPassword.getForgotPassword();
				window[0].setForgotPasswordListener((id, email) -> sent.add(id));
				((JTextField) field(window[0], "txtUserID")).setText("abc");
				((JTextField) field(window[0], "txtEMail")).setText("john@example.org");
				window[0].onGetPasswordClick();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertTrue("a short id is told", errorShown(window[0]));
		assertEquals("nothing is sent", 0, sent.size());

		SwingUtilities.invokeAndWait(() -> {
			try {
				((LineMessage) field(window[0], "lineErrorMessage")).setVisible(false);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		SeeUApplication.getForgotPasswordListener().submit("johnsmith", "john@example.org");
		for (int i = 0; i < 250 && !errorShown(window[0]); i++) {
			Thread.sleep(100);
		}
		assertTrue("the failed request is told", errorShown(window[0]));
	}
}
