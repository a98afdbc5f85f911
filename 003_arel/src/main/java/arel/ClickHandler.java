package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickHandler extends MouseAdapter
{
	final MouseOwner owner;
	
	ClickHandler(MouseOwner mouseowner)
	{
		owner = mouseowner;
		super();
	}
	
	public void mouseClicked(MouseEvent mouseevent)
	{
		MouseOwner.handleClick(owner);
	}
}
