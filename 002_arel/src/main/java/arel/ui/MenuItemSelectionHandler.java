/*
 * Action listener that, on each action, applies its radio-button menu item's option to the frame
 * through the static SeeUMainFrame.applyOption, ignoring the event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class MenuItemSelectionHandler
implements ActionListener
{
	private final SeeUMainFrame frame;
	private final JRadioButtonMenuItem item;
	
	MenuItemSelectionHandler(SeeUMainFrame frame, JRadioButtonMenuItem item)
	{
		this.frame = frame;
		this.item = item;
	}
	
	public void actionPerformed(ActionEvent evnt)
	{
		SeeUMainFrame.applyOption(frame, item, 
				"");
	}
}
