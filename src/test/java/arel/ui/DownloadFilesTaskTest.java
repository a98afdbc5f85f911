package arel.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import arel.ArlMsgSendFiles;
import arel.MFDownloadFiles;
import arel.registry.FileItem;
import arel.registry.FileTime;
import arel.registry.Registry;

import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A notice of files that came: the files join the received-files history and their download
 * window opens; the window's build ends where it places its parts under a hidden (emptied)
 * layout name, so it holds no file list and no download starts (needs a display).
 */
public class DownloadFilesTaskTest {

	@Test
	public void aNoticeOfFilesJoinsTheHistoryAndOpensTheDownload() throws Exception {
		FileItem file = new FileItem();
		file.mFileName = "photo.jpg";
		file.mSize = "2048";
		ArrayList<FileItem> files = new ArrayList<FileItem>();
		files.add(file);
		final String id = "notice-test-" + System.nanoTime();
		ArlMsgSendFiles notice = new ArlMsgSendFiles(id, "a photo", FileTime.systimeToFiletime(System.currentTimeMillis()),
				"2 KB", "2048", files);
		notice.setUserId("ann@test");
		Registry registry = Registry.getRegistry();
		try {
			SwingUtilities.invokeAndWait(new DownloadFilesTask(null, notice));
			assertNotNull("the files joined the history", registry.getFileDownloadedHistoryItem(id));
			MFDownloadFiles window = null;
			for (Window w : Window.getWindows()) {
				if (w instanceof MFDownloadFiles && w.isVisible()) {
					window = (MFDownloadFiles) w;
				}
			}
			assertNotNull("the download window is open", window);
			JTable table = null;
			for (java.awt.Component c : allComponents(window)) {
				if (c instanceof JTable) {
					table = (JTable) c;
				}
			}
			assertNull("the window's build ends at its hidden layout name, before the file list", table);
			final MFDownloadFiles shown = window;
			SwingUtilities.invokeAndWait(() -> shown.dispose());
		} finally {
			registry.removeDownloadedFilesHistoryItem(id);
		}
	}

	private static ArrayList<java.awt.Component> allComponents(java.awt.Container root) {
		ArrayList<java.awt.Component> all = new ArrayList<java.awt.Component>();
		for (java.awt.Component c : root.getComponents()) {
			all.add(c);
			if (c instanceof java.awt.Container) {
				all.addAll(allComponents((java.awt.Container) c));
			}
		}
		return all;
	}
}
