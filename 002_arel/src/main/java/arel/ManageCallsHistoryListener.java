/*
 * Holds a ManageCallsHistory but reacts to no component event. componentShown is overridden with
 * an empty body, and the other ComponentAdapter callbacks keep their empty defaults.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ManageCallsHistoryListener extends ComponentAdapter
{
	final ManageCallsHistory history;
	
	ManageCallsHistoryListener(final ManageCallsHistory history)
	{
		super();
		
		this.history = history;
	}
	
	/**
	 * ComponentListener.componentShown implementation.
	 * Does nothing.
	 */
	public void componentShown(final ComponentEvent event)
	{
	}
}
