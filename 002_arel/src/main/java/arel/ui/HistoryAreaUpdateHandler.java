/*
 * Action listener that refreshes its history area's list on every action through the static
 * HistoryArea.updateHistoryList.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryAreaUpdateHandler
implements ActionListener
{
	private final HistoryArea area;
	
	HistoryAreaUpdateHandler(HistoryArea area)
	{
		this.area = area;
	}
	
	// Interface implementation
	public void actionPerformed(ActionEvent e)
	{
		HistoryArea.updateHistoryList(area);
	}
}
