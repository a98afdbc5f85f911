/*
 * Action listener that hands each action event, together with its menu, to the static
 * MessengerMenu.dispatchItemStateChanged.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessengerMenuActionHandler
implements ActionListener
{
	private final MessengerMenu menu;

	MessengerMenuActionHandler(MessengerMenu menu)
	{
		this.menu = menu;
	}
	
	public void actionPerformed(ActionEvent event)
	{
		MessengerMenu.dispatchItemStateChanged(menu, event);
	}
}
