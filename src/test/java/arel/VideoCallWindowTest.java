package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The call window's own jobs: the call controls, the notices of the status line, the notice window that
 * closes by itself, the call bar it shrinks to and the snapshot it keeps (needs a display).
 */
public class VideoCallWindowTest {

	private static VideoCallWindow window;

	@BeforeClass
	public static void open() throws Exception {
		File home = Files.createTempDirectory("arel-window").toFile();
		System.setProperty("user.home", home.getPath());
		SwingUtilities.invokeAndWait(() -> window = new VideoCallWindow(new VideoCallController()));
	}

	private static void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (ActionListener l : button.getActionListeners()) {
				l.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""));
			}
		});
		Thread.sleep(300);
	}

	@Test
	public void theControlsMuteAndUnmute() throws Exception {
		VideoCallWindow$VideoCallController controls = window.getControls();
		click(VideoCallWindow$VideoCallController.getBtnMicrophone(controls));
		assertTrue(window.isMicrophoneMuted());
		click(VideoCallWindow$VideoCallController.getBtnSpeakers(controls));
		assertTrue(window.isSpeakersMuted());
		click(VideoCallWindow$VideoCallController.getBtnMicrophone(controls));
		assertFalse(window.isMicrophoneMuted());
	}

	@Test
	public void noticesAboutAUserLeaveWithHim() {
		window.showCallingMessage("bob", "Bob");
		window.showStatusMessage("up");
		window.hideCallingMessage("bob", "Bob");
		assertEquals(1, window.getMessageList().size());
		assertEquals("up", window.getMessageList().get(0).getText());
		window.removeAllMessages();
		assertTrue(window.getMessageList().isEmpty());
	}

	@Test
	public void closingTheMessageBarHidesTheQueuedNotices() {
		window.showStatusMessage("one");
		window.showStatusMessage("two");
		VideoCallWindow$StatusArea.handleCloseMessageClicked(VideoCallWindow.getStatusArea(window));
		assertEquals(2, window.getMessageList().size());
		window.removeAllMessages();
	}

	@Test
	public void aNoticeShownAgainStillClosesByItself() throws Exception {
		VCNotifyWindow notice = new VCNotifyWindow((short) 3, null);
		SwingUtilities.invokeAndWait(() -> notice.showNotifyWindow((java.awt.Point) null));
		SwingUtilities.invokeAndWait(() -> notice.showNotifyWindow((java.awt.Point) null));
		for (int i = 0; i < 240 && notice.isVisible(); i++)
			Thread.sleep(50);
		assertFalse("the notice closes after its 10 seconds", notice.isVisible());
	}

	@Test
	public void theCallShrinksToTheBarAndBack() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.setVisible(true));
		SwingUtilities.invokeAndWait(() -> window.onSwitchToBarViewClicked());
		assertTrue(window.isVideoCallBarVisible());
		assertFalse(window.isVisible());
		java.lang.reflect.Field menu = VideoCallBar.class.getDeclaredField("mMenu"); // the bar's menu: close bar
		menu.setAccessible(true);
		for (java.awt.Component item : ((VCBarPopupMenu) menu.get(window.getCallBar())).getComponents())
			if (item instanceof JMenuItem && ((JMenuItem) item).getActionListeners()[0] instanceof CloseBarListener)
				click((JMenuItem) item);
		assertFalse(window.isVideoCallBarVisible());
		assertTrue(window.isVisible());
		SwingUtilities.invokeAndWait(() -> window.closeCallWindow());
	}

	@Test
	public void theInviteButtonOpensTheAddPeopleWindow() throws Exception {
		java.lang.reflect.Field bar = VideoCallWindow.class.getDeclaredField("mMenuPanel"); // the window's menu bar
		bar.setAccessible(true);
		for (java.awt.Component c : ((java.awt.Container) bar.get(window)).getComponents())
			if (c instanceof AbstractButton && ((AbstractButton) c).getActionListeners()[0] instanceof InviteLinkListener)
				click((AbstractButton) c);
		boolean shown = false;
		for (java.awt.Window w : java.awt.Window.getWindows())
			shown |= w instanceof VCAddContactWindow && w.isVisible();
		assertTrue(shown);
	}

	@Test
	public void aSnapshotIsWrittenWhereTheUserChose() throws Exception {
		File file = new File(Files.createTempDirectory("arel-snap").toFile(), "shot.png");
		window.fileChooser.setSelectedFile(file);
		// what SnapshotTask hands on; the chooser's dialog is answered by the test
		BufferedImage picture = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
		java.lang.reflect.Field pending = VideoCallWindow.class.getDeclaredField("mPendingImage");
		pending.setAccessible(true);
		pending.set(window, picture);
		window.onApproveSelection();
		assertEquals(8, ImageIO.read(file).getWidth());
	}
}
