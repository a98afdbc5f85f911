/*
 * Passes each component-resize event, together with the controller given at construction, to a
 * static hook on Controller.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ControllerResizeAdapter
	extends ComponentAdapter
{
	final Controller controller;

	ControllerResizeAdapter(final Controller controller)
	{
		super();
		this.controller = controller;
	}

	@Override
	public void componentResized(ComponentEvent e)
	{
		Controller.accessControllerResized(controller, e);
	}	
}
