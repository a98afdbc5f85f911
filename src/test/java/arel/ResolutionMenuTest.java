package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The call window's resolution button shows the resolution menu; a mode picked there restarts the
 * camera at that mode's size, which the local preview then shows (needs a display).
 */
public class ResolutionMenuTest {

	private static AbstractButton resolutionButton(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof AbstractButton)
				for (ActionListener l : ((AbstractButton) c).getActionListeners())
					if (l instanceof VideoCallStartListener)
						return (AbstractButton) c;
			AbstractButton found = c instanceof Container ? resolutionButton((Container) c) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(20);
	}

	@Test
	public void aPickedModeRestartsTheCameraAtItsSize() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-resolution").toString());
		try {
			VideoCallController.startCall(null, new Contact(new Contact2("Bob", "bob@example.org", "", "bob")));
			SwingUtilities.invokeAndWait(() -> { });
			VideoPanel preview = VideoCallController.getInstance().getVideoPanel();
			waitFor(() -> preview.getFrame() != null);
			assertEquals(os.media.video.Camera.CIF.width, preview.getFrame().getWidth());

			AbstractButton button = resolutionButton(VideoCallController.getVideoCallWindow());
			assertNotNull(button);
			SwingUtilities.invokeAndWait(() -> button.getActionListeners()[0].actionPerformed(null));
			waitFor(() -> VideoRenderMode.allModes() != null && !VideoRenderMode.allModes().isEmpty());
			VideoRenderMode menu = VideoRenderMode.allModes().get(0);
			// the menu marks the saved setting's mode (the small one) as current: pick the normal one, then the small
			SwingUtilities.invokeAndWait(() -> VideoRenderMode.menuItems(menu)[0].doClick());
			assertEquals(0, VideoRenderMode.currentResolution());
			SwingUtilities.invokeAndWait(() -> VideoRenderMode.menuItems(menu)[3].doClick());
			waitFor(() -> preview.getFrame().getWidth() == os.media.video.Camera.QCIF.width);
			assertEquals(os.media.video.Camera.QCIF.width, preview.getFrame().getWidth());
		} finally {
			VideoCallController.ensureInstance().finishCall(0);
			SwingUtilities.invokeAndWait(() -> { });
		}
	}

	@Test
	public void aMenuChangedToAModeMarksThatMode() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-resolution").toString());
		VideoRenderMode menu = new VideoRenderMode();
		arel.ui.MessengerMenuItem[] items = VideoRenderMode.menuItems(menu);
		menu.changeResolutionMenuTo(3);
		menu.changeResolutionMenuTo(1);
		menu.destroy(); // the menus are kept in a list of the class: the other case finds the window's
		assertTrue(items[1].isSelected());
		assertFalse(items[0].isSelected());
	}
}
