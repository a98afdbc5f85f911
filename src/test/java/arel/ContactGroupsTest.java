package arel;

import static arel.Components.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonModel;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The group windows of the Contacts menu: a new group takes the checked contacts under its caption,
 * and a rename moves the group's contacts under the new name; in their contact list, a click checks a
 * contact only on his check box, and a box is drawn pressed or under the mouse only on its own row.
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

	@Test
	public void onlyAClickOnTheCheckBoxChecksTheContact() throws Exception {
		ContactList list = new ContactList(false, false);
		list.showContactsResults(new Contact2[] { new Contact2("Ann", "ann@host", "", "ann") });
		JTable table = (JTable) field(list, "resultList");

		// on the name
		table.changeSelection(0, 1, false, false);
		ContactList.handleRelease(list, new Point(100, 15));
		assertEquals("[]", list.getSelectedContacts().toString());

		// on the check box
		table.changeSelection(0, 0, false, false);
		ContactList.handleRelease(list, new Point(19, 17));
		assertEquals("[ann]", list.getSelectedContacts().toString());
	}

	private static ButtonModel drawnBox(JTable table, int row) {
		return ((TypeColumn) table.prepareRenderer(table.getCellRenderer(row, 0), row, 0)).getTypeCheckBox().getModel();
	}

	@Test
	public void aPressedCheckBoxIsDrawnPressedOnlyOnItsRow() throws Exception {
		ContactList list = new ContactList(false, false);
		list.showContactsResults(new Contact2[] { new Contact2("Ann", "ann@host", "", "ann"),
				new Contact2("Bob", "bob@host", "", "bob") });
		JTable table = (JTable) field(list, "resultList");
		table.changeSelection(0, 0, false, false);
		ContactList.handlePress(list, new Point(19, 17));

		assertTrue(drawnBox(table, 0).isPressed());
		assertFalse(drawnBox(table, 1).isPressed());
	}

	@Test
	public void theCheckBoxHoverLeavesWithTheMouse() throws Exception {
		ContactList list = new ContactList(false, false);
		list.showContactsResults(new Contact2[] { new Contact2("Ann", "ann@host", "", "ann") });
		JTable table = (JTable) field(list, "resultList");

		ContactList.onMouseMoved(list, new Point(19, 17));
		assertTrue(drawnBox(table, 0).isRollover());
		ContactList.onMouseMoved(list, new Point(100, 15));
		assertFalse(drawnBox(table, 0).isRollover());
	}
}
