/*
 * Passes every mouse-move event straight to CanvasController.updatePoint for the stored canvas.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveListener extends MouseMotionAdapter {
    final CanvasController canvas;

    MouseMoveListener(CanvasController canvas) {
        this.canvas = canvas;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        CanvasController.updatePoint(this.canvas, event);
    }
}
