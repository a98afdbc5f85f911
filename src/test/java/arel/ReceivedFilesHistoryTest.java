package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.registry.FileDownloadedHistoryItem;
import arel.registry.FileItem;
import arel.registry.FileTime;
import arel.registry.Registry;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The list of the received-files history shows the groups of files the Registry keeps (needs a
 * display).
 */
public class ReceivedFilesHistoryTest {

	@Test
	public void theHistoryListsTheRegistrysItems() throws Exception {
		FileItem file = new FileItem();
		file.mFileName = "notes.txt";
		file.mSize = "1200";
		ArrayList files = new ArrayList();
		files.add(file);
		final String id = "history-test-" + System.nanoTime();
		final Registry registry = Registry.getRegistry();
		registry.addDownloadedFilesHistoryItem(new FileDownloadedHistoryItem(id, "ann@test", "the notes",
				FileTime.systimeToFiletime(System.currentTimeMillis()), files, "1 KB", "1200"));
		try {
			final MFResultModel[] model = new MFResultModel[1];
			SwingUtilities.invokeAndWait(() -> {
				MFResultPanel panel = new MFResultPanel(null);
				panel.showDownloadResults(registry.getUpdatedDownloadedFilesCollection());
				model[0] = (MFResultModel) panel.getResultListTable().getModel();
			});
			int row = model[0].getFileItemPosInList(id);
			assertTrue(row >= 0);
			MFInfo info = model[0].getMFInfoAt(row);
			assertEquals("the notes", info.getSubject());
			assertEquals("notes.txt", ((FileItem) info.getFilesForDownload().get(0)).mFileName);
		} finally {
			registry.removeDownloadedFilesHistoryItem(id);
		}
	}
}
