package arel;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.basic.BasicMenuItemUI;

/** The look of AutoSizePopupMenu's items: the basic menu item, with the item's icon where it has one. */
class MenuItemIconUI extends BasicMenuItemUI {

	private final Icon icon;

	MenuItemIconUI() {
		this(null);
	}

	MenuItemIconUI(Icon icon) {
		this.icon = icon;
	}

	public void installUI(JComponent c) {
		super.installUI(c);
		if (icon != null) {
			((JMenuItem) c).setIcon(icon);
		}
	}
}
