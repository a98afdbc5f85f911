/*
 * Passes each mouse move point to FocusHost.handleMouseMoved for the editor; drags are not
 * forwarded.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TextMotionHandler extends MouseMotionAdapter {
    final FocusHost editor;

    TextMotionHandler(FocusHost editor) {
        super();
        this.editor = editor;
    }

    public void mouseMoved(MouseEvent event) {
        FocusHost.handleMouseMoved(this.editor, event.getPoint());
    }
}
