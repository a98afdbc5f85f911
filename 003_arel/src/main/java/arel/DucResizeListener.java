/*
 * Re-lays out the owning CommandComponent each time it is resized, by calling
 * CommandComponent.relayout on it.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DucResizeListener extends ComponentAdapter
{
	final CommandComponent owner;

	DucResizeListener(CommandComponent component)
	{
		this.owner = component;
	}

	public void componentResized(ComponentEvent event)
	{
		CommandComponent.relayout(this.owner);
	}
}
