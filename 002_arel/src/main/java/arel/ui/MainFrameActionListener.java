/*
 * Passes every action to SeeUMainFrame.handleAction for the stored frame; the event itself is not
 * passed on.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameActionListener
	implements ActionListener
{
	final SeeUMainFrame frame;

	MainFrameActionListener( SeeUMainFrame mainFrame )
	{
		frame = mainFrame;
	}

	public void actionPerformed( ActionEvent event )
	{
		SeeUMainFrame.handleAction( frame );
	}
}
