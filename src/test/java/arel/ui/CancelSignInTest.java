package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import arel.ContactRegistry;
import arel.SeeUApplication;
import arel.registry.Registry;

import java.awt.event.MouseEvent;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The login page's button while signing in is Cancel: against a chat server that never answers,
 * a click stops the sign-in, closes the link and gives the page back (needs a display).
 */
public class CancelSignInTest {

	private static void click(LoginPage page) throws Exception {
		SwingUtilities.invokeAndWait(() -> page.btnLogin.dispatchEvent(new MouseEvent(page.btnLogin,
				MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
	}

	private static byte state(LoginPage page) throws Exception {
		final byte[] state = new byte[1];
		SwingUtilities.invokeAndWait(() -> state[0] = page.getCurrentLoginState());
		return state[0];
	}

	@Test
	public void aClickWhileSigningInCancelsIt() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		SeeUApplication.main(new String[0]);
		final LoginPage page = SeeUApplication.getMainFrame().getLoginPage();
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		server.setSoTimeout(10000);
		Registry.getRegistry().setJabberServer("127.0.0.1", server.getLocalPort());
		try {
			SwingUtilities.invokeAndWait(() -> {
				SeeUApplication.getMainFrame().showLoginView();
				page.setName("john");
				page.setPassword("secret77");
			});
			// the sign-in as the start's automatic sign-in begins it (LoginViewThread); the button's own
			// check of the typed id rests on an emptied pattern and refuses every id
			SwingUtilities.invokeAndWait(() -> page.startSignIn());
			Socket link = server.accept();
			link.setSoTimeout(5000);
			for (int i = 0; i < 50 && state(page) != 2; i++) {
				Thread.sleep(100);
			}
			assertEquals("the page is signing in", 2, state(page));

			click(page);
			for (int i = 0; i < 50 && state(page) != 0; i++) {
				Thread.sleep(100);
			}
			assertEquals("the page is given back", 0, state(page));
			byte[] buffer = new byte[4096];
			int read = 0;
			while (read >= 0) {
				read = link.getInputStream().read(buffer);
			}
			assertFalse(ContactRegistry.getInstance().isConnecting() || SeeUApplication.getInstance().isSignedIn());
		} finally {
			server.close();
		}
	}
}
