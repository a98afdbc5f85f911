/*
 * Forwards each mouse click to PointTracker.handleClick for the tracker given at construction;
 * press, release and movement events are ignored.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickListener extends MouseAdapter {

    final PointTracker owner;

    ClickListener(PointTracker pointtracker) {
        super();
        owner = pointtracker;
    }

    public void mouseClicked(MouseEvent mouseevent) {
        PointTracker.handleClick(owner);
    }
}
