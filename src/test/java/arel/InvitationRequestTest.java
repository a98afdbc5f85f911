package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * An e-mail invitation goes to the web service the settings name; with no service there, the one
 * waiting for it (the import wizard) hears that it failed.
 */
public class InvitationRequestTest {

	static class Waiter implements CheckDialog {
		final CountDownLatch told = new CountDownLatch(1);
		int errors = 0;
		int successes = 0;

		public boolean isCheck() {
			return true;
		}

		public void showError() {
			errors++;
			told.countDown();
		}

		public void success() {
			successes++;
			told.countDown();
		}
	}

	@Test
	public void anInvitationWithNoServiceEndsInTheWaitersError() throws Exception {
		Waiter waiter = new Waiter();
		ArrayList emails = new ArrayList();
		emails.add("friend@example.com");
		DownloadManager.getInstance().send(
				new SimpleRequest(null, waiter, "me", emails, "Join me", "Hello", "en", (byte) 0));

		assertTrue("the request ends", waiter.told.await(60, TimeUnit.SECONDS));
		assertEquals(1, waiter.errors);
		assertEquals(0, waiter.successes);
	}
}
