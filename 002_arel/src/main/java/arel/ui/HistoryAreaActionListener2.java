/*
 * Passes every action to HistoryArea.handleAction for the stored area; the event itself is not
 * passed on.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryAreaActionListener2
	implements ActionListener
{
	final HistoryArea area;

	HistoryAreaActionListener2( HistoryArea historyArea )
	{
		area = historyArea;
	}

	public void actionPerformed( ActionEvent event )
	{
		HistoryArea.handleAction( area );
	}
}
