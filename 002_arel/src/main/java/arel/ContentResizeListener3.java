/*
 * Calls MVCContent.handleResize for the stored content whenever the watched component is resized;
 * other component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContentResizeListener3 extends ComponentAdapter
{
	final MVCContent	content;
	
	ContentResizeListener3(final MVCContent inmvcc)
	{
		super();
		content = inmvcc;
	}
	
	public void componentResized(ComponentEvent e)
	{
		MVCContent.handleResize(content);
	}
}
