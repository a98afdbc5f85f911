/*
 * Filters mouse events from a GLCanvas before passing them to an AbstractSceneCanvas, using its
 * pressed, hidden, showsFrame, hovered, editable and handlesEnabled flags to decide what to do.
 * Press and drag reach the controller only when it is editable and its handles are enabled. Reset
 * and release may call onPress or onHide, and exits are ignored.
 */
package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

/* This class redirects canvas events to the controller */
class CanvasEventForwarder implements MouseHandler {
    final AbstractSceneCanvas controller;

    CanvasEventForwarder(AbstractSceneCanvas argController) {
        controller = argController;
    }

    /**
     * Does nothing while a press is active or the controller is hidden; a shown frame is hidden
     * instead of pressed. Exceptions are printed, not thrown.
     */
    public void reset() {
        try {
            if (controller.pressed||controller.hidden)
                return;
            if (controller.showsFrame) {
                controller.onHide();
                return;
            }
            if (!controller.pressed)
                controller.onPress();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mousePressed(GLCanvas canvas, Point point) {
        if (!controller.editable) 
            return;
        if (!controller.handlesEnabled)
            return;
        controller.mousePressed(canvas,point);
    }

    public void mouseReleased(GLCanvas canvas, Point point) {
        try {
            // Acts only when a press is active and the pointer is not hovering, and then calls
            // onPress.
            if (!controller.pressed||controller.hovered)
                return;
            controller.onPress();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mouseEntered(GLCanvas canvas, Point point) {
        try {
            if (!controller.pressed)
                controller.mouseEntered(canvas,point);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mouseExited(GLCanvas canvas, Point point) {}

    public void mouseDragged(GLCanvas canvas, Point point) {
        if (!controller.editable) 
            return;
        if (!controller.handlesEnabled)
            return;
        controller.mouseDragged(canvas,point);
    }
}
