package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.ui.SeeUMainFrame;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Files dropped on a contact or on his chat: the send-files window opens for him with the files in
 * its list (needs a display).
 */
public class DropFilesTest {

	@Test
	public void theDroppedFilesAreListedToSend() throws Exception {
		File home = Files.createTempDirectory("arel-drop").toFile();
		System.setProperty("user.home", home.getPath());
		File notes = new File(home, "notes.txt");
		Files.write(notes.toPath(), "some notes".getBytes("UTF-8"));
		ArrayList files = new ArrayList();
		files.add(notes);
		Contact ann = new Contact(new Contact2("Ann", "ann@example.org", "", "ann"));
		boolean[] taken = new boolean[1];
		SwingUtilities.invokeAndWait(() -> taken[0] = new SeeUMainFrame().doSendFilesOnDrop(ann, files));
		assertTrue(taken[0]);
		SendFilesPanel panel = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof SendFilesPanel && w.isVisible()) {
				panel = (SendFilesPanel) w;
			}
		}
		ArrayList listed = panel.getListFiles().getFilesList();
		assertEquals(1, listed.size());
		SendFilesPanel shown = panel;
		SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
	}
}
