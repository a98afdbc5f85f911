/*
 * Forwards each mouse-move position to ImageHost.updateMousePoint for the owner given at
 * construction; drags are not handled.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveHandler extends MouseMotionAdapter
{
	final ImageHost owner;
	MouseMoveHandler(ImageHost owner)
	{
		super();
		this.owner=owner;
	}

	public void mouseMoved(MouseEvent e)
	{
		ImageHost.updateMousePoint(owner,e.getPoint());
	}
}
