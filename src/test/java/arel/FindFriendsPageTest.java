package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JPasswordField;

import arel.ui.JEmailBox;

import org.junit.Test;

/**
 * The "find friends" page: its list offers the mail services of the service table; a checked one
 * asks for the account's address and password, and Next sends the search, which with no web
 * service ends with the account marked as not reached, the page staying at its first step.
 */
public class FindFriendsPageTest {

	private static void collect(Container c, Class type, ArrayList found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(child);
			}
			if (child instanceof Container) {
				collect((Container) child, type, found);
			}
		}
	}

	private static Object first(Container c, Class type) {
		ArrayList found = new ArrayList();
		collect(c, type, found);
		return found.get(0);
	}

	@Test
	public void aCheckedAccountIsSearchedAndEndsInItsErrorWithNoService() throws Exception {
		ImportContactsTabPanel page = new ImportContactsTabPanel();
		page.initViewOnVisibleState(true);
		ChooseAccountPanel accounts = ImportContactsTabPanel.getChooseAccountPanel(page);

		ArrayList rows = new ArrayList();
		collect(accounts, EmailAccountListPanel$itemRow.class, rows);
		assertEquals(EmailRequestItem2.getEmailServers().length, rows.size());
		assertEquals(0, accounts.getSelectedItemCount());

		EmailAccountListPanel$itemRow row = (EmailAccountListPanel$itemRow) rows.get(0);
		((JCheckBox) first(row, JCheckBox.class)).doClick();
		assertEquals(1, accounts.getSelectedItemCount());
		EmailAccountItem item = row.mMailItem;
		assertEquals(4, item.getItemState());
		assertTrue(item.getPanel() instanceof LoginPanel);

		LoginPanel login = (LoginPanel) item.getPanel();
		((JEmailBox) first(login, JEmailBox.class)).setText("someone");
		((JPasswordField) first(login, JPasswordField.class)).setText("secret");
		login.isEnteredName = true;
		login.isEnteredPassword = true;
		login.fireDataUpdated();
		assertEquals("secret", item.getRequest().getServer());

		ImportContactsTabPanel.callNextClicked(page);
		long end = System.currentTimeMillis() + 60000;
		while (item.getItemState() != 2 && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertEquals("the search ends as not reached", 2, item.getItemState());
		assertEquals(1, ImportContactsTabPanel.getCurrentStep(page));
	}
}
