/*
 * Action listener that asks the frame to send a web call link on every action, ignoring the event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WebCallLinkHandler
implements ActionListener
{
	private final SeeUMainFrame frame;
	
	WebCallLinkHandler(SeeUMainFrame frame)
	{
		this.frame = frame;
	}
	
	public void actionPerformed(ActionEvent evnt)
	{
		frame.doSendWebCallLink();
	}
}
