package arel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;

/** Test helper: the first component of a type under a container, and the menu item a listener class serves. */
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
}
