/*
 * Hands each timer action event to the timer panel's static onTimer method, passing along the
 * stored panel.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimerButtonListener implements ActionListener{
	
	final VodTimerPanel panel;
	
	TimerButtonListener(VodTimerPanel panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent arg0) {
		VodTimerPanel.onTimer(panel);
	}
}
