/*
 * On any action, calls PhoneArea.pressKey with the fixed code 96 for its area.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaActionListener6 implements ActionListener {
	final PhoneArea area;

	PhoneAreaActionListener6(PhoneArea phoneArea) {
		this.area = phoneArea;
	}

	public void actionPerformed(ActionEvent e) {
        PhoneArea.pressKey(area, 96);
	}
}
