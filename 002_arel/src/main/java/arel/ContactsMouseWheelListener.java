/*
 * Moves the contacts list's vertical scroll bar itself on wheel movement and handles unit
 * scrolling only.
 */
package arel;

import arel.ui.JRScrollPane;

import java.awt.Adjustable;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class ContactsMouseWheelListener implements MouseWheelListener {
    final JabberContactsList list;

    ContactsMouseWheelListener(JabberContactsList list) {
        this.list = list;
    }

    public void mouseWheelMoved(MouseWheelEvent event) {
        // With ActionHandler.enabled set, the null check and the scroll-type check are skipped,
        // and the raw scroll type becomes the delta.
        boolean flag = ActionHandler.enabled;

        try {
            JRScrollPane pane = JabberContactsList.getScrollPane(this.list);
            if(!flag) {
                if(pane == null) {
                    return;
                }

                pane = JabberContactsList.getScrollPane(this.list);
            }

            Adjustable scrollBar = pane.getVerticalScrollBar();
            int amount = event.getScrollType();
            if(!flag) {
                // Type 0 is unit scrolling, so block scrolling is ignored here.
                if(amount != 0) {
                    return;
                }

                // Example: a wheel step that gives 3 units to scroll, with a unit increment of 16,
                // moves the bar by 48.
                amount = event.getUnitsToScroll() * scrollBar.getUnitIncrement();
            }

            int delta = amount;
            scrollBar.setValue(scrollBar.getValue() + delta);
        } catch (Exception e) {
        }

    }
}
