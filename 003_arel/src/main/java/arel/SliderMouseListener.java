/*
 * When the mouse is pressed, stores the x coordinate of the press point as the owner's pending
 * count and the y coordinate as its active count.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SliderMouseListener extends MouseAdapter {
    final ActionTarget2 owner;

    SliderMouseListener(ActionTarget2 owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        ActionTarget2.setPendingCount(this.owner, e.getX());
        ActionTarget2.setActiveCount(this.owner, e.getY());
    }
}
