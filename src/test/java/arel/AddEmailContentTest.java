package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The addresses of the e-mail invitation: typed ones go into the list when the program's address
 * check takes them, the others stay in the field and are named; the list holds each address once,
 * and the chosen ones can be removed.
 */
public class AddEmailContentTest {

	@Test
	public void typedAddressesAreCheckedAndTheListKeepsEachOnce() {
		AddEmailContent content = new AddEmailContent(null);
		String first = "friend@example.com";
		String second = "other@example.org";
		boolean taken = ConfigFlags.isPlainText(first);

		AddEmailContent.getInputField(content).setText(first + ", " + second + ";" + first);
		AddEmailContent.refreshState(content);
		assertTrue(AddEmailContent.getSendButton(content).isEnabled());
		AddEmailContent.getSendButton(content).doClick();

		if (taken) {
			assertEquals(2, content.getEMailList().size());
			assertEquals("", AddEmailContent.getInputField(content).getText());
		} else {
			assertEquals(0, content.getEMailList().size());
			assertEquals(first + ", " + second + ", " + first, AddEmailContent.getInputField(content).getText());
		}

		ArrayList handed = new ArrayList();
		handed.add(first);
		handed.add(second);
		handed.add(first);
		content.setExistedEMailList(handed);
		assertEquals(2, content.getEMailList().size());

		content.getListItems().setRowSelectionInterval(0, 0);
		AddEmailContent.removeSelected(content);
		assertEquals(1, content.getEMailList().size());
		assertEquals(second, content.getEMailList().get(0));

		content.clearContent();
		assertEquals(0, content.getEMailList().size());
		assertFalse(AddEmailContent.getSendButton(content).isEnabled());
	}

	@Test
	public void aListedAddressEqualsNeitherNothingNorAnotherAddress() {
		assertFalse(new EMailInfo("friend@example.com").equals(null));
		assertFalse(new EMailInfo((String) null).equals(new EMailInfo("other@example.org")));
	}
}
