/*
 * Each action creates a new ContactImportThread, given this listener, and starts it.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameStartAction
	implements ActionListener
{
	final SeeUMainFrame frame;

	MainFrameStartAction( SeeUMainFrame mainFrame )
	{
		frame = mainFrame;
	}

	public void actionPerformed( ActionEvent event )
	{
		( new ContactImportThread( this ) ).start();
	}
}
