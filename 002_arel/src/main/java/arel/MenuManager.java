package arel;

import arel.ui.MessengerMenu;
import arel.ui.MessengerPopupMenu;

import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuListener;

/**
 * Builds the application menu bar of the main window and keeps its state: the items that sign in
 * and out, the status items (one selected at a time) and the view items (one selected at a time).
 * The window hands in the listener of every item. It also makes the pop-up menus of an
 * {@link ActionHandler}.
 */
public class MenuManager {

	private final JMenuBar menuBar = new JMenuBar();
	private final ArrayList<MessengerMenu> menus = new ArrayList<MessengerMenu>();
	private final ButtonGroup statusGroup = new ButtonGroup();
	private final ButtonGroup viewGroup = new ButtonGroup();
	private final ArrayList<JRadioButtonMenuItem> statusItems = new ArrayList<JRadioButtonMenuItem>();
	private final ArrayList<Integer> statusCodes = new ArrayList<Integer>();
	private final ArrayList<JRadioButtonMenuItem> viewItems = new ArrayList<JRadioButtonMenuItem>();
	private final ArrayList<JMenuItem> signedInItems = new ArrayList<JMenuItem>();
	private JMenuItem signInItem = null;
	private JMenuItem signOutItem = null;
	private JRadioButtonMenuItem selectedViewItem = null;

	public MenuManager() {
	}

	public JMenuBar getMenuBar() {
		return menuBar;
	}

	/** A menu of the bar; the listener hears when it opens. */
	public MessengerMenu addMenu(String text, MenuListener listener) {
		MessengerMenu menu = new MessengerMenu(text, null, null, true);
		if (listener != null) {
			menu.addMenuListener(listener);
		}
		menus.add(menu);
		menuBar.add(menu);
		return menu;
	}

	/** A sub-menu of a menu. */
	public MessengerMenu addSubMenu(JMenu parent, String text) {
		MessengerMenu menu = new MessengerMenu(text, null, null, false);
		menus.add(menu);
		parent.add(menu);
		return menu;
	}

	public JMenuItem addItem(JMenu menu, String text, ActionListener listener) {
		JMenuItem item = new JMenuItem(text);
		if (listener != null) {
			item.addActionListener(listener);
		}
		menu.add(item);
		return item;
	}

	/** An item that only works while the user is signed in. */
	public JMenuItem addSignedInItem(JMenu menu, String text, ActionListener listener) {
		JMenuItem item = addItem(menu, text, listener);
		signedInItems.add(item);
		return item;
	}

	public JMenuItem addSignInItem(JMenu menu, String text, ActionListener listener) {
		signInItem = addItem(menu, text, listener);
		return signInItem;
	}

	public JMenuItem addSignOutItem(JMenu menu, String text, ActionListener listener) {
		signOutItem = addItem(menu, text, listener);
		return signOutItem;
	}

	/** A status item (2 online, 1 busy, 4 away, 0 invisible); the first one added starts selected. */
	public JRadioButtonMenuItem addStatusItem(JMenu menu, String text, int status, ActionListener listener) {
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(text, statusItems.isEmpty());
		item.addActionListener(listener);
		statusGroup.add(item);
		statusItems.add(item);
		statusCodes.add(Integer.valueOf(status));
		menu.add(item);
		return item;
	}

	/** A view item; the first one added starts selected. */
	public JRadioButtonMenuItem addViewItem(JMenu menu, String text) {
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(text, viewItems.isEmpty());
		viewGroup.add(item);
		viewItems.add(item);
		if (selectedViewItem == null) {
			selectedViewItem = item;
		}
		menu.add(item);
		return item;
	}

	public void addSeparator(JMenu menu) {
		menu.addSeparator();
	}

	/** Enables the items of the signed-in stage, or those of the login stage. */
	public void setSignedIn(boolean signedIn, boolean signingIn) {
		if (signInItem != null) {
			signInItem.setEnabled(!signedIn && !signingIn);
		}
		if (signOutItem != null) {
			signOutItem.setEnabled(signedIn);
		}
		for (int i = 0; i < signedInItems.size(); i++) {
			signedInItems.get(i).setEnabled(signedIn);
		}
	}

	/** Selects the status item of the status. */
	public void selectStatus(int status) {
		for (int i = 0; i < statusItems.size(); i++) {
			if (statusCodes.get(i).intValue() == status) {
				statusItems.get(i).setSelected(true);
				return;
			}
		}
	}

	/** A radio item was chosen: it becomes the selected one of its group. */
	public void selectOption(JRadioButtonMenuItem item) {
		item.setSelected(true);
		if (viewItems.contains(item)) {
			selectedViewItem = item;
		}
	}

	public AbstractButton getSelectedViewItem() {
		return selectedViewItem;
	}

	public void setSelectedViewItem(AbstractButton item) {
		if (item instanceof JRadioButtonMenuItem && viewItems.contains(item)) {
			selectedViewItem = (JRadioButtonMenuItem) item;
		}
	}

	/** The view item after the selected one, the first after the last. */
	public AbstractButton getAlternateViewItem() {
		if (viewItems.isEmpty()) {
			return null;
		}
		int i = viewItems.indexOf(selectedViewItem);
		return viewItems.get((i + 1) % viewItems.size());
	}

	public void applyLanguage() {
		for (int i = 0; i < menus.size(); i++) {
			menus.get(i).changeLanguage(null);
		}
	}

	/**
	 * The pop-up menu of the given number for an action host: 1 the host's own menu, 11, 68 and 73
	 * its choice menus, 23, 41, 62 and 89 its list menus. Null for another number.
	 */
	public static MessengerPopupMenu createPopupMenu(ActionHandler host, int number) {
		switch (number) {
		case 1:
			return new MenuManagerOwnPictureMenu(host);
		case 11:
			return new MenuManagerRosterMenu(host);
		case 23:
			return new MenuManagerContactMenu(host);
		case 41:
			return new MenuManager$41(host);
		case 62:
			return new MenuManager$62(host);
		case 68:
			return new MenuManagerListMenu(host);
		case 73:
			return new MenuManager$73(host);
		case 89:
			return new MenuManager$89(host);
		default:
			return null;
		}
	}
}
