package arel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;

/**
 * Test helper: the first component of a type under a container (or, waited for, in a showing window), and
 * the menu item a listener class serves, and a field the owner's own class declares, private or not.
 */
public class Components {

	public static <T> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static <T> T showing(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w.isShowing() && find(w, type) != null)
					return find(w, type);
		}
		return null;
	}

	public static JMenuItem item(MenuElement menu, String listener) {
		for (MenuElement e : menu.getSubElements()) {
			if (e instanceof JMenuItem)
				for (ActionListener l : ((JMenuItem) e).getActionListeners())
					if (l.getClass().getSimpleName().equals(listener))
						return (JMenuItem) e;
			JMenuItem found = item(e, listener);
			if (found != null)
				return found;
		}
		return null;
	}

	public static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
