package arel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import arel.ui.SeeUMainFrame;

import java.io.File;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start as main runs it: the main frame comes up with the login view, and another start's
 * signal on port 7676 brings it back to the front (needs a display).
 */
public class SeeUApplicationStartTest {

	private static SeeUMainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		SeeUApplication.main(new String[0]);
		frame = SeeUApplication.getMainFrame();
	}

	private static boolean showing() throws Exception {
		for (int i = 0; i < 100; i++) {
			boolean[] shown = new boolean[1];
			SwingUtilities.invokeAndWait(() -> shown[0] = frame.isShowing() && frame.getLoginPage().isShowing());
			if (shown[0]) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	@Test
	public void mainShowsTheMainFrameWithTheLoginView() throws Exception {
		assertNotNull("main made the main frame", frame);
		assertTrue("the main frame shows the login view", showing());
	}

	@Test
	public void anotherStartsSignalBringsTheFrameBack() throws Exception {
		assertTrue(showing());
		SwingUtilities.invokeAndWait(() -> frame.setVisible(false));
		// what a second start sends when it finds the port taken
		Socket socket = new Socket(InetAddress.getLoopbackAddress(), 7676);
		ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
		out.writeObject(new AppUp());
		out.close();
		assertTrue("the signal shows the main frame again", showing());
	}
}
