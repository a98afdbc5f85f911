/*
 * Reacts to any item change on its checkbox by clearing the panel's dependent box and enabling it
 * only while the parent panel's enable box is selected.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckBoxItemListener implements ItemListener {


	final OptionsPanel3 OptionsPanel;


	CheckBoxItemListener(final OptionsPanel3 OptionsPanel) {
		this.OptionsPanel = OptionsPanel;
	}


	public void itemStateChanged(ItemEvent e) {
		boolean selected = OptionsPanel.flag;
		OptionsPanel.getDependentBox(OptionsPanel).setSelected(false);
		OptionsPanel.getDependentBox(OptionsPanel).setEnabled(OptionsPanel.getParentPanel(OptionsPanel).getEnableBox().isSelected());
		// The panel's flag is inverted only when TaskRunner44.mode is nonzero; in mode 0 it keeps
		// the value read above.
		if (TaskRunner44.mode != 0) {
			OptionsPanel.flag = !selected;
		}
	}


}
