package arel;

import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The window of a shared desktop keeps beside the call bar, on the bar's side, when it leaves full
 * screen (needs a display).
 */
public class ReceiverDesktopWindowTest {

	private ReceiverDesktopWindow window;

	@Test
	public void leavingFullScreenKeepsBesideTheBarOnTheLeft() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-sharing").toString());
		VideoCallWindow call = VideoCallController.ensureInstance().openWindow();
		try {
			SwingUtilities.invokeAndWait(() -> {
				call.onSwitchToBarViewClicked();
				call.getCallBar().alignToLeft();
				window = new ReceiverDesktopWindow(new SharingSession("", null));
				window.doSetFullSize();
				window.doSetFitToSize(); // the view box's fit-to-size
			});
			Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
			assertEquals(screen.x + call.getCallBar().getWidth(), window.getX());
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				call.getCallBar().alignToRight();
				window.dispose();
				call.closeCallWindow();
			});
		}
	}
}
