package arel;

import static org.junit.Assert.assertEquals;

import arel.ui.PhoneArea;
import java.awt.Color;
import java.lang.reflect.Field;
import java.nio.file.Files;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * The dialer's balance follows the user's package: a package with credit shows the amount (its currency
 * sign and point are emptied strings, so the digits alone), a package without credit shows it in red
 * (needs a display).
 */
public class PhoneBalanceTest {
	@Test
	public void theBalanceFollowsThePackage() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		final PhoneArea[] area = new PhoneArea[1];
		SwingUtilities.invokeAndWait(() -> area[0] = new PhoneArea((short) 6));
		Field f = PhoneArea.class.getDeclaredField("lblCredits");
		f.setAccessible(true);
		JLabel credits = (JLabel) f.get(area[0]);
		PaidPackage.set("mCreditTotalBalance", Double.valueOf(12.5));
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("1250", credits.getText());
		assertEquals(false, Color.RED.equals(credits.getForeground()));
		UserPackage.onRequestComplete(UserPackage.getPackage(), "", "");
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(Color.RED, credits.getForeground());
	}
}
