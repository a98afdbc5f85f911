/*
 * Calls ViewPanel.onShown for the owning panel each time the component becomes visible.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShownListener3 extends ComponentAdapter
{
	final ViewPanel owner;

	ShownListener3(ViewPanel panel)
	{
		this.owner = panel;
	}

	public void componentShown(ComponentEvent event)
	{
		ViewPanel.onShown(this.owner);
	}
}
