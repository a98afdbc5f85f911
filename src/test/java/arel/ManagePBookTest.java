package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.registry.PhoneEntryInfo;
import arel.registry.Registry;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The phone book window: a new entry typed in its dialog is saved and listed (needs a display). */
public class ManagePBookTest {

	private static JTable tableIn(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTable)
				return (JTable) child;
			if (child instanceof Container) {
				JTable t = tableIn((Container) child);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	@Test
	public void aNewEntryIsSavedAndListed() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		ManagePBook[] book = new ManagePBook[1];
		SwingUtilities.invokeAndWait(() -> {
			book[0] = ManagePBook.getPhoneBook();
			MPBPhoneEntry entry = new MPBPhoneEntry(book[0]);
			MPBPhoneEntry.getTextField(entry).setText("Carol");
			MPBPhoneEntry.setTyped(entry, true);
			MPBPhoneEntry._access$1000(entry).setText("5554321");
			MPBPhoneEntry._access$902(entry, true);
			entry.onSaveClick();
		});
		PhoneEntryInfo saved = null;
		for (Object o : Registry.getRegistry().getPhoneBook())
			if ("Carol".equals(((PhoneEntryInfo) o).mUserName))
				saved = (PhoneEntryInfo) o;
		assertTrue("the entry is in the registry's phone book", saved != null);
		assertEquals("a mobile number", 0, saved.mSelectedOption);

		SwingUtilities.invokeAndWait(() -> book[0].updatePhoneBook());
		assertEquals(Registry.getRegistry().getPhoneBook().size(), tableIn(book[0].getContentPane()).getRowCount());
	}
}
