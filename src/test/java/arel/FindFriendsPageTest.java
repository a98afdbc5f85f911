package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JPasswordField;

import arel.ui.JEmailBox;

import org.junit.Test;

/**
 * An account of the "find friends" page: once chosen it asks for its address and password, and
 * its search goes to the web service the settings name; with no service there it ends as not
 * reached (state 2), the page hears that it finished, and the account may be changed again.
 */
public class FindFriendsPageTest {

	private static Component child(LoginPanel login, Class type) {
		for (Component part : login.getComponents()) {
			for (Component c : ((java.awt.Container) part).getComponents()) {
				if (type.isInstance(c)) {
					return c;
				}
			}
		}
		return null;
	}

	@Test
	public void aChosenAccountIsSearchedAndEndsAsNotReachedWithNoService() throws Exception {
		EmailRequestItem2 service = EmailRequestItem2.getEmailServers()[0];
		EmailAccountItem item = new EmailAccountItem(service.getLabel(), null, service.getTypeId());
		final CountDownLatch finished = new CountDownLatch(1);
		final byte[] told = { 0 };
		item.setEmailAccountTableItemListener(new EmailItemListener() {
			public void emailItemUpdated(byte kind) {
			}

			public void emailItemRequstedFinish(byte kind) {
				told[0] = kind;
				finished.countDown();
			}

			public void enterKeyEventHasReleased() {
			}
		});

		item.setItemState((short) 4);
		LoginPanel login = (LoginPanel) item.getPanel();
		((JEmailBox) child(login, JEmailBox.class)).setText("someone");
		((JPasswordField) child(login, JPasswordField.class)).setText("secret");
		login.isEnteredName = true;
		login.isEnteredPassword = true;
		login.fireDataUpdated();
		EmailAccount account = item.getRequest();
		assertEquals("someone", account.getDisplayName());
		assertEquals("secret", account.getServer());

		account.updateItemState((short) 6);
		assertFalse(item.isEnabled);
		ArrayList queue = new ArrayList();
		queue.add(account);
		RequestSender.getInstance().setEnabled(true);
		RequestSender.getInstance().processQueue(queue);

		assertTrue("the search ends", finished.await(60, TimeUnit.SECONDS));
		assertEquals(service.getTypeId(), told[0]);
		assertEquals(2, item.getItemState());
		assertTrue(item.isEnabled);
		assertTrue(item.getPanel() instanceof LoginPanel);
	}

	@Test
	public void aNamePastedAfterThePasswordCompletesTheAccount() throws Exception {
		EmailRequestItem2 service = EmailRequestItem2.getEmailServers()[0];
		EmailAccountItem item = new EmailAccountItem(service.getLabel(), null, service.getTypeId());
		item.setItemState((short) 4);
		LoginPanel login = (LoginPanel) item.getPanel();
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("secret"), null);
		((JPasswordField) child(login, JPasswordField.class)).paste();
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("someone"), null);
		((JEmailBox) child(login, JEmailBox.class)).paste();
		EmailAccount account = item.getRequest();
		assertEquals("someone", account.getDisplayName());
		assertEquals("secret", account.getServer());
	}
}
