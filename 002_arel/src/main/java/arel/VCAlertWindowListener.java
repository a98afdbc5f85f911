/*
 * Calls the alert window's onCloseButtonClicked on every action event, and ignores the event's
 * details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VCAlertWindowListener
	implements ActionListener
{	
	final VCAlertWindow window;
 
	VCAlertWindowListener(final VCAlertWindow window)
	{	
		this.window = window;
	}

	public void actionPerformed(ActionEvent e)
	{
		window.onCloseButtonClicked();
	}	
}
