package arel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.ReceivedMessagesHistoryCollection;
import arel.registry.Registry;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import org.junit.Test;

/**
 * A received message already downloaded and played, opened again from the message history, goes to the player
 * without a new download; it ends where the player's folder is looked up under a hidden (empty) property name.
 */
public class VodPlayTest {

	@Test
	public void aDownloadedMessageGoesToThePlayerThatEndsAtItsHiddenFolderName() throws Exception {
		File home = Files.createTempDirectory("arel-vod-play").toFile();
		System.setProperty("user.home", home.getPath());
		File history = new File(home, ".arel/history");
		history.mkdirs();
		ReceivedMessagesHistoryCollection received = new ReceivedMessagesHistoryCollection();
		long now = System.currentTimeMillis();
		received.add(new ReceivedMessageHistoryItem("{m3}", "bob", "hi", now, "" + now, 1000, false, null));
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(history, "ReceivedMessages.ser")))) {
			out.writeObject(received);
		}
		File downloaded = File.createTempFile("message", "", home);
		// what a finished download leaves in the history: the message played, and its file
		Registry registry = Registry.getRegistry();
		registry.updateReceivedMessageHistoryItem("{m3}", true, false);
		registry.setPathToReceivedMessageHistoryItem("{m3}", downloaded.getPath());
		ReceivedMessageHistoryItem item = (ReceivedMessageHistoryItem) registry.getUpdatedReceivedMessagesCollection().get(0);

		VodDownloadController controller = VodDownloadController.getInstance();
		assertTrue(controller.enqueueReceived(item));
		for (int i = 0; i < 50 && !VodDownloadController.getPendingDownloads(controller).containsKey("{m3}"); i++) {
			Thread.sleep(20);
		}
		Thread.sleep(300);
		assertNull("no download is started for it", VodDownloadController.getDialog(controller));
		for (Window w : Window.getWindows()) {
			assertTrue("the player window does not open", !(w instanceof VodPlayerWindow) || !w.isVisible());
		}
		assertTrue(VodDownloadController.getPendingDownloads(controller).containsKey("{m3}"));
	}
}
