package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import arel.registry.Registry;
import arel.ui.SeeUMainFrame;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The automatic sign-in of the start: with the login remembered and automatic sign-in chosen, the
 * started program signs in by itself; the chat server here closes the connection, so it ends on the
 * login page (needs a display).
 */
public class AutoSignInTest {

	@Test
	public void theStartSignsInByItself() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		final AtomicInteger accepted = new AtomicInteger();
		new Thread() {
			public void run() {
				try {
					Socket client = server.accept();
					accepted.incrementAndGet();
					client.close();
				} catch (Exception e) {
				}
			}
		}.start();
		Registry registry = Registry.getRegistry();
		registry.setJabberServer("127.0.0.1", server.getLocalPort());
		registry.setJabberUserId("john");
		registry.setJabberUserPwd("secret77");
		registry.setRemembeUsrAndPwdFlag("true");
		registry.setAutoLoginFlag("true");
		try {
			// the launcher hands the program an argument of its own
			SeeUApplication.main(new String[] { "-psn_0_1" });
			final SeeUMainFrame frame = SeeUApplication.getMainFrame();
			final byte[] state = { -1 };
			for (int i = 0; i < 100 && (accepted.get() == 0 || state[0] != 0); i++) {
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(() -> state[0] = frame.getLoginPage().getCurrentLoginState());
			}
			assertEquals("the start signed in with the remembered login", 1, accepted.get());
			assertEquals("the failed sign-in ends on the login page", 0, state[0]);
			assertFalse(SeeUApplication.getInstance().isSignedIn());
		} finally {
			server.close();
		}
	}
}
