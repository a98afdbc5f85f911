/*
 * An AWT event listener that reports every dispatched event, whatever its type, to
 * SeeUApplication.onIdleEvent for its application.
 */
package arel;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;

class IdleEventListener implements AWTEventListener
{
	final SeeUApplication app;

    IdleEventListener(SeeUApplication app)
    {
    	this.app = app;
    }

	public void eventDispatched(AWTEvent event)
	{
		SeeUApplication.onIdleEvent(app);
	}
}
