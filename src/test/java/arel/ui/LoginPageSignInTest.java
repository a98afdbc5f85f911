package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.ImageResources;
import arel.SeeUApplication;
import arel.registry.Registry;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login page of the main window, signing in with an empty user name (needs a display).
 */
public class LoginPageSignInTest {

	private static SeeUMainFrame frame;

	@BeforeClass
	public static void openMainFrame() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		System.setProperty("arel.storage.dir", new File(home, "storage").getPath());
		// the start hands the registry to the application before the main frame is made
		Method setRegistry = SeeUApplication.class.getDeclaredMethod("setRegistry", Registry.class);
		setRegistry.setAccessible(true);
		setRegistry.invoke(null, Registry.getRegistry());
		SwingUtilities.invokeAndWait(() -> frame = new SeeUMainFrame());
	}

	@Test
	public void signInWithEmptyUserNameShowsIncorrectUserAndDoesNotSignIn() throws Exception {
		LoginPage page = frame.getLoginPage();
		SwingUtilities.invokeAndWait(() -> {
			page.setName("");
			page.setPassword("secret");
		});

		// the sign-in button is clicked; its listener runs the sign-in on the event thread
		SwingUtilities.invokeAndWait(() -> page.btnLogin.dispatchEvent(new MouseEvent(page.btnLogin,
				MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
		SwingUtilities.invokeAndWait(() -> { });

		String incorrectUser = ImageResources.getImageIcon(ImageResources.INCORRECT_USER_IMAGE).getDescription();
		assertTrue("the incorrect-user picture is shown", showsIcon(page, incorrectUser));
		assertEquals("the page is not signing in", 0, page.getCurrentLoginState());
		assertFalse(page.isEnteredUserID);
		assertTrue("the fields stay editable", page.txtName.isEnabled() && page.txtPassword.isEnabled());
		assertTrue("the sign-in button is usable again", page.btnLogin.isEnabled());
	}

	private static boolean showsIcon(Container parent, String description) {
		for (Component c : parent.getComponents()) {
			if (c instanceof JLabel && c.isVisible() && ((JLabel) c).getIcon() instanceof ImageIcon
					&& description.equals(((ImageIcon) ((JLabel) c).getIcon()).getDescription())) {
				return true;
			}
			if (c instanceof Container && showsIcon((Container) c, description)) {
				return true;
			}
		}
		return false;
	}
}
