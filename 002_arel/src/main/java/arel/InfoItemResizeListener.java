/*
 * Forwards every component resize event to InfoItem.onResized; other component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class InfoItemResizeListener extends ComponentAdapter {
	
	final InfoItem item;

	InfoItemResizeListener(InfoItem item) {
		this.item=item;
	}
	
	public void componentResized(ComponentEvent e){
		item.onResized();
	}
	
}
