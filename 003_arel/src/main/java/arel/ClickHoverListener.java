/*
 * Mouse adapter that relays enter, exit and click on a component to the Selector's static
 * hoverStart, hoverEnd and activate hooks, ignoring event details such as position or button.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse hover and click listener for the selector
 * 
 */
class ClickHoverListener extends MouseAdapter {
    final Selector owner;

    ClickHoverListener(Selector owner) {
        super();
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent event) {
        Selector.hoverStart(this.owner);
    }

    public void mouseExited(MouseEvent event) {
        Selector.hoverEnd(this.owner);
    }

    public void mouseClicked(MouseEvent event) {
        Selector.activate(this.owner);
    }
}
