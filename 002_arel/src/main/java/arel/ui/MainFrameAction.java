/*
 * On any action event, starts a chat with the main frame's current selection; the event itself is
 * ignored.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameAction implements ActionListener {
	final SeeUMainFrame frame;

	MainFrameAction(SeeUMainFrame paramSeeUMainFrame)
	{
		frame = paramSeeUMainFrame;
	}

	public void actionPerformed(ActionEvent paramActionEvent)
	{
		frame.startChatWithSelected();
	}
}
