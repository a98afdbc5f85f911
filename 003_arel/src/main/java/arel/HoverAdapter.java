/*
 * Passes mouse enter and exit events to static HoverTarget hooks for its owner; the event details
 * are not used.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverAdapter extends MouseAdapter {

    final HoverTarget owner;

    HoverAdapter(HoverTarget argHoverTarget) {

        super();

        owner = argHoverTarget;
    }

    @Override
    public void mouseEntered(MouseEvent e) {

        HoverTarget.onHoverEnter(owner);
    }

    @Override
    public void mouseExited(MouseEvent e) {

        HoverTarget.onHoverExit(owner);
    }
}
