package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class RadioMenuItemListener implements ActionListener {
	
	
	/**
	 * Instantiates a new radio menu item listener.
	 *
	 * @param frame the main frame
	 * @param rm the radio menu item
	 * @param avText the option text
	 */
	RadioMenuItemListener(
			final SeeUMainFrame frame,
			final JRadioButtonMenuItem rm,
			final String avText) {
		this.frame = frame;
		this.item = rm;
		this.text = avText;
	}

	
	public void actionPerformed(
			ActionEvent e) {
		SeeUMainFrame.applyOption(
				this.frame,
				this.item,
				this.text
		);
	}
	
	final JRadioButtonMenuItem item;
	final String text;
	final SeeUMainFrame frame;
}
