/*
 * Each resize of the watched component calls ContactArea.handleResize for the stored area; other
 * component events do nothing.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContactAreaResizeListener
	extends ComponentAdapter
{
	final ContactArea contactArea;

	ContactAreaResizeListener( ContactArea area )
	{
		contactArea = area;
	}

	public void componentResized( ComponentEvent event )
	{
		ContactArea.handleResize( contactArea );
	}
}
