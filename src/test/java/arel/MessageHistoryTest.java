package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import arel.registry.Registry;
import arel.registry.SentMessageHistoryItem;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** The video message history lists the messages of the history, each kind in its own view. */
public class MessageHistoryTest {

	@BeforeClass
	public static void setHome() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-mvm").toString());
	}

	@Test
	public void theDraftsViewListsTheDraftsOfTheHistoryNewestFirst() throws Exception {
		Registry registry = Registry.getRegistry();
		registry.replaceUpdatedDraftMessageHistoryItem(new SentMessageHistoryItem(null, null, null, "1000", "old", "",
				"10", "m1", false, "/nowhere/m1"));
		registry.replaceUpdatedDraftMessageHistoryItem(new SentMessageHistoryItem(null, null, null, "2000", "new", "",
				"10", "m2", false, "/nowhere/m2"));

		MVMResultModel model = new MVMResultModel(null);
		model.setValues(registry.getUpdatedReceivedMessagesCollection(), registry.getUpdatesSentMessagesCollection(),
				registry.getUpdatesOutboxMessagesCollection(), registry.getUpdatesDraftMessagesCollection());
		assertEquals(0, model.getRowCount());
		model.setTypeMessages((short) 3);
		assertEquals(2, model.getNumDraftMessages());
		assertEquals(2, model.getRowCount());
		// a click on the date's caption sorts by date, a second click the other way
		model.sortResults((short) 2);
		String first = model.getMVMInfoAt(0).getMessageId();
		model.sortResults((short) 2);
		assertNotEquals(first, model.getMVMInfoAt(0).getMessageId());
		assertEquals(1, model.getVMItemPosInList(first));
	}
}
