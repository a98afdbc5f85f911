/*
 * Stores each mouse press's x and y, in component coordinates, in the dialer; releases, clicks and
 * drags are not handled.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhoneDialerMouseListener
	extends MouseAdapter
{
	final PhoneReducedDialer dialer;

	PhoneDialerMouseListener( PhoneReducedDialer reducedDialer )
	{
		dialer = reducedDialer;
	}

	public void mousePressed( MouseEvent event )
	{
		PhoneReducedDialer.setMouseClickX( dialer, event.getX() );
		PhoneReducedDialer.setMouseClickY( dialer, event.getY() );
	}
}
