/*
 * Forwards any action event to the main frame's download-history handler, ignoring the event's
 * details.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DownloadHistoryAction implements ActionListener {
	final SeeUMainFrame frame;

	DownloadHistoryAction(SeeUMainFrame paramSeeUMainFrame)
	{
		frame = paramSeeUMainFrame;
	}

	public void actionPerformed(ActionEvent paramActionEvent)
	{
		frame.onDownloadHistoryClicked();
	}
}
