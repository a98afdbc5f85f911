/*
 * Holds a GettingStarted reference. Its componentResized body is empty and it overrides no other
 * ComponentAdapter callback, so it reacts to no events.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GettingStartedResizeListener extends ComponentAdapter
{
	final GettingStarted	gettingStarted;

	GettingStartedResizeListener(final GettingStarted ingettingstarted)
	{
		super();
		gettingStarted = ingettingstarted;
	}

	public void componentResized(ComponentEvent e)
	{
	}
}
