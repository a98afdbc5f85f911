/*
 * Relays mouse release with its point, plus enter and exit, to HoverHost's static handlers for the
 * owning host; presses and motion are not handled.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverMouseAdapter6
extends MouseAdapter {
final HoverHost owner;

HoverMouseAdapter6(HoverHost h) {
owner = h;
}

public void mouseReleased(MouseEvent e) {
HoverHost.handleRelease(owner, e.getPoint());
}

public void mouseEntered(MouseEvent e) {
HoverHost.handleEnter(owner);
}

public void mouseExited(MouseEvent e) {
HoverHost.handleExit(owner);
}
}
