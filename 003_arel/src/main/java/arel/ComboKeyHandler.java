package arel;

import javax.swing.plaf.basic.BasicComboBoxUI;

/** StyledComboBoxUi's keys: the basic combo keys (arrows, Enter, Escape, type-ahead). */
class ComboKeyHandler extends BasicComboBoxUI.KeyHandler {

	ComboKeyHandler(StyledComboBoxUi ui) {
		ui.super();
	}
}
