/*
 * Action listener whose actionPerformed does nothing, so a control it is attached to gets an
 * action with no effect.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionHandler
implements ActionListener
{
	private final SeeUMainFrame frame;
	
	NoOpActionHandler(SeeUMainFrame frame)
	{
		this.frame = frame;
	}
	
	public void actionPerformed(ActionEvent evnt)
	{
	}
}
