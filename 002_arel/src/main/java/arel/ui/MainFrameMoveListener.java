/*
 * Component listener that asks the main frame to recompute its panels' locations with
 * updatePanelsSSLocation each time the frame moves.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MainFrameMoveListener extends ComponentAdapter {

    final SeeUMainFrame frame;

    MainFrameMoveListener(final SeeUMainFrame mainFrame)
    {
        frame = mainFrame;
    }

    public void componentMoved(ComponentEvent e) {
        frame.updatePanelsSSLocation();
    }
}
