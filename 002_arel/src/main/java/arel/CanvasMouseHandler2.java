/*
 * Adapts GLCanvas mouse events to a PageCarousel's hover and click handling. Exiting clears the
 * hover, pressing sets it to true, dragging sets it to false, and releasing passes the canvas and
 * position to PageCarousel.handleMouse. Each delegated call swallows any exception, so carousel
 * failures never reach the canvas's event dispatch.
 */
package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

class CanvasMouseHandler2 implements MouseHandler {

    final PageCarousel owner;

    CanvasMouseHandler2(PageCarousel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void reset() {
    }

    @Override
    public void mouseEntered(GLCanvas canvas, Point position) {
    }

    @Override
    public void mouseExited(GLCanvas canvas, Point position) {
        try {
            PageCarousel.clearHover(owner);
        } catch (Exception ex) {
        }
    }

    @Override
    public void mousePressed(GLCanvas canvas, Point position) {
        try {
            PageCarousel.setHover(owner, true);
        } catch (Exception ex) {
        }
    }

    @Override
    public void mouseDragged(GLCanvas canvas, Point position) {
        try {
            PageCarousel.setHover(owner, false);
        } catch (Exception ex) {

        }
    }

    @Override
    public void mouseReleased(GLCanvas canvas, Point position) {
        try {
            PageCarousel.handleMouse(owner, canvas, position);
        } catch (Exception ex) {
        }
    }
}
