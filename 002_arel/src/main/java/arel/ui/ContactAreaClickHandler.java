/*
 * Mouse listener that, on any click in a contact area, moves keyboard focus to that area's jabber
 * contacts list.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ContactAreaClickHandler
extends MouseAdapter
{
	private final ContactArea area;
	
	ContactAreaClickHandler(ContactArea area)
	{
		super();
		this.area = area;
	}
	
	// Mouse clicked
	@Override
	public void mouseClicked(MouseEvent e)
	{
		ContactArea.getJabberContactsList(area).requestFocus();
	}
}
