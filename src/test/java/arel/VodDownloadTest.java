package arel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import arel.registry.ReceivedMessageHistoryItem;
import arel.vod.VodReceiveMessageDialog;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A received message not read yet, opened from the message history, is downloaded in the receive dialog; with no
 * web service the dialog ends in its download error and its button closes it (needs a display).
 */
public class VodDownloadTest {

	@BeforeClass
	public static void setHome() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-vod-download").toString());
	}

	private static JProgressBar progressOf(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof JProgressBar) {
				return (JProgressBar) c;
			}
			if (c instanceof Container && progressOf((Container) c) != null) {
				return progressOf((Container) c);
			}
		}
		return null;
	}

	@Test
	public void aFailedDownloadShowsItsErrorAndCloses() throws Exception {
		long now = System.currentTimeMillis();
		ReceivedMessageHistoryItem item = new ReceivedMessageHistoryItem("{m1}", "bob", "hello", now, "" + now, 1000,
				false, null);
		VodDownloadController controller = VodDownloadController.getInstance();
		assertTrue(controller.enqueueReceived(item));
		VodReceiveMessageDialog dialog = null;
		for (int i = 0; i < 250 && (dialog == null || progressOf(dialog).isVisible()); i++) {
			Thread.sleep(20);
			dialog = VodDownloadController.getDialog(controller);
		}
		assertNotNull(dialog);
		assertTrue(dialog.isVisible());
		assertFalse("the download ended in its error", progressOf(dialog).isVisible());
		VodReceiveMessageDialog shown = dialog;
		SwingUtilities.invokeAndWait(shown::onCancelClicked);
		assertFalse(shown.isVisible());
	}

	@Test
	public void thePlayOfARecordedMessagesNoticeOpensTheDownload() throws Exception {
		VodDownloadController controller = VodDownloadController.getInstance();
		VodReceiveMessageDialog before = VodDownloadController.getDialog(controller);
		ArlMsg notice = ArlMsg.fromPayload("bob", new ArlMsgRecordedMessage("{m2}", "hi", 1000L).getMessageXml());
		SwingUtilities.invokeAndWait(() -> VideoCallController.ensureInstance().onPopupWindowLinkClik(notice));
		for (int i = 0; i < 250 && VodDownloadController.getDialog(controller) == before; i++) {
			Thread.sleep(20);
		}
		assertNotNull(VodDownloadController.getDialog(controller));
		assertTrue(VodDownloadController.getDialog(controller) != before);
	}
}
