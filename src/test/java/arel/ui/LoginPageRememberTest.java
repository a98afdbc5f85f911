package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static arel.Components.field;

import arel.SeeUApplication;
import arel.registry.Registry;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The login page's password field and sign-in: the hint shows in plain text until a password is
 * there, a password is hidden, and signing in keeps the user id and password for the next start;
 * a login no longer remembered is not signed in by itself either (needs a display).
 */
public class LoginPageRememberTest {

	@Before
	public void setUp() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		Method setRegistry = SeeUApplication.class.getDeclaredMethod("setRegistry", Registry.class);
		setRegistry.setAccessible(true);
		setRegistry.invoke(null, Registry.getRegistry());
	}

	@Test
	public void theHintShowsPlainAndSignInKeepsTheLogin() throws Exception {
		final boolean[] echo = new boolean[2];
		SwingUtilities.invokeAndWait(() -> {
			LoginPage page = new SeeUMainFrame().getLoginPage();
			page.setPassword(null);
			echo[0] = page.txtPassword.echoCharIsSet();
			page.setName("JohnSmith");
			page.setPassword("secret77");
			echo[1] = page.txtPassword.echoCharIsSet();
			page.startSignIn();
			if (SeeUApplication.getInstance() != null) {
				SeeUApplication.getInstance().cancelSignIn();
			}
			page.stopSignIn();
		});
		assertFalse("the password hint is readable", echo[0]);
		assertTrue("a password is hidden", echo[1]);
		assertEquals("johnsmith", Registry.getRegistry().getJabberUserId());
		assertEquals("secret77", Registry.getRegistry().getJabberUserPwd());
	}

	@Test
	public void uncheckingRememberTurnsAutoSignInOff() throws Exception {
		final LoginPage[] page = new LoginPage[1];
		SwingUtilities.invokeAndWait(() -> {
			page[0] = new SeeUMainFrame().getLoginPage();
			page[0].setRememberPasswordState(true);
			page[0].setAutoLoginFlagState(true);
		});
		final JCheckBox remember = (JCheckBox) field(page[0], "chbRememberID");
		final JCheckBox autoLogin = (JCheckBox) field(page[0], "chbAutoLogin");
		SwingUtilities.invokeAndWait(() -> remember.doClick());
		assertFalse(remember.isSelected());
		assertFalse("auto sign-in needs the remembered login", autoLogin.isSelected());
	}
}
