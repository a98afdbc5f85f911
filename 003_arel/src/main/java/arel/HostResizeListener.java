/*
 * Hands each resize event of the watched component, together with the panel it was built for, to
 * ActionPanel3.handleResize.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class HostResizeListener extends ComponentAdapter
{
	final MainWindow mainWindow;
	final ActionPanel3 panel;

	HostResizeListener(ActionPanel3 ActionPanel3_this, MainWindow m)
	{
		panel = ActionPanel3_this;
		mainWindow = m;
	}

	@Override
	public void componentResized(ComponentEvent componentEvent)
	{
		ActionPanel3.handleResize(panel, componentEvent);
	}
}
