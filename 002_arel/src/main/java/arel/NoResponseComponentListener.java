/*
 * Component listener that keeps a NoResponseMessageBox up to date. Resizing calls the box's resize
 * method and showing calls its updateView; the other component events do nothing.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class NoResponseComponentListener extends ComponentAdapter {
    final NoResponseMessageBox box;
    NoResponseComponentListener(NoResponseMessageBox box) {
        this.box = box;
    }
    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
     */
    @Override
    public void componentResized(ComponentEvent event) {
        this.box.resize();
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
     */
    @Override
    public void componentShown(ComponentEvent event) {
        this.box.updateView();
    }
}
