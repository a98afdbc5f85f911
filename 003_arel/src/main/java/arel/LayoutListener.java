/*
 * Forwards resize and show events to LayoutPanel.onResized and onShown for the owning panel. Other
 * component events keep ComponentAdapter's empty defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LayoutListener extends ComponentAdapter
{
	final LayoutPanel owner;

  	LayoutListener(LayoutPanel owner)
	{
		this.owner = owner;
	}

	public void componentResized(ComponentEvent e)
	{
		LayoutPanel.onResized(owner);
	}

	public void componentShown(ComponentEvent e)
	{
		LayoutPanel.onShown(owner);
	}
}
