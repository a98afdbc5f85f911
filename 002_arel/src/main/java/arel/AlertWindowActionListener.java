/*
 * Routes any action event from the alert window's controls straight to VCAlertWindow.onAction,
 * ignoring the event details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlertWindowActionListener implements ActionListener {
	
	final VCAlertWindow alertWindow;

	AlertWindowActionListener(VCAlertWindow alertWindow) {
		this.alertWindow = alertWindow;
	}
	
	public void actionPerformed(ActionEvent e){
		alertWindow.onAction();
	}
	
}
