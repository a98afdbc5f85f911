package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.AboutDialog;
import arel.MessageBox;
import arel.SeeUApplication;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The main frame's application menu as MenuManager builds it: login-stage items, status items, Help (needs a display). */
public class MainMenuTest {

	private static SeeUMainFrame frame;
	private static JMenuBar bar;

	@BeforeClass
	public static void start() throws Exception {
		File home = Files.createTempDirectory("arel-menu").toFile();
		System.setProperty("user.home", home.getPath());
		SeeUApplication.main(new String[0]);
		frame = SeeUApplication.getMainFrame();
		bar = frame.getApplicationMenuBar();
	}

	private static boolean showing(Class<?> type) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isVisible()) {
					return true;
				}
			}
			Thread.sleep(50);
		}
		return false;
	}

	@Test
	public void theMenuFollowsTheLoginStageAndHelpOpensAbout() throws Exception {
		assertEquals(6, bar.getMenuCount());
		JMenu file = bar.getMenu(0);
		JMenu contacts = bar.getMenu(1);
		SwingUtilities.invokeAndWait(frame::updateLoginState);
		assertTrue("Sign in works on the login page", file.getItem(0).isEnabled());
		assertFalse("Sign out waits for the sign-in", file.getItem(1).isEnabled());
		assertFalse("the contacts' items wait for the sign-in", contacts.getItem(0).isEnabled());

		JMenu status = (JMenu) file.getItem(3);
		SwingUtilities.invokeAndWait(() -> frame.changeUserStatusOnAppMenu(4));
		assertTrue("away is marked", status.getItem(2).isSelected());
		assertFalse(status.getItem(0).isSelected());

		JMenu help = bar.getMenu(5);
		SwingUtilities.invokeAndWait(() -> help.getItem(help.getItemCount() - 1).doClick());
		assertTrue("Help's last item opens the about dialog", showing(AboutDialog.class));
	}

	@Test
	public void checkForUpdateWithNoWebServiceEndsInItsNotice() throws Exception {
		JMenu help = bar.getMenu(5);
		SwingUtilities.invokeLater(() -> help.getItem(0).doClick());
		// the update check's request finds no web service here: its error handler shows the (hidden) notice
		assertTrue(showing(MessageBox.class));
	}
}
