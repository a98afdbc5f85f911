/*
 * Mouse listener that, on every click, press and release, puts the caret of the area's link text
 * component at offset 0 with no selection and resets its magic caret position to (0, 0). Doing
 * this on all three events keeps mouse interaction from leaving a selection or a moved caret in
 * the link field. Exceptions are swallowed.
 */
package arel.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WebVCallAreaMouseListener extends MouseAdapter {

    final WebVCallArea area;

    WebVCallAreaMouseListener(WebVCallArea webvcallarea) {
        area = webvcallarea;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        try {
            // setDot(0) then moveDot(0) puts both dot and mark at 0, which collapses any
            // selection.
            WebVCallArea.getTxtLink(area).getCaret().setDot(0);
            WebVCallArea.getTxtLink(area).getCaret().moveDot(0);
            // The magic caret position is the x the caret keeps for up and down movement, so it is
            // reset as well.
            WebVCallArea.getTxtLink(area).getCaret().setMagicCaretPosition(new Point(0, 0));
        } catch (Exception ignored) {}
    }

    @Override
    public void mousePressed(MouseEvent event) {
        try {
            WebVCallArea.getTxtLink(area).getCaret().setDot(0);
            WebVCallArea.getTxtLink(area).getCaret().moveDot(0);
            WebVCallArea.getTxtLink(area).getCaret().setMagicCaretPosition(new Point(0, 0));
            return;
        } catch (Exception ignored) {}
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        try {
            WebVCallArea.getTxtLink(area).getCaret().setDot(0);
            WebVCallArea.getTxtLink(area).getCaret().moveDot(0);
            WebVCallArea.getTxtLink(area).getCaret().setMagicCaretPosition(new Point(0, 0));
            return;
        } catch (Exception ignored) {}
    }

}
