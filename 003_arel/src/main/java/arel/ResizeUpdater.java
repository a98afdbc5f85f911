/*
 * Calls updateUI on the owning ContactPanel each time it is resized, so its look is refreshed for
 * the new size.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeUpdater extends ComponentAdapter
{
	final ContactPanel owner;

	ResizeUpdater(ContactPanel panel)
	{
		this.owner = panel;
	}

	public void componentResized(ComponentEvent event)
	{
		this.owner.updateUI();
	}
}
