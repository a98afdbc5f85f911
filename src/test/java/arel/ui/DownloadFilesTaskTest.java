package arel.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import arel.ArlMsg;
import arel.ArlMsgSendFiles;
import arel.MFDownloadFiles;
import arel.SeeUApplication;
import arel.registry.FileItem;
import arel.registry.FileTime;
import arel.registry.Registry;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A notice of files that came, as the started program's main frame gets it: the files join the
 * received-files history and their popup shows; the popup's download link opens the download window,
 * whose build ends where it places its parts under a hidden (emptied) layout name, so it holds no file
 * list and no download starts (needs a display).
 */
public class DownloadFilesTaskTest {

	private static <T> T find(Class<T> type) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isVisible()) {
					return type.cast(w);
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	private static Window popup() throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w.getClass().getName().equals("arel.SendFilesMessage") && w.isVisible()) {
					return w;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** The popup's download link: the component whose mouse listener is the popup's. */
	private static Component downloadLink(Container root) {
		for (Component c : root.getComponents()) {
			for (MouseListener l : c.getMouseListeners()) {
				if (l.getClass().getName().equals("arel.SendFilesMouseAdapter")) {
					return c;
				}
			}
			Component found = c instanceof Container ? downloadLink((Container) c) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static ArrayList<Component> allComponents(Container root) {
		ArrayList<Component> all = new ArrayList<Component>();
		for (Component c : root.getComponents()) {
			all.add(c);
			if (c instanceof Container) {
				all.addAll(allComponents((Container) c));
			}
		}
		return all;
	}

	@Test
	public void aNoticeOfFilesShowsItsPopupWhoseLinkOpensTheDownload() throws Exception {
		File home = Files.createTempDirectory("arel-incoming").toFile();
		System.setProperty("user.home", home.getPath());
		SeeUApplication.main(new String[0]);
		SeeUMainFrame frame = SeeUApplication.getMainFrame();

		FileItem file = new FileItem();
		file.mFileName = "photo.jpg";
		file.mSize = "2048";
		ArrayList<FileItem> files = new ArrayList<FileItem>();
		files.add(file);
		String id = "notice-test-" + System.nanoTime();
		ArlMsgSendFiles sent = new ArlMsgSendFiles(id, "a photo", FileTime.systimeToFiletime(System.currentTimeMillis()),
				"2 KB", "2048", files);
		ArlMsg notice = ArlMsg.fromPayload("ann@test", sent.getMessageXml());
		SwingUtilities.invokeAndWait(() -> frame.onMessage(notice));
		assertNotNull("the files joined the history", Registry.getRegistry().getFileDownloadedHistoryItem(id));

		Window popup = popup();
		assertNotNull("the files' popup shows", popup);
		Component link = downloadLink(popup);
		assertNotNull(link);
		SwingUtilities.invokeAndWait(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_RELEASED,
				System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1)));

		MFDownloadFiles window = find(MFDownloadFiles.class);
		assertNotNull("the download window is open", window);
		for (Component c : allComponents(window)) {
			assertNull("the window's build ends at its hidden layout name, before the file list",
					c instanceof JTable ? c : null);
		}
	}
}
