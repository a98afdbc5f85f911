/*
 * Forwards any action event to MRFContent.onRenameClicked for the content given at construction,
 * without inspecting the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFContentActionListener implements ActionListener
{
	final MRFContent content;
	
	MRFContentActionListener(final MRFContent content)
	{
		super();
		
		this.content = content;
	}
	
	public void actionPerformed(final ActionEvent event)
	{
		MRFContent.onRenameClicked(content);
	}
}
