/*
 * Action listener that, on any action, has the static HistoryArea.removeShownItems remove the
 * shown items of its area.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryAreaListener
implements ActionListener
{
	private final HistoryArea area;
	
	HistoryAreaListener(HistoryArea area)
	{
		this.area = area;
	}
	
	// Interface implementation
	public void actionPerformed(ActionEvent e)
	{
		HistoryArea.removeShownItems(area);
	}
}
