package arel;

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

/**
 * The received-files window of the main frame's menu: it opens, and its build ends where its parts are
 * placed under hidden (emptied) layout names, so the button that opens the received files' folder is
 * never made (needs a display).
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
}
