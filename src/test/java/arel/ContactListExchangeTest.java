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
}
