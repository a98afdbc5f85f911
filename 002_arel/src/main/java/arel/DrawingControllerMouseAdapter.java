/*
 * Passes mouse press, release and click events unchanged to the matching DrawingController
 * methods; enter, exit and the other MouseAdapter callbacks keep their empty defaults.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DrawingControllerMouseAdapter extends MouseAdapter {

	final DrawingController handler;

	DrawingControllerMouseAdapter(DrawingController handler) {
		this.handler = handler;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		handler.onMousePressed(event);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		handler.onMouseReleased(event);
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		handler.onMouseClicked(event);
	}
}
