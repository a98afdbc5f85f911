package arel;

import static org.junit.Assert.assertTrue;

import arel.registry.FileDownloadedHistoryItem;
import arel.registry.FileItem;
import arel.registry.FileTime;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The received-files history shows a sender's row again when his card changes. */
public class ReceivedFilesCardTest {

	@Test
	public void theSendersCardEventRefreshesHisRows() throws Exception {
		FileItem file = new FileItem();
		file.mFileName = "notes.txt";
		ArrayList files = new ArrayList();
		files.add(file);
		ArrayList items = new ArrayList();
		items.add(new FileDownloadedHistoryItem("card-test", "ann@test", "the notes",
				FileTime.systimeToFiletime(System.currentTimeMillis()), files, "1 KB", "1200"));
		MFResultModel model = new MFResultModel(items);
		final CountDownLatch refreshed = new CountDownLatch(1);
		model.addTableModelListener(e -> refreshed.countDown());
		ContactRegistry.getInstance().postEvent(new CardSendEvent(new Contact2("Ann", "ann@test", "", "ann@test"), (byte) 1));
		assertTrue(refreshed.await(10, TimeUnit.SECONDS));
	}
}
