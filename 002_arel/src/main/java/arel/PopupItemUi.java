package arel;

import arel.ui.Theme;

import java.awt.Color;

import javax.swing.plaf.basic.BasicMenuItemUI;

/** The look of the items of the call's popup menus: the menu's colours, white text when armed. */
class PopupItemUi extends BasicMenuItemUI {
	PopupItemUi() {
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();
		selectionBackground = Theme.MENU_BACKGROUND.darker();
		selectionForeground = Color.WHITE;
	}
}
