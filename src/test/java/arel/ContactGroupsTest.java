package arel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The group windows of the Contacts menu: a new group takes the checked contacts under its caption,
 * and a rename moves the group's contacts under the new name.
 */
public class ContactGroupsTest {

	private static List shown(ViewContacts view) {
		ArrayList names = new ArrayList();
		List rows = view.getJabberContactsList().getRows();
		for (int i = 0; i < rows.size(); i++) {
			Object row = rows.get(i);
			names.add(row instanceof ContactListGroup ? "[" + ((ContactListGroup) row).getName() + "]"
					: ((Contact) row).getContact().getDisplayName());
		}
		return names;
	}

	@Test
	public void newGroupThenRename() {
		ViewContacts view = new ViewContacts(true);
		view.addUser(new Contact(new Contact2("Ann", "ann@host", "", "ann")));
		view.addUser(new Contact(new Contact2("Bob", "bob@host", "", "bob")));

		GroupWindow window = new GroupWindow(view);
		window.mGroupNameFiled.setText("Friends");
		window.isTypedGroupName = true;
		window.chbSelectAll.doClick();
		window.onSave_Click();
		assertEquals("[[Friends], Ann, Bob]", shown(view).toString());

		RenameGroupWindow rename = new RenameGroupWindow(view, "Friends");
		rename.mGroupNameFiled.setText("Pals");
		rename.onSave_Click();
		assertEquals("[[Pals], Ann, Bob]", shown(view).toString());
		window.dispose();
		rename.dispose();
	}
}
