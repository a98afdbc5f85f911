package arel.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import arel.SeeUApplication;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.nio.file.Files;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * The contacts menu's web call link item makes the link window; its build ends where its caption is
 * placed under a hidden (emptied) layout name, before the link area, so it is not shown (needs a display).
 */
public class WebCallLinkWindowTest {

	@Test
	public void theMenuItemMakesTheLinkWindowThatEndsAtItsHiddenLayoutName() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-weblink").toString());
		SeeUApplication.main(new String[0]);
		JMenuBar bar = SeeUApplication.getMainFrame().getApplicationMenuBar();
		JMenuItem link = null;
		for (int m = 0; m < bar.getMenuCount(); m++) {
			JMenu menu = bar.getMenu(m);
			for (int i = 0; menu != null && i < menu.getItemCount(); i++) {
				JMenuItem item = menu.getItem(i);
				for (ActionListener l : item == null ? new ActionListener[0] : item.getActionListeners())
					if (l instanceof WebCallLinkHandler)
						link = item;
			}
		}
		assertNotNull(link);
		final JMenuItem item = link;
		SwingUtilities.invokeAndWait(() -> {
			for (ActionListener l : item.getActionListeners())
				l.actionPerformed(null);
		});
		SendWebVCLinkWindow window = null;
		for (Window w : Window.getWindows())
			if (w instanceof SendWebVCLinkWindow)
				window = (SendWebVCLinkWindow) w;
		assertNotNull("the item made the window", window);
		assertFalse("its build ended before the link area", containsArea(window));
		assertFalse(window.isVisible());
	}

	private static boolean containsArea(Container root) {
		for (Component c : root.getComponents())
			if (c instanceof WebVCallArea || c instanceof Container && containsArea((Container) c))
				return true;
		return false;
	}
}
