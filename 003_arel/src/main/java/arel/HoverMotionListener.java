/*
 * Tracks whether the pointer is over a ThemedScrollBarUI's thumb and repaints only the thumb's
 * rectangle when that state changes. Each move tests the point against the thumb rectangles the UI
 * returns, with all four edges inclusive; drags are ignored.
 */
package arel;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class HoverMotionListener implements MouseMotionListener {
    final ThemedScrollBarUI panel;

    HoverMotionListener(ThemedScrollBarUI panel) {
        this.panel = panel;
    }

    public void mouseDragged(MouseEvent event) {
    }

    public void mouseMoved(MouseEvent event) {
        Point point = event.getPoint();
        // Bounds are inclusive on both sides: a thumb at x 10 with width 20 matches any x from 10
        // to 30.
        if (point.x >= ThemedScrollBarUI.getThumbRect5(this.panel).x
                && point.x <= ThemedScrollBarUI.getThumbRect6(this.panel).x + ThemedScrollBarUI.getThumbRect7(this.panel).width
                && point.y >= ThemedScrollBarUI.getThumbRect8(this.panel).y
                && point.y <= ThemedScrollBarUI.getThumbRect9(this.panel).y + ThemedScrollBarUI.getThumbRect10(this.panel).height) {
            // Already hovered means nothing changed, so the thumb is not repainted on every move.
            if (ThemedScrollBarUI.isHovered(this.panel)) {
                return;
            }
            ThemedScrollBarUI.setHovered(this.panel, true);
            ThemedScrollBarUI.getScrollbar4(this.panel).repaint(ThemedScrollBarUI.getThumbRect11(this.panel));
            // With Config3.controlFlag at zero the handler stops here and the hover stays set.
            if (Config3.controlFlag == 0) {
                return;
            }
        }

        // Outside the thumb, the hover is cleared and the thumb is redrawn once.
        if (ThemedScrollBarUI.isHovered(this.panel)) {
            ThemedScrollBarUI.setHovered(this.panel, false);
            ThemedScrollBarUI.getScrollbar5(this.panel).repaint(ThemedScrollBarUI.getThumbRect12(this.panel));
        }

    }
}
