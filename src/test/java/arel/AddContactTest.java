package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Adding a contact by login id: OK stays off until an id is typed, then shows the person's card,
 * whose Add hands the id to the main frame's adder.
 */
public class AddContactTest {

	@Test
	public void typedIdReachesTheAdder() throws Exception {
		final ArrayList added = new ArrayList();
		AddContact window = new AddContact(new ContactAdder() {
			public void addContact(String userName) {
				added.add(userName);
			}

			public boolean addContact(ArrayList userNames) {
				return false;
			}
		});
		AddContact.setFlag(window, false);
		window.controlOK();
		assertFalse(ok(window.getRootPane()).isEnabled());

		AddContact.getTextField(window).setText("carol");
		window.controlOK();
		assertTrue(ok(window.getRootPane()).isEnabled());
		final javax.swing.JButton ok = ok(window.getRootPane());
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ok.doClick(); // the card is a modal dialog
			}
		});

		AddContactCard card = null;
		for (int tries = 0; card == null && tries < 100; tries++) {
			Thread.sleep(100);
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				if (windows[i] instanceof AddContactCard && windows[i].isVisible()) {
					card = (AddContactCard) windows[i];
				}
			}
		}
		AddContactCard.handleAction(card);
		assertEquals("[carol]", added.toString());
	}

	/** The OK button ({@code AddContactOkButton}). */
	private static javax.swing.JButton ok(java.awt.Container parent) {
		java.awt.Component[] children = parent.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof AddContactOkButton) {
				return (javax.swing.JButton) children[i];
			}
			if (children[i] instanceof java.awt.Container) {
				javax.swing.JButton found = ok((java.awt.Container) children[i]);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
