package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A contact list sent to a user comes out of the payload as it went in, and the link of its popup
 * opens the window that adds its contacts (needs a display).
 */
public class ContactListExchangeTest {

	@Test
	public void aReceivedContactListOpensTheReceiveWindow() throws Exception {
		ArrayList ids = new ArrayList();
		ids.add("ann");
		ids.add("bob");
		ArlMsgContactList sent = new ArlMsgContactList(true, ids);
		ArlMsg received = ArlMsg.fromPayload("carl", sent.getMessageXml());
		assertTrue(received instanceof ArlMsgContactList);
		assertEquals(ids, ((ArlMsgContactList) received).getUserIds());
		assertTrue(((ArlMsgContactList) received).isFavorites());

		SwingUtilities.invokeAndWait(() -> VideoCallController.ensureInstance().onPopupWindowLinkClik(received));
		boolean shown = false;
		for (Window w : Window.getWindows()) {
			shown |= w instanceof ManageReceiveContacts && w.isShowing();
		}
		assertTrue("the receive window opens", shown);
	}

	@Test
	public void aListSentToOneReceiverLeavesOutOnlyTheReceiver() {
		ArrayList contacts = new ArrayList();
		contacts.add(new Contact2("ann", "ann@host", "", "ann"));
		contacts.add(new Contact2("bob", "bob@host", "", "bob"));
		contacts.add(new Contact2("carl", "carl@host", "", "carl"));
		ArrayList receivers = new ArrayList();
		receivers.add("bob");

		ContactListModel model = new ContactListModel(false);
		model.setValues(contacts, receivers, false);

		// ann and carl, the contact after the receiver included
		assertEquals(2, model.getRowCount());
		assertEquals(-1, model.getContactPosInList("bob"));
		assertTrue(model.getContactPosInList("carl") != -1);
	}
}
