package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A choice in the desktop sharing's view combo goes to the combo. */
class DesktopComboBoxListener implements ActionListener {
	final DesktopComboBox comboBox;

	DesktopComboBoxListener(DesktopComboBox comboBox) {
		this.comboBox = comboBox;
	}

	public void actionPerformed(ActionEvent e) {
		comboBox.onItemStateChanged(e);
	}
}
