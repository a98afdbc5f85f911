/*
 * Scrolls the target's scroll pane on unit wheel events, throttled to one scroll per 100 ms using
 * the target's last scroll time. Other events, a missing pane and exceptions are ignored.
 */
package arel;

import java.awt.Adjustable;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelScrollHandler implements MouseWheelListener {
    final ActionTarget target;

    WheelScrollHandler(ActionTarget actionTarget) {
        this.target = actionTarget;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent wheelEvent) {
        try {
            if (ActionTarget.getScrollPane(this.target) != null) {
                Adjustable verticalScrollBar = ActionTarget.getScrollPane(this.target).getVerticalScrollBar();
                // Type 0 is MouseWheelEvent.WHEEL_UNIT_SCROLL, so block scrolls never move the
                // bar.
                if (wheelEvent.getScrollType() == 0) {
                    // A zero time means no scroll yet, and a future time means the clock went
                    // back; both restart the throttle from now.
                    if (ActionTarget.getLastScrollTime(this.target) == 0L || ActionTarget.getLastScrollTime(this.target) > System.currentTimeMillis()) {
                        ActionTarget.setLastScrollTime(this.target, System.currentTimeMillis());
                        // With smooth scrolling on, this first event falls into the 100 ms window
                        // below and is consumed.
                        if (!MainWindow.smoothScroll) {
                            int delta = wheelEvent.getUnitsToScroll() * verticalScrollBar.getUnitIncrement();
                            verticalScrollBar.setValue(verticalScrollBar.getValue() + delta);
                            return;
                        }
                    }

                    // Wheel events arriving within 100 ms of the last scroll are swallowed.
                    if (System.currentTimeMillis() - ActionTarget.getLastScrollTime(this.target) < 100L) {
                        wheelEvent.consume();
                        return;
                    }

                    ActionTarget.setLastScrollTime(this.target, System.currentTimeMillis());
                    // For example, 3 units times an increment of 16 moves the bar 48 down, and
                    // negative units scroll up.
                    int delta = wheelEvent.getUnitsToScroll() * verticalScrollBar.getUnitIncrement();
                    verticalScrollBar.setValue(verticalScrollBar.getValue() + delta);
                    return;
                }
            }
        } catch (Exception exception) {
        }
    }
}
