/*
 * Re-lays out a ChatOwner whenever the component being listened to is resized, by calling
 * ChatOwner.relayout.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler3 extends ComponentAdapter
{
	final ChatOwner owner;
	ResizeHandler3(ChatOwner chatowner)
	{
		super();
		owner = chatowner;
	}

	@Override
	public void componentResized(ComponentEvent componentevent)
	{
		ChatOwner.relayout(owner);
	}
}
