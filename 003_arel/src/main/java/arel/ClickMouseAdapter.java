/*
 * Forwards mouse clicks, presses and entries on a component to static CanvasController handlers,
 * passing along the controller given at construction and the original event.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickMouseAdapter extends MouseAdapter {
    ClickMouseAdapter(CanvasController controller) {
        this.controller = controller;
    }

    public void mouseClicked(MouseEvent mouseEvent) {
        CanvasController.handleClick(this.controller, mouseEvent);
    }

    public void mousePressed(MouseEvent mouseEvent) {
        CanvasController.handlePress(this.controller, mouseEvent);
    }

    public void mouseEntered(MouseEvent mouseEvent) {
        CanvasController.handleEnter(this.controller, mouseEvent);
    }

    private final CanvasController controller;
}
