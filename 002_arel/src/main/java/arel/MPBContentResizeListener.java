/*
 * Calls MPBContent.relayout for the owner on every resize of the watched component, so relayout
 * runs once per resize event; other component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MPBContentResizeListener extends ComponentAdapter {

    final MPBContent owner;

    MPBContentResizeListener(MPBContent mpbcontent) {
        super();
        this.owner = mpbcontent;
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
     */
    public void componentResized(ComponentEvent componentevent) {
         MPBContent.relayout(this.owner);
    }
}
