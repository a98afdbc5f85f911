/*
 * Mouse adapter that tells its HeaderOwner when the pointer enters or leaves, through the static
 * onEnter and onExit hooks; other mouse events are ignored.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listen for mouse enter/exit over the owner
 * 
 */
class HoverListener extends MouseAdapter {
    final HeaderOwner owner;

    HoverListener(HeaderOwner owner) {
        super();
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent event) {
        HeaderOwner.onEnter(this.owner);
    }

    public void mouseExited(MouseEvent event) {
        HeaderOwner.onExit(this.owner);
    }
}
