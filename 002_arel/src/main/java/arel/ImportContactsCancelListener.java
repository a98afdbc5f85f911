/*
 * Routes every action event it receives to the panel's onCancelClicked handler, and ignores the
 * event's contents.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportContactsCancelListener
	implements ActionListener
{	
	final ImportContactsTabPanel panel;
 
	ImportContactsCancelListener(final ImportContactsTabPanel panel)
	{	
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		panel.onCancelClicked();
	}	
}
