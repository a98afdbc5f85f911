/*
 * Passes every action event to MRFContent.handleAction for the stored content, ignoring the
 * event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFContentListener implements ActionListener
{
	final MRFContent	content;
	
	MRFContentListener(final MRFContent inmrfc)
	{
		super();
		content = inmrfc;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		MRFContent.handleAction(content);
	}
}
