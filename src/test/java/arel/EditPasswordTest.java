package arel;

import static arel.Components.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import arel.ui.LineMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The change-password window's checks on Save: a wrong old password and a confirmation that does
 * not match are refused with a message, and no change is asked for (needs a display).
 */
public class EditPasswordTest {

	private static String saveWith(EditPassword window, String old, String typed, String confirmed) throws Exception {
		((JPasswordField) field(window, "txtOldPassword")).setText(old);
		((JPasswordField) field(window, "txtEnterPassword")).setText(typed);
		((JPasswordField) field(window, "txtConfirmPassword")).setText(confirmed);
		LineMessage message = (LineMessage) field(window, "lineMessage");
		message.setVisible(false);
		window.onSaveClick();
		return message.isVisible() ? message.getText() : null;
	}

	@Test
	public void wrongOldPasswordAndMismatchAreRefused() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		Registry.getRegistry().setJabberUserPwd("oldpass1");
		final ArrayList<String> asked = new ArrayList<String>();
		final String[] shown = new String[2];
		SwingUtilities.invokeAndWait(() -> {
			try {
				Contact me = new Contact(new Contact2("john", "john@server", null, "john"));
				EditPassword window = EditPassword.getEditPassword(me);
				window.addEditPasswordListener(passwd -> asked.add(passwd));
				shown[0] = saveWith(window, "wrongpass", "newpass22", "newpass22");
				shown[1] = saveWith(window, "oldpass1", "newpass22", "newpass33");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertTrue("a wrong old password is told", shown[0] != null);
		assertTrue("a confirmation that does not match is told", shown[1] != null);
		assertEquals("no change was asked for", 0, asked.size());
	}
}
