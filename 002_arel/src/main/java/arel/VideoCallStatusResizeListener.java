/*
 * Resizes the video call window's status area each time the watched component is resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VideoCallStatusResizeListener extends ComponentAdapter
{
    final VideoCallWindow window;
    final VideoCallWindow$StatusArea statusArea;
    
    VideoCallStatusResizeListener(final VideoCallWindow$StatusArea statusArea, final VideoCallWindow window) {
        super();
        this.statusArea = statusArea;
        this.window = window;
    }
    
    @Override
    public void componentResized(final ComponentEvent componentEvent) {
        // Uses the status area given at construction; the window reference is stored alongside it.
        statusArea.resizeStatusArea();
    }
}
