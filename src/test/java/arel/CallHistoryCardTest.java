package arel;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The call history's rows are shown again when a contact's card changes (his name, his picture). */
public class CallHistoryCardTest {

	@Test
	public void aContactsCardEventRefreshesTheCallHistory() throws Exception {
		MVCResultModel model = new MVCResultPanel(null, null).getModel();
		final CountDownLatch refreshed = new CountDownLatch(1);
		model.addTableModelListener(e -> refreshed.countDown());
		ContactRegistry.getInstance().postEvent(new CardSendEvent(new Contact2("Ann", "ann@example.org", "", "ann"), (byte) 1));
		assertTrue(refreshed.await(10, TimeUnit.SECONDS));
	}
}
