package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.registry.RecordedFileHistoryItem;
import arel.registry.Registry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The recorded calls window lists the recorded files of the history, renames and removes them; removing
 * one leaves the others listed (needs a display).
 */
public class RecordedCallsTest {

	private static File home;

	@BeforeClass
	public static void setHome() throws Exception {
		home = Files.createTempDirectory("arel-rec").toFile();
		System.setProperty("user.home", home.getPath());
	}

	private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
	}

	@Test
	public void aRecordedFileIsListedRenamedAndRemoved() throws Exception {
		File folder = new File(home, "calls");
		folder.mkdirs();
		File recorded = new File(folder, "call");
		Files.write(recorded.toPath(), new byte[2048]);
		ArrayList ids = new ArrayList();
		ids.add("bob");
		RecordedFileHistoryItem item = new RecordedFileHistoryItem(ids, ids, "" + System.currentTimeMillis(), "5000", "call-1",
				(short) 0, recorded.getPath(), 15);
		Registry.getRegistry().addRecordedFileItem(item);

		MRFContent[] content = new MRFContent[1];
		SwingUtilities.invokeAndWait(() -> {
			content[0] = new MRFContent(null);
			content[0].showContentFiles(Registry.getRegistry().getRecordedFilesHistory());
		});
		MRFResultPanel list = content[0].getResultPanel();
		assertEquals(1, list.getModel().getRowCount());
		MRFInfo info = list.getModel().getMRFInfoAt(0);
		assertEquals("call-1", info.getMessageID());

		list.changeName("renamed", info);
		waitFor(() -> !recorded.exists());
		assertFalse(recorded.exists());
		assertTrue(new File(info.mPath).exists());
		// the history item takes the new path right after the file moved
		waitFor(() -> info.mPath.equals(
				((RecordedFileHistoryItem) Registry.getRegistry().getRecordedFilesHistory().get(0)).getLocalPath()));
		RecordedFileHistoryItem kept = (RecordedFileHistoryItem) Registry.getRegistry().getRecordedFilesHistory().get(0);
		assertEquals(info.mPath, kept.getLocalPath());

		SwingUtilities.invokeAndWait(() -> {
			MRFResultPanel.getResultTable(list).setRowSelectionInterval(0, 0);
			list.removeSelectedRFHistoryItems();
		});
		waitFor(() -> Registry.getRegistry().getRecordedFilesHistory().isEmpty());
		assertTrue(Registry.getRegistry().getRecordedFilesHistory().isEmpty());
		assertFalse(new File(info.mPath).exists());
		assertEquals(0, list.getModel().getRowCount());
	}

	@Test
	public void aFailedRenameKeepsTheOldPath() throws Exception {
		File folder = new File(home, "moved");
		folder.mkdirs();
		File recorded = new File(folder, "call");
		Files.write(recorded.toPath(), new byte[2048]);
		ArrayList ids = new ArrayList();
		ids.add("bob");
		Registry.getRegistry().addRecordedFileItem(new RecordedFileHistoryItem(ids, ids, "" + System.currentTimeMillis(), "5000",
				"moved-1", (short) 0, recorded.getPath(), 15));
		MRFContent[] content = new MRFContent[1];
		SwingUtilities.invokeAndWait(() -> {
			content[0] = new MRFContent(null);
			content[0].showContentFiles(Registry.getRegistry().getRecordedFilesHistory());
		});
		MRFResultPanel list = content[0].getResultPanel();
		MRFInfo info = list.getModel().getMRFInfoAt(0);
		try {
			// the recording is moved away while listed, so the rename fails
			recorded.delete();
			new RecordedFileRenamer(list, "rename recorded file", info, "renamed").run();
			assertEquals(recorded.getPath(), info.mPath);
			assertEquals(recorded.getPath(),
					((RecordedFileHistoryItem) Registry.getRegistry().getRecordedFilesHistory().get(0)).getLocalPath());
			assertEquals(1, home.listFiles((dir, name) -> name.startsWith("moved")).length);
		} finally {
			ArrayList left = new ArrayList();
			left.add("moved-1");
			Registry.getRegistry().removeRecordedFilesHistoryItems(left);
		}
	}

	@Test
	public void aParticipantsCardEventRefreshesTheRows() throws Exception {
		MRFResultModel model = new MRFResultModel();
		CountDownLatch refreshed = new CountDownLatch(1);
		model.addTableModelListener(e -> refreshed.countDown());
		Contact2 bob = new Contact2("Bob", "bob@test", "", "bob@test");
		bob.setVCard(new VCard());
		ContactRegistry.getInstance().postEvent(new CardSendEvent(bob, (byte) 1));
		assertTrue(refreshed.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void removingARecordedCallLeavesTheOthersOfItsTypeListed() throws Exception {
		File folder = new File(home, "kept");
		folder.mkdirs();
		File first = new File(folder, "talk");
		File second = new File(folder, "chat");
		Files.write(first.toPath(), new byte[1024]);
		Files.write(second.toPath(), new byte[1024]);
		ArrayList ids = new ArrayList();
		ids.add("bob");
		long now = System.currentTimeMillis();
		Registry.getRegistry().addRecordedFileItem(new RecordedFileHistoryItem(ids, ids, "" + now, "5000", "talk-1",
				(short) 0, first.getPath(), 15));
		Registry.getRegistry().addRecordedFileItem(new RecordedFileHistoryItem(ids, ids, "" + (now + 1000), "5000", "talk-2",
				(short) 0, second.getPath(), 15));

		MRFContent[] content = new MRFContent[1];
		SwingUtilities.invokeAndWait(() -> {
			content[0] = new MRFContent(null);
			content[0].showContentFiles(Registry.getRegistry().getRecordedFilesHistory());
		});
		MRFResultPanel list = content[0].getResultPanel();
		assertEquals(2, list.getModel().getRowCount());
		int row = "talk-1".equals(list.getModel().getMRFInfoAt(0).getMessageID()) ? 0 : 1;
		try {
			SwingUtilities.invokeAndWait(() -> {
				MRFResultPanel.getResultTable(list).setRowSelectionInterval(row, row);
				list.removeSelectedRFHistoryItems();
			});
			waitFor(() -> Registry.getRegistry().getRecordedFilesHistory().size() == 1);
			assertFalse(first.exists());
			assertEquals(1, list.getModel().getRowCount());
			assertEquals("talk-2", list.getModel().getMRFInfoAt(0).getMessageID());
		} finally {
			ArrayList left = new ArrayList();
			left.add("talk-1");
			left.add("talk-2");
			Registry.getRegistry().removeRecordedFilesHistoryItems(left);
		}
	}
}
