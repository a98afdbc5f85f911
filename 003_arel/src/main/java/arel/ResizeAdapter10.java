/*
 * Passes each resize event, together with the event itself, to WindowTitleBar.layoutFromEvent for
 * the owning title bar.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter10 extends ComponentAdapter
{
	final WindowTitleBar owner;

	ResizeAdapter10(WindowTitleBar owner)
	{
		this.owner = owner;
	}

	public void componentResized(ComponentEvent event)
	{
		WindowTitleBar.layoutFromEvent(owner, event);
	}
}
