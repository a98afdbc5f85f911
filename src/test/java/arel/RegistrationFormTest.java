package arel;

import static arel.Components.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The registration form of the new-account window: what the user types reaches the account the
 * application is asked to open, and an empty form is refused; the link under the form opens the
 * agreement (needs a display).
 */
public class RegistrationFormTest {

	/** Puts the text into the field and lets the form's key listeners hear its last key. */
	private static void type(JTextField field, String text) {
		field.setText(text);
		char last = text.charAt(text.length() - 1);
		for (KeyListener listener : field.getKeyListeners()) {
			listener.keyTyped(new KeyEvent(field, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, last));
			listener.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_A, last));
		}
	}

	@Test
	public void typedDetailsMakeTheAccountAndAnEmptyFormIsRefused() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		final Object[] result = new Object[3];
		SwingUtilities.invokeAndWait(() -> {
			try {
				NewAccount window = NewAccount.getNewAccount(null);
				RegistrationDetails details = (RegistrationDetails) field(window, "mDetails");
				result[0] = details.checkData();
				RegistrationAccountData account = (RegistrationAccountData) field(details, "mAccountData");
				RegistrationPersonalData personal = (RegistrationPersonalData) field(details, "mPersonalData");
				RegistrationUsageData usage = (RegistrationUsageData) field(details, "mUsageData");
				((JTextField) field(account, "txtUserID")).setText("JohnSmith7");
				((JTextField) field(account, "txtPassword")).setText("secret77");
				type((JTextField) field(personal, "txtFirstName"), "John");
				type(personal.viewPass, "Smith");
				personal.emailField.setText("john@example.org");
				((JComboBox) field(personal, "cmbYear")).setSelectedItem("1980");
				((JComboBox) field(personal, "cmbMonth")).setSelectedIndex(2);
				((JComboBox) field(personal, "cmbDay")).setSelectedItem("29");
				((javax.swing.AbstractButton[]) field(usage, "chbPlans"))[1].setSelected(true);
				result[1] = details.getRegistrationInfo();
				result[2] = ((javax.swing.JButton) field(window, "btnCreate")).isEnabled();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertFalse("an empty form is not complete", (Boolean) result[0]);
		UserData data = (UserData) result[1];
		assertEquals("johnsmith7", data.userId);
		assertEquals("secret77", data.password);
		assertEquals("John", data.firstName);
		assertEquals("John Smith", data.fullName);
		assertEquals("john@example.org", data.email);
		assertEquals("2", data.planToUse);
		Calendar birthday = Calendar.getInstance();
		birthday.setTimeInMillis(data.birthday);
		assertEquals(1980, birthday.get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, birthday.get(Calendar.MONTH));
		assertEquals("February of a leap year has a 29th", 29, birthday.get(Calendar.DAY_OF_MONTH));
		assertEquals("" + data.birthday, data.birthdayText);
		assertFalse("Create waits for a complete form", (Boolean) result[2]);
	}

	@Test
	public void theAgreementLinkOpensTheAgreement() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		final Component[] link = new Component[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				link[0] = (Component) field(field(NewAccount.getNewAccount(null), "mDetails"), "lblSeeUAgreement");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		SwingUtilities.invokeLater(() -> {
			MouseEvent click = new MouseEvent(link[0], MouseEvent.MOUSE_RELEASED, 0L, 0, 2, 2, 1, false, MouseEvent.BUTTON1);
			for (MouseListener l : link[0].getMouseListeners())
				l.mouseReleased(click);
		});
		Window agreement = null;
		for (int i = 0; i < 100 && agreement == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof LicenseAgreement && w.isVisible())
					agreement = w;
		}
		assertTrue("the agreement opens", agreement != null);
		LicenseAgreement shown = (LicenseAgreement) agreement;
		SwingUtilities.invokeAndWait(() -> shown.onCloseClick());
	}
}
