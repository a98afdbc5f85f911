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
		PhoneReducedDialer.setPressX( dialer, event.getX() );
		PhoneReducedDialer.setPressY( dialer, event.getY() );
	}
}
