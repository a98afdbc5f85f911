/*
 * Passes every mouse click to ListFlags.handleClick for its owner; other mouse events do nothing
 * here.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickMouseAdapter2 extends MouseAdapter
{
	final ListFlags owner;
	
	ClickMouseAdapter2(ListFlags owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		ListFlags.handleClick(this.owner);
	}
}
