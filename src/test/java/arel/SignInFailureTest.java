package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * The login page's sign-in against a chat server that closes the connection: the session's link
 * fails, and the login page leaves its signing-in state with its failure banner (needs a display).
 */
public class SignInFailureTest {

	private static byte loginState(final SeeUMainFrame frame) throws Exception {
		final byte[] state = new byte[1];
		SwingUtilities.invokeAndWait(() -> state[0] = frame.getLoginPage().getCurrentLoginState());
		return state[0];
	}

	@Test
	public void signInToAServerThatClosesEndsInTheBanner() throws Exception {
		if (SeeUApplication.getInstance() == null) {
			File home = Files.createTempDirectory("arel-home").toFile();
			System.setProperty("user.home", home.getPath());
			SeeUApplication.main(new String[0]);
		}
		final SeeUMainFrame frame = SeeUApplication.getMainFrame();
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
		String address = registry.getJabberServerAddress();
		int port = registry.getJabberServerPort();
		registry.setJabberServer("127.0.0.1", server.getLocalPort());
		try {
			SwingUtilities.invokeAndWait(() -> {
				frame.showLoginView();
				frame.getLoginPage().startSignIn();
			});
			for (int i = 0; i < 100 && loginState(frame) != 0; i++) {
				Thread.sleep(100);
			}
			assertEquals("the failed sign-in ends the page's signing-in state", 0, loginState(frame));
			assertEquals(1, accepted.get());
			assertTrue(!ContactRegistry.getInstance().isConnecting() && !SeeUApplication.getInstance().isSignedIn());
		} finally {
			registry.setJabberServer(address, port);
			server.close();
		}
	}
}
