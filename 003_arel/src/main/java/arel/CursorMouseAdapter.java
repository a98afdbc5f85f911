/*
 * Switches the owning thumbnail label's cursor to Theme.handCursor while the pointer is over it
 * and back to Theme.arrowCursor when it leaves.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CursorMouseAdapter extends MouseAdapter
{
	final ThumbnailLabel owner;
	
	CursorMouseAdapter(ThumbnailLabel owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
		owner.setCursor(Theme.handCursor);
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
		owner.setCursor(Theme.arrowCursor);
	}
}
