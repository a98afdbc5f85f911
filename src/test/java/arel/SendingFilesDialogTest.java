package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Sending files when the web service does not answer (its setting names this machine, where
 * nothing listens): the upload fails, the sending ends with the failure sound and no notice goes
 * to the receivers; the sending window keeps the size it is made with (needs a display).
 */
public class SendingFilesDialogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void anUploadWithNoServiceEndsInTheFailure() throws Exception {
		File file = tmp.newFile("notes.txt");
		FileWriter out = new FileWriter(file);
		out.write("some notes");
		out.close();
		final ArrayList files = new ArrayList();
		files.add(new FileEntry2(file));
		final ArrayList receivers = new ArrayList();
		receivers.add(new Contact2("ann", "ann@test", "", "ann"));
		final ArrayBlockingQueue<Integer> sounds = new ArrayBlockingQueue<Integer>(4);
		final SendingFilesDialog[] dialog = new SendingFilesDialog[1];
		SwingUtilities.invokeAndWait(() -> {
			dialog[0] = new SendingFilesDialog(files, receivers, "for you");
			dialog[0].addSoundNotifyListener(value -> sounds.add(value));
			dialog[0].setVisible(true);
			dialog[0].startSending();
		});
		Integer sound = sounds.poll(60, TimeUnit.SECONDS);
		assertEquals(Integer.valueOf(13), sound);
		assertFalse(dialog[0].isSent());
		SwingUtilities.invokeAndWait(() -> dialog[0].setVisible(false));
	}

	@Test
	public void theSendingWindowIsNotResizable() throws Exception {
		File file = tmp.newFile("notes.txt");
		final ArrayList files = new ArrayList();
		files.add(new FileEntry2(file));
		final ArrayList receivers = new ArrayList();
		receivers.add(new Contact2("ann", "ann@test", "", "ann"));
		final boolean[] resizable = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			SendingFilesDialog dialog = new SendingFilesDialog(files, receivers, "for you");
			dialog.setVisible(true);
			resizable[0] = dialog.isResizable();
			dialog.setVisible(false);
		});
		assertFalse(resizable[0]);
	}
}
