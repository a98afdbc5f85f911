package arel;

import javax.swing.plaf.basic.BasicComboBoxUI;

/** The layout of the program's combo box looks (ColorComboBoxUI, StyledComboBoxUi): the arrow button at the right, the value in the rest. */
class ComboLayoutManager extends BasicComboBoxUI.ComboBoxLayoutManager {

	ComboLayoutManager(BasicComboBoxUI ui) {
		ui.super();
	}
}
