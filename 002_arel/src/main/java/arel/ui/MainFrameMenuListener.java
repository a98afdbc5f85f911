/*
 * Each time a menu is selected, ActionHandler.updateMenuItems runs so item state is refreshed as
 * the menu opens; cancel and deselect do nothing.
 */
package arel.ui;

import arel.ActionHandler;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class MainFrameMenuListener
	implements MenuListener
{
	final SeeUMainFrame frame;

	MainFrameMenuListener( SeeUMainFrame mainFrame )
	{
		frame = mainFrame;
	}

	public void menuCanceled( MenuEvent event )
	{
	}

	public void menuDeselected( MenuEvent event )
	{
	}

	public void menuSelected( MenuEvent event )
	{
		ActionHandler.updateMenuItems();
	}
}
