package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The tip of the day's Close: the window goes. */
class CloseActionListener2 implements ActionListener {
	final TipOfTheDayWindow window;

	CloseActionListener2(TipOfTheDayWindow window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent event) {
		window.setVisible(false);
		window.dispose();
	}
}
