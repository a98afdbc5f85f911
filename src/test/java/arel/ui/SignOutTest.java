package arel.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import arel.ContactRegistry;
import arel.MessageBox;
import arel.SeeUApplication;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Sign out from the main window's menu: the sign-out message is shown, and once it is closed the
 * session ends and the main window is back on the login page (needs a display).
 */
public class SignOutTest {

	private static JMenuItem findItem(MenuElement menu, Class<?> listener) {
		for (MenuElement e : menu.getSubElements()) {
			if (e instanceof JMenuItem)
				for (ActionListener l : ((JMenuItem) e).getActionListeners())
					if (listener.isInstance(l))
						return (JMenuItem) e;
			JMenuItem found = findItem(e, listener);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void signOutFromTheMenuEndsTheSession() throws Exception {
		File home = Files.createTempDirectory("arel-home").toFile();
		System.setProperty("user.home", home.getPath());
		SeeUApplication.main(new String[0]);
		SeeUApplication app = SeeUApplication.getInstance();
		SeeUMainFrame frame = SeeUApplication.getMainFrame();
		ContactRegistry session = ContactRegistry.getInstance();
		SeeUApplication.prepareLogin();
		session.onConnected();
		assertTrue(app.isSignedIn());

		final JMenuItem[] signOut = new JMenuItem[1];
		SwingUtilities.invokeAndWait(() -> signOut[0] = findItem(frame.getApplicationMenuBar(), DisconnectActionListener.class));
		assertNotNull(signOut[0]);
		SwingUtilities.invokeAndWait(() -> signOut[0].doClick());
		Window message = null;
		for (int i = 0; i < 100 && message == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof MessageBox && w.isVisible())
					message = w;
		}
		assertNotNull("the sign-out message is shown", message);
		assertTrue("still signed in while the message is open", app.isSignedIn());
		Window shown = message;
		SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
		for (int i = 0; i < 50 && app.isSignedIn(); i++) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse(app.isSignedIn() || session.isLoggedIn());
		assertFalse("the login page is back: sign out waits for a sign-in", signOut[0].isEnabled());
		assertTrue("sign in works again", frame.getLoginPage().btnLogin.isEnabled());
	}
}
