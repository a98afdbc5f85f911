/*
 * Throttled mouse-wheel scrolling for the contacts list. Each accepted event moves the list's
 * scroll pane vertically by the units to scroll times the scrollbar's unit increment. Events that
 * come too soon after the last accepted one are consumed without scrolling. The last accepted
 * scroll time is kept in JabberContactsList and read and written through its static accessors, so
 * any other code using those accessors shares it.
 */
package arel;

import arel.ui.JRScrollPane;

import java.awt.Adjustable;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class ContactsListWheelListener implements MouseWheelListener {
    ContactsListWheelListener(JabberContactsList list) {
        this.list = list;
    }
    final JabberContactsList list;
    public void mouseWheelMoved(MouseWheelEvent event) {
        // The flag is read once, so a single event follows one path from start to end.
        boolean flag = ActionHandler.flowFlag;
        // Any exception is swallowed by the empty catch, including one from a null pane on the
        // flag path, so that scroll step is silently dropped.
        try {
            JRScrollPane pane = JabberContactsList.getContactsPanels(this.list);
            if (!flag) {
                if (pane == null) {
                    return;
                }
                pane = JabberContactsList.getContactsPanels(this.list);
            }
            Adjustable scrollBar = pane.getVerticalScrollBar();
            int scrollType = event.getScrollType();
            if (!flag) {
                // only unit wheel scrolling is handled
                if (scrollType != 0) {
                    return;
                }
                long lastScroll = JabberContactsList.getLastScrollTime(this.list);
                // Zero means no scroll has been recorded yet, so on this path the first event
                // skips the throttle check.
                if (lastScroll != 0L) {
                    lastScroll = JabberContactsList.getLastScrollTime(this.list);
                    long now = System.currentTimeMillis();
                    // A stored time later than the current clock skips the throttle, so a clock
                    // moved backwards cannot keep blocking scrolling until it catches up.
                    if (lastScroll <= now) {
                        // at most one scroll step per 100 ms
                        long elapsed = System.currentTimeMillis() - JabberContactsList.getLastScrollTime(this.list);
                        if (elapsed < 100L) {
                            event.consume();
                            return;
                        }
                    }
                }
                // The time is recorded before scrolling, so the window starts at each accepted
                // event, and consumed events do not extend it.
                JabberContactsList.setLastScrollTime(this.list, System.currentTimeMillis());
                // Example: 3 units to scroll with a unit increment of 16 gives a delta of 48,
                // moving a value of 100 to 148. Negative units give a negative delta and scroll
                // up.
                int delta = event.getUnitsToScroll() * scrollBar.getUnitIncrement();
                scrollBar.setValue(scrollBar.getValue() + delta);
                return;
            }
            // When ActionHandler.flowFlag is set, execution gets here without the null check or
            // the throttle above. Non-unit events are then consumed whenever the stored time is
            // earlier than now; otherwise the time is updated and the list scrolls.
            if (scrollType != 0) {
                long lastScroll = JabberContactsList.getLastScrollTime(this.list);
                long now = System.currentTimeMillis();
                if (lastScroll < now) {
                    event.consume();
                    return;
                }
                JabberContactsList.setLastScrollTime(this.list, System.currentTimeMillis());
            }
            else {
                JabberContactsList.setLastScrollTime(this.list, System.currentTimeMillis());
                long elapsed = System.currentTimeMillis() - JabberContactsList.getLastScrollTime(this.list);
            }
            int delta = event.getUnitsToScroll() * scrollBar.getUnitIncrement();
            scrollBar.setValue(scrollBar.getValue() + delta);
        }
        catch (Exception localException) {
        }
    }
}
