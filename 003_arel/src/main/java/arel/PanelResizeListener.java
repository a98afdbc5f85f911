/*
 * Calls updateLayout on a MultiLineLabel2 each time the watched component is resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelResizeListener extends ComponentAdapter
{
	final MultiLineLabel2 label;

	PanelResizeListener(MultiLineLabel2 label)
	{
		this.label = label;
	}

	@Override
	public void componentResized(ComponentEvent e)
	{
		label.updateLayout();
	}
}
