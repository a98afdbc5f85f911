package arel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Parts of the call window that its owners make: the scene's call list cancels a dropped call
 * through the window, the window makes its banner's browser once it is shown, its save dialog
 * takes the window's file filter, and the program's combo looks (the shared desktop's view box, the
 * phone type box) size a box to the items it holds (run under Xvfb).
 */
public class CallWindowPartsTest {
	private VideoCallController controller;
	private VideoCallWindow window;

	@Before
	public void openCall() throws Exception {
		controller = VideoCallController.ensureInstance();
		SwingUtilities.invokeAndWait(() -> {
			window = controller.openWindow();
			window.setVisible(true);
			window.updateCallState(CallSession.STATE_CONNECTED);
		});
	}

	@After
	public void closeCall() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.closeCallWindow());
	}

	@Test
	public void aDroppedPhoneCallIsCancelledInTheWindow() {
		VCMovieScene scene = controller.mScene;
		assertNotNull(scene);
		VideoCallController.setCurrentNumber("5551234");
		new CallItem(scene.getPhoneCalls(), (short) 0, (short) 0, "5551234", "", (Contact) null, "5551234", (byte) 5)
				.drop();
		assertNull(VideoCallController.getDefaultNumber());
	}

	@Test
	public void theShownWindowMakesItsBannerBrowser() throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!VideoCallWindow.getBrowserPanel(window).isCreated() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(VideoCallWindow.getBrowserPanel(window).isCreated());
	}

	@Test
	public void theSaveDialogTakesTheWindowsFileFilter() {
		assertTrue(window.fileChooser.getFileFilter() instanceof VideoFileFilter);
	}

	@Test
	public void aComboGrowsToAWiderItemAddedAfterItWasMeasured() {
		JComboBox view = new JComboBox(new Object[] { "Fit" });
		view.setUI(new CustomComboBoxUI());
		JComboBox type = new JComboBox(new Object[] { "Home" });
		type.setUI(new arel.ui.CustomComboBoxUI());
		for (JComboBox box : new JComboBox[] { view, type }) {
			int width = box.getPreferredSize().width;
			box.addItem("The actual size of the shared desktop");
			assertTrue(box.getUI().getClass().getName(), box.getPreferredSize().width > width);
		}
	}
}
