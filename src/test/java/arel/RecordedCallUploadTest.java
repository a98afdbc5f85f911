package arel;

import static arel.Components.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import arel.registry.RecordedFileHistoryItem;
import arel.registry.Registry;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The recorded calls' Upload opens the upload window of the selected file; its Upload sends the file to the web
 * service (none here: the transfer's connect fails and the window keeps its progress) and Close cancels it.
 */
public class RecordedCallUploadTest {

	@Test
	public void theUploadWindowSendsTheSelectedFile() throws Exception {
		File home = Files.createTempDirectory("arel-rec-upload").toFile();
		System.setProperty("user.home", home.getPath());
		File recorded = new File(home, "call");
		Files.write(recorded.toPath(), new byte[1024]);
		ArrayList ids = new ArrayList();
		ids.add("bob");
		Registry.getRegistry().addRecordedFileItem(new RecordedFileHistoryItem(ids, ids, "" + System.currentTimeMillis(),
				"5000", "call-1", (short) 0, recorded.getPath(), 15));
		UploadRecordFileWindow[] window = new UploadRecordFileWindow[1];
		SwingUtilities.invokeAndWait(() -> {
			MRFContent content = new MRFContent(null);
			content.showContentFiles(Registry.getRegistry().getRecordedFilesHistory());
			MRFResultPanel.getResultTable(content.getResultPanel()).setRowSelectionInterval(0, 0);
			MRFResultPanel.uploadSelected(content.getResultPanel()); // Upload
			for (Window w : Window.getWindows()) {
				if (w instanceof UploadRecordFileWindow && w.isVisible()) {
					window[0] = (UploadRecordFileWindow) w;
				}
			}
		});
		assertNotNull(window[0]);
		JProgressBar progress = find(window[0], JProgressBar.class);
		assertFalse(progress.isVisible());
		SwingUtilities.invokeAndWait(() -> UploadRecordFileWindow.onUploadClicked(window[0]));
		assertTrue("the file is being sent", progress.isVisible());
		SwingUtilities.invokeAndWait(window[0]::onCloseClick);
		assertFalse(window[0].isVisible());
	}
}
