/*
 * Routes each action event to HistoryArea.onAction for its area, discarding the event itself.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistoryActionListener implements ActionListener
{
	final HistoryArea area;

	HistoryActionListener(HistoryArea ha)
	{
		area = ha;
	}

	public void actionPerformed(ActionEvent ae)
	{
		HistoryArea.onAction(area);
	}

}
