/*
 * Keeps a MessageBox in step with its component: a resize calls box.resize, and showing the
 * component calls box.updateView.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MessageBoxListener extends ComponentAdapter {
	
	final MessageBox box;

	MessageBoxListener(MessageBox box) {
		this.box = box;
	}
	
	 public void componentResized(ComponentEvent e) {
		box.resize();
	}
	
	public void componentShown(ComponentEvent componentevent) {
		box.updateView();
	}
	
}
