package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneSaveListener implements ActionListener {
	/**
	 * Constructor. 
	 * 
	 * @param panel reference to owner of this listener
	 * @param area the phone area
	 */
	PhoneSaveListener(
			final PhoneArea$PhoneSavePanel panel,
			final PhoneArea area) {
		this.panel = panel;
		this.area = area;
	}
	public void actionPerformed(
			final ActionEvent e) { 
		PhoneArea$PhoneSavePanel.handleSave(this.panel); 
	}
	final PhoneArea$PhoneSavePanel panel;
	final PhoneArea area;
}
