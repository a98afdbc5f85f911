package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import arel.ui.SeeUMainFrame;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Files dropped on a contact or on his chat, with a paid package: the drop's check keeps their folder for
 * the file dialog, then ends at its folder test, whose name suffix is a hidden (emptied) string that every
 * name ends with, so each file counts as a folder: its message shows and no send-files window opens
 * (needs a display).
 */
public class DropFilesTest {

	@Test
	public void theDropsCheckEndsAtItsFolderTest() throws Exception {
		File home = Files.createTempDirectory("arel-drop").toFile();
		System.setProperty("user.home", home.getPath());
		File notes = new File(home, "notes.txt");
		Files.write(notes.toPath(), "some notes".getBytes("UTF-8"));
		ArrayList files = new ArrayList();
		files.add(notes);
		PaidPackage.set("mMaxFileSizeForUpload", Integer.valueOf(25));
		Contact ann = new Contact(new Contact2("Ann", "ann@example.org", "", "ann"));
		// the refusal is a modal message box: it is closed once it shows
		final AtomicBoolean refused = new AtomicBoolean();
		Thread closer = new Thread() {
			public void run() {
				for (int i = 0; i < 100 && !refused.get(); i++) {
					for (final Window window : Window.getWindows()) {
						if (window instanceof MessageBox && window.isVisible()) {
							refused.set(true);
							SwingUtilities.invokeLater(() -> window.setVisible(false));
						}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		closer.start();
		boolean[] taken = new boolean[1];
		SwingUtilities.invokeAndWait(() -> taken[0] = new SeeUMainFrame().doSendFilesOnDrop(ann, files));
		closer.join();
		assertEquals("the package check let the files on", home.getPath(), Registry.getRegistry().getPathToSelectSendFiles());
		assertTrue("the folder test's message showed", refused.get());
		assertFalse(taken[0]);
		for (Window w : Window.getWindows()) {
			assertFalse("no send-files window", w instanceof SendFilesPanel && w.isVisible());
		}
	}
}
