package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaClearListener implements ActionListener {
	final PhoneArea area;

	PhoneAreaClearListener(PhoneArea area) {
		this.area = area;
	}

	public void actionPerformed(ActionEvent event) {
		// The event is not inspected; every action goes to PhoneArea.accessRegionCodeChanged.
		PhoneArea.accessRegionCodeChanged(area);
	}
}
