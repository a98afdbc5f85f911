/*
 * Keeps the HTML message box in step with its component: a resize calls resize, and being shown
 * calls updateView.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MessageBoxResizeListener extends ComponentAdapter {
    final HTMLContentMessageBox box;

    MessageBoxResizeListener(HTMLContentMessageBox box) {
        this.box = box;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        this.box.resize();
    }

    @Override
    public void componentShown(ComponentEvent event) {
        this.box.updateView();
    }
}
