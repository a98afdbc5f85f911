package arel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arel.ContactRegistry;
import arel.SeeUApplication;
import arel.registry.Registry;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * The user's status from the application menu, before sign-in (login page) and after (personal
 * area), and his personal message typed in the personal area of the main window (needs a display).
 */
public class PersonalAreaTest {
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
	public void theStatusFromTheMenuAndTheTypedMessageReachTheUser() throws Exception {
		ContactRegistry registry = arel.SignedInUser.signIn();
		final JMenuItem[] away = new JMenuItem[1];
		final int[] status = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				SeeUMainFrame frame = new SeeUMainFrame();
				frame.showLoginView();
				findItem(frame.getApplicationMenuBar(), UserStatusOnlineListener.class).doClick();
				status[0] = Registry.getRegistry().getUserStatusOnStart();
				frame.showContactsView();
				away[0] = findItem(frame.getApplicationMenuBar(), UserStatusAwayListener.class);
				away[0].doClick();
				Field f = SeeUMainFrame.class.getDeclaredField("mPersonalArea");
				f.setAccessible(true);
				MessengerTextFieldExt message = PersonalArea.getMessageField((PersonalArea) f.get(frame));
				message.setText("At lunch");
				KeyEvent typed = new KeyEvent(message, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_H, 'h');
				KeyEvent enter = new KeyEvent(message, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_ENTER, '\n');
				for (KeyListener l : message.getKeyListeners()) {
					l.keyReleased(typed);
					l.keyReleased(enter);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals("a status chosen on the login page is kept for the sign-in", 1, status[0]);
		assertEquals("the away status is kept for the next start", 4, Registry.getRegistry().getUserStatusOnStart());
		assertEquals("At lunch", registry.getOwnContact().getPresence().getStatus());
		registry.logout();
	}
}
