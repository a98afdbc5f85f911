/*
 * Hides the call window's video render mode and closes every notify window whenever the window is
 * resized, moved, shown or hidden. All four handlers run the same steps. They read the static
 * VideoCallWindow.disabled flag once, then fetch the render mode from the window again before each
 * use rather than keeping one reference. Any exception is caught and dropped, so the event thread
 * carries on and no later step runs.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VideoCallWindowListener extends ComponentAdapter {
    final VideoCallWindow window;

    VideoCallWindowListener(VideoCallWindow videocallwindow) {
        super();
        this.window = videocallwindow;
    }

    @Override
    public void componentResized(ComponentEvent componentevent) {
        // With the flag set, the render mode is hidden without checking whether it is null or
        // already hidden.
        boolean flag = VideoCallWindow.disabled;
        try {
            VideoRenderMode videorendermode = VideoCallWindow.getRenderMode(window);
            if (flag) {
                videorendermode.setVisible(false);
            } else if (videorendermode != null) {
                videorendermode = VideoCallWindow.getRenderMode(window);
                if (videorendermode.isVisible()) {
                    videorendermode = VideoCallWindow.getRenderMode(window);
                    videorendermode.setVisible(false);
                }
            }
            // Notify windows are closed on every resize, whatever branch ran above, unless an
            // exception skipped this step.
            VCNotifyWindow.closeAllNotifyWindows();
        }
        catch(Exception exception)
        {
        }
    }

    /**
     * Moving the window runs the same hide-then-close sequence as a resize.
     */
    @Override
    public void componentMoved(ComponentEvent componentevent) {
        boolean flag = VideoCallWindow.disabled;
        try {
            VideoRenderMode videorendermode = VideoCallWindow.getRenderMode(window);
            if (flag) {
                videorendermode.setVisible(false);
            } else if (videorendermode != null) {
                videorendermode = VideoCallWindow.getRenderMode(window);
                if (videorendermode.isVisible()) {
                    videorendermode = VideoCallWindow.getRenderMode(window);
                    videorendermode.setVisible(false);
                }
            }
            VCNotifyWindow.closeAllNotifyWindows();
        }
        catch(Exception exception)
        {
        }
    }

    /**
     * Showing the window also hides any visible render mode and closes all notify windows.
     */
    @Override
    public void componentShown(ComponentEvent componentevent) {
        boolean flag = VideoCallWindow.disabled;
        try {
            VideoRenderMode videorendermode = VideoCallWindow.getRenderMode(window);
            if (flag) {
                videorendermode.setVisible(false);
            } else if (videorendermode != null) {
                videorendermode = VideoCallWindow.getRenderMode(window);
                if (videorendermode.isVisible()) {
                    videorendermode = VideoCallWindow.getRenderMode(window);
                    videorendermode.setVisible(false);
                }
            }
            VCNotifyWindow.closeAllNotifyWindows();
        }
        catch(Exception exception)
        {
        }
    }

    /**
     * Hiding the window repeats the sequence, so the render mode and notify windows are not left
     * open after the window itself is hidden.
     */
    @Override
    public void componentHidden(ComponentEvent componentevent) {
        boolean flag = VideoCallWindow.disabled;
        try {
            VideoRenderMode videorendermode = VideoCallWindow.getRenderMode(window);
            if (flag) {
                videorendermode.setVisible(false);
            } else if (videorendermode != null) {
                videorendermode = VideoCallWindow.getRenderMode(window);
                if (videorendermode.isVisible()) {
                    videorendermode = VideoCallWindow.getRenderMode(window);
                    videorendermode.setVisible(false);
                }
            }
            VCNotifyWindow.closeAllNotifyWindows();
        }
        catch(Exception exception) {
	}
    }

}
