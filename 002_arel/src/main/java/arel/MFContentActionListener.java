/*
 * On each action, reads the selected state of the MFContent check box and passes it to
 * MFContent.applyChecked.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MFContentActionListener implements ActionListener {

	final MFContent content;

	MFContentActionListener(MFContent content) {
		this.content = content;
	}

	public void actionPerformed(ActionEvent event) {
		MFContent.applyChecked(this.content, MFContent.getCheckBox(this.content).isSelected());
	}
}
