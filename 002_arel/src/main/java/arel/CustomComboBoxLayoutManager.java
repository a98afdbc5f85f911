package arel;

import javax.swing.plaf.basic.BasicComboBoxUI;

/** CustomComboBoxUI's layout: the arrow button at the right, the editor in the rest (the basic combo layout). */
class CustomComboBoxLayoutManager extends BasicComboBoxUI.ComboBoxLayoutManager {

	final CustomComboBoxUI ui;

	CustomComboBoxLayoutManager(CustomComboBoxUI ui) {
		ui.super();
		this.ui = ui;
	}
}
