/*
 * Reports pointer entry and exit to CounterHolder's static onMouseEnter and onMouseExit, passing
 * the owner each time; clicks and moves are not handled.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverMouseAdapter2 extends MouseAdapter
{
	final CounterHolder owner;
	
	HoverMouseAdapter2(CounterHolder owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
		CounterHolder.onMouseEnter(owner);
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
		CounterHolder.onMouseExit(owner);
	}
}
