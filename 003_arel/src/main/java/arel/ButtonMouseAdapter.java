/*
 * Forwards mouse release (with its point), enter and exit to HoverHost's static handlers for one
 * owner; presses, clicks and motion are ignored.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonMouseAdapter extends MouseAdapter {
    final HoverHost owner;

    ButtonMouseAdapter(HoverHost owner) {
        super();
        this.owner = owner;
    }

    public void mouseReleased(MouseEvent event) {
        HoverHost.handleRelease(this.owner, event.getPoint());
    }

    public void mouseEntered(MouseEvent event) {
        HoverHost.handleEnter(this.owner);
    }

    public void mouseExited(MouseEvent event) {
        HoverHost.handleExit(this.owner);
    }
}
