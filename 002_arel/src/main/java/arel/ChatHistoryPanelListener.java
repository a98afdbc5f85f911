/*
 * Forwards every action event it receives to the results panel, which calls previousList on that
 * panel.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChatHistoryPanelListener
	implements ActionListener
{	
	final ChatHistoryResultsPanel panel;
 
	ChatHistoryPanelListener(final ChatHistoryResultsPanel panel)
	{	
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{	
		panel.previousList();
	}	
}
