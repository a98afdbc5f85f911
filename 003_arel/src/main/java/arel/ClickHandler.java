/*
 * Passes every mouse click on its component to MouseOwner.handleClick for the owner given at
 * construction.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickHandler extends MouseAdapter
{
	final MouseOwner owner;
	
	ClickHandler(MouseOwner mouseowner)
	{
		super();
		owner = mouseowner;
	}
	
	public void mouseClicked(MouseEvent mouseevent)
	{
		MouseOwner.handleClick(owner);
	}
}
