/*
 * Mouse adapter that forwards events on a JabberContactsList to its static helpers: a click
 * selects using the event, a press records it, and leaving the list clears both hover and press
 * state.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listen to mouse selection clicks
 * 
 */
class ListMouseHandler extends MouseAdapter {
    final JabberContactsList owner;

    ListMouseHandler(JabberContactsList owner) {
        super();
        this.owner = owner;
    }

    public void mouseExited(MouseEvent event) {
        JabberContactsList.clearHover(this.owner);
        JabberContactsList.clearPress(this.owner);
    }

    public void mouseClicked(MouseEvent event) {
        JabberContactsList.select(this.owner, event, true);
    }

    public void mousePressed(MouseEvent event) {
        JabberContactsList.press(this.owner, event);
    }
}
