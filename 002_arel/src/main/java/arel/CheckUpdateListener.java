/*
 * Keeps a CheckUpdate view in step with its component: each resize calls CheckUpdate.resize, and
 * each time the component is shown its content is repainted.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class CheckUpdateListener extends ComponentAdapter
{
	final CheckUpdate update;
	
	CheckUpdateListener(final CheckUpdate update)
	{
		super();
				
		this.update = update;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
	 */
	public void componentResized(ComponentEvent event)
	{
		CheckUpdate.resize(update);				
	}
	
	/**
	 * ComponentListener.componentShown implementation.
	 */
	public void componentShown(final ComponentEvent event)
	{
		CheckUpdate.repaintContent(update);
	}
}
