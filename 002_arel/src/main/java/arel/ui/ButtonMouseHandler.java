/*
 * Drives an RAnimatedButton's pressed and rollover flags from mouse events and asks the button to
 * refresh its icon after each change. On a left-button release over the button, it also fires the
 * button's action listener.
 */
package arel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ButtonMouseHandler implements MouseListener {
	/**
	 * Constructor. 
	 *
	 * @param button the button to which this listener is attached
	 */
	ButtonMouseHandler(
			final RAnimatedButton button) {
		this.button = button;
	}
	public void mouseClicked(
			final MouseEvent e) { }
	public void mousePressed(
			final MouseEvent e) {
		try {
			// Right and middle buttons return here, so they never press the button or fire its
			// action.
			if (e.getButton() != MouseEvent.BUTTON1) {
				return;
			}
			RAnimatedButton.setPressed(this.button, true);
			RAnimatedButton.refreshIcon(this.button);
		} catch (final Exception exc) {
		}
	}
	public void mouseReleased(
			final MouseEvent e) {
        try {
            final int button = e.getButton();
            if (button != MouseEvent.BUTTON1) {
            	return;
            }
			RAnimatedButton.setPressed(this.button, false);
            RAnimatedButton.refreshIcon(this.button);
            // The listener is called with a null event, so it must not read the event. Releasing
            // after dragging off the button fires nothing, because mouseExited has already cleared
            // rollover.
            if (RAnimatedButton.getActionListener(this.button) != null) {
            	if (RAnimatedButton.isRollover(this.button)) {
            		RAnimatedButton.getActionListener(this.button).actionPerformed(null);
            	}
            }
        } catch (Exception exc) {
        }
	}
	public void mouseEntered(
			final MouseEvent e) {
		try {
			RAnimatedButton.setRollover(this.button, true);
			RAnimatedButton.refreshIcon(this.button);
		} catch (Exception exc) { 
		}
	}
	public void mouseExited(
			final MouseEvent e) {
		try {
			RAnimatedButton.setRollover(this.button, false);
			// Pressed is cleared as well, so coming back in with the mouse button still held shows
			// rollover, not pressed.
			RAnimatedButton.setPressed(this.button, false);
			RAnimatedButton.refreshIcon(this.button);
		} catch (Exception exc) { 
		}
	}
	final RAnimatedButton button;
}
