package arel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * The call window's record button starts the call's recording: it makes the recording's work folder
 * and ends where it opens its files, whose names are hidden (emptied) strings (needs a display).
 */
public class CallRecordingTest {

	private static AbstractButton recordButton(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof AbstractButton)
				for (ActionListener l : ((AbstractButton) c).getActionListeners())
					if (l instanceof VideoCallWindowRecordListener)
						return (AbstractButton) c;
			AbstractButton found = c instanceof Container ? recordButton((Container) c) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void theRecordButtonStartsTheRecordingThatEndsAtItsHiddenFileNames() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-record").toString());
		try {
			VideoCallController.startCall(null, new Contact(new Contact2("Bob", "bob@example.org", "", "bob")));
			SwingUtilities.invokeAndWait(() -> { });
			AbstractButton record = recordButton(VideoCallController.getVideoCallWindow());
			assertNotNull(record);
			File temp = new File(Registry.getRegistry().getTempRecordedFilesStorage());
			SwingUtilities.invokeAndWait(() -> record.getActionListeners()[0].actionPerformed(null));
			// the recording's work folder is made; its files' names are hidden, so opening them ends it
			assertTrue(temp.isDirectory() && temp.list().length == 1);
			assertFalse(VideoCallController.isRecording());
		} finally {
			VideoCallController.ensureInstance().finishCall(0);
			SwingUtilities.invokeAndWait(() -> { });
		}
	}
}
