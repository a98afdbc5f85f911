package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaActionListener5 implements ActionListener {
	final PhoneArea area;

	PhoneAreaActionListener5(PhoneArea area) {
		this.area = area;
	}

	public void actionPerformed(ActionEvent event) {
		// Always passes true; what the flag does is up to PhoneArea.accessDial.
		PhoneArea.accessDial(area, true);
	}
}
