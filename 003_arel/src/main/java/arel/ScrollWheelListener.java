/*
 * Scrolls the owner's scroll pane vertically by the wheel units times the scrollbar's unit
 * increment; block scrolls are ignored, and nothing happens without a scroll pane.
 */
package arel;

import java.awt.Adjustable;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class ScrollWheelListener implements MouseWheelListener {


	final ContentModel owner;


	ScrollWheelListener(final ContentModel owner) {
		this.owner = owner;
	}


	public void mouseWheelMoved(final MouseWheelEvent e) {
		try {
			if (owner.getScrollPane(owner) != null) {
				Adjustable adjustable = owner.getScrollPane(owner).getVerticalScrollBar();
				int amount;
				if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
					// For example, 3 units with an increment of 16 move the bar by 48; the
					// scrollbar's model keeps the new value within its range.
					amount = e.getUnitsToScroll() * adjustable.getUnitIncrement();
					adjustable.setValue(adjustable.getValue() + amount);
				}
			}
		} catch (final Exception e2) {
		}
	}


}
