/*
 * Lets the user pan a ReceiverDesktopWindow's scroll pane by dragging the mouse while either
 * scrollbar is showing. All drag state lives on the window: a saved cursor, a drag origin, and the
 * dragging and scrollDragging flags. The first drag event only records the origin. Each later
 * event scrolls by the distance moved and then moves the origin to the new point.
 */
package arel;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DesktopDragScroller extends MouseMotionAdapter {
	final ReceiverDesktopWindow window;

	DesktopDragScroller(ReceiverDesktopWindow receiverDesktopWindow) {
		window = receiverDesktopWindow;
	}

	@Override
	public void mouseDragged(MouseEvent e){
		try{
			if(window.getScrollPane().getHorizontalScrollBar().isVisible() || window.getScrollPane().getVerticalScrollBar().isVisible()){
				// A null saved cursor means the hand cursor has not been set yet in this drag, so
				// the previous cursor is stored only once.
				if(this.window.getSavedCursor() == null){
					this.window.setSavedCursor(this.window.getCursor());
					this.window.setCursor(new java.awt.Cursor(Cursor.HAND_CURSOR));
				}

				// with both bars visible, horizontal and vertical scrolling alternate between events
				this.window.setDragging(this.window.getScrollPane().getHorizontalScrollBar().isVisible() && this.window.getScrollPane().getVerticalScrollBar().isVisible());

				if(this.window.getDragOrigin() == null){
					this.window.setDragOrigin(e.getPoint());
				}else{
					java.awt.Point newPoint = e.getPoint();

					// The delta is the origin minus the new point, so dragging right by 10 pixels
					// gives deltax -10 and lowers the scrollbar value by 10, and the content
					// follows the pointer.
					int deltax = this.window.getDragOrigin().x - newPoint.x;
					int deltay = this.window.getDragOrigin().y - newPoint.y;

					// With both bars showing, horizontal scrolling happens only on events where
					// scrollDragging is true. With one bar, the horizontal bar scrolls whenever it
					// is visible.
					if(this.window.isDragging() && this.window.isScrollDragging()){
						if(this.window.getScrollPane().getHorizontalScrollBar().isVisible()){
							this.window.getScrollPane().getHorizontalScrollBar().setValue(this.window.getScrollPane().getHorizontalScrollBar().getValue() + deltax);
						}
					}else if(!this.window.isDragging() && this.window.getScrollPane().getHorizontalScrollBar().isVisible()){
						this.window.getScrollPane().getHorizontalScrollBar().setValue(this.window.getScrollPane().getHorizontalScrollBar().getValue() + deltax);
					}
					// Returning here skips vertical scrolling for this event and clears
					// scrollDragging, so the next event takes the vertical branch below.
					if(this.window.isDragging() && this.window.isScrollDragging()){
						this.window.setDragOrigin(e.getPoint());
						this.window.setScrollDragging(false);
						return;
					}
					
					if((this.window.isDragging() && (!this.window.isScrollDragging()) && this.window.getScrollPane().getVerticalScrollBar().isVisible()) || (!this.window.isDragging() && this.window.getScrollPane().getVerticalScrollBar().isVisible())){
						this.window.getScrollPane().getVerticalScrollBar().setValue(this.window.getScrollPane().getVerticalScrollBar().getValue() + deltay);
						// Setting scrollDragging hands the next event back to horizontal
						// scrolling.
						if(this.window.isDragging()){
							this.window.setScrollDragging(true);
						}
					}
					this.window.setDragOrigin(e.getPoint());
				}
			}
		}catch(Exception ex){
			// Any failure while reading or setting the scrollbars ends handling of this event
			// silently.
			return;
		}
	}
}
