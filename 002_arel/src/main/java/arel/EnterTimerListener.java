package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The tooltip of the call window shows once the mouse rested on its button; it hides again later. */
class EnterTimerListener implements ActionListener {
	final VCToolTip tip;

	EnterTimerListener(VCToolTip tip) {
		this.tip = tip;
	}

	public void actionPerformed(ActionEvent e) {
		tip.setVisible(true);
		tip.insideTimer.restart();
	}
}
