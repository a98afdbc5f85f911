package arel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import arel.registry.FileItem;

/**
 * The received-files window of the main frame's menu: it opens, and its build ends where its parts are
 * placed under hidden (emptied) layout names, so the button that opens the received files' folder is
 * never made (needs a display); a row of the files' download window ends as its last download ended.
 */
public class ReceivedFilesWindowTest {

	private static AbstractButton viewFilesButton(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof AbstractButton) {
				for (ActionListener l : ((AbstractButton) c).getActionListeners()) {
					if (l instanceof ViewFilesActionListener) {
						return (AbstractButton) c;
					}
				}
			}
			AbstractButton found = c instanceof Container ? viewFilesButton((Container) c) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void theWindowEndsAtItsHiddenLayoutNames() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-received").toString());
		ManageFiles[] window = new ManageFiles[1];
		SwingUtilities.invokeAndWait(() -> {
			window[0] = ManageFiles.getManageFiles();
			window[0].setVisible(true);
		});
		assertTrue(window[0].isVisible());
		assertSame(window[0], ManageFiles.getManageFiles());
		assertNull("no view-files button", viewFilesButton(window[0]));
		SwingUtilities.invokeAndWait(() -> window[0].setVisible(false));
	}

	@Test
	public void aRowDownloadedAgainAfterAFailureIsDownloaded() {
		FileItem file = new FileItem();
		file.mFileName = "photo.jpg";
		file.mSize = "2048";
		DownloadRow row = new DownloadRow(file);
		row.downloadError(new Exception("connection lost"));
		row.downloadEnded();
		assertFalse(row.isDownloaded());
		row.downloadStarted();
		row.downloadEnded();
		assertTrue(row.isDownloaded());
		assertFalse(row.hasError());
	}
}
