/*
 * Mouse listener for a table owner: leaving the component clears the hover state, and a click
 * selects whatever lies at the clicked point.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OwnerMouseAdapter extends MouseAdapter 
{
	OwnerMouseAdapter(final TableModelOwner owner){super();this.owner=owner;}
	final TableModelOwner owner;
    @Override
    public void mouseExited(MouseEvent e) {
      TableModelOwner.clearHover(owner); 
    }
	
	@Override
	public void mouseClicked(MouseEvent e) {
	 TableModelOwner.select(owner, e.getPoint());
	}
	}
