/*
 * Forwards every mouse click to the static ClickController.handleClick, passing the controller
 * given at construction; the event itself is ignored.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickDelegateListener extends MouseAdapter {
    final ClickController controller;

    ClickDelegateListener(ClickController controller) {
        this.controller = controller;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        ClickController.handleClick(this.controller);
    }
}
