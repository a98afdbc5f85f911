package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.registry.PhoneEntryInfo;
import arel.registry.Registry;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Files;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The phone book window: a new entry typed in its dialog goes into the registry's phone book (needs a display). */
public class ManagePBookTest {

	/** Types the text into the field as its key listeners see it. */
	private static void type(JTextField field, String text) {
		field.setText(text);
		KeyEvent key = new KeyEvent(field, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, text.charAt(text.length() - 1));
		for (KeyListener l : field.getKeyListeners()) {
			l.keyTyped(key);
			l.keyReleased(key);
		}
	}

	@Test
	public void aNewEntryIsSaved() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		ManagePBook[] book = new ManagePBook[1];
		SwingUtilities.invokeAndWait(() -> {
			book[0] = ManagePBook.getPhoneBook();
			MPBPhoneEntry entry = new MPBPhoneEntry(book[0]);
			type(MPBPhoneEntry.getTextField(entry), "Carol");
			type(MPBPhoneEntry.getTxtMobile(entry), "5554321");
			assertTrue("Save is enabled once a name and a number are typed", MPBPhoneEntry.getButton(entry).isEnabled());
			MPBPhoneEntry.getButton(entry).doClick();
		});
		PhoneEntryInfo saved = null;
		for (Object o : Registry.getRegistry().getPhoneBook())
			if ("Carol".equals(((PhoneEntryInfo) o).mUserName))
				saved = (PhoneEntryInfo) o;
		assertTrue("the entry is in the registry's phone book", saved != null);
		assertEquals("a mobile number", 0, saved.mSelectedOption);
	}
}
