/*
 * Calls UserCardContent.resize for its content on every resize of the listened component; other
 * component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class UserCardResizeListener extends ComponentAdapter
{
	final UserCardContent content;
	
	UserCardResizeListener(final UserCardContent content)
	{
		super();
		
		this.content = content;
	}

	public void componentResized(final ComponentEvent event)
	{
		UserCardContent.resize(this.content);
	}
}
