/*
 * Opens the owner's popup on a press that is the platform popup trigger, but only when the press
 * point lies inside ActionTarget3.getPopupArea for the owner.
 */
package arel;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseAdapter extends MouseAdapter
{
	final ActionTarget3 owner;
	
	PopupMouseAdapter(ActionTarget3 owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		if(!e.isPopupTrigger())
		{
			return;
		}
		Point p = e.getPoint();
		if(ActionTarget3.getPopupArea(owner).contains(p))
		{
			ActionTarget3.showPopupAt(owner, p);
		}
	}
}
