package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MFResultMouseMotionHandler
        extends MouseMotionAdapter {
    final MFResultPanel panel;

    MFResultMouseMotionHandler(MFResultPanel panel) {
        this.panel = panel;
    }

    /**
     * Every move passes its point to onColumnHeaderMouseEvent, with no throttling.
     */
    public void mouseMoved(MouseEvent e) {
        MFResultPanel.onColumnHeaderMouseEvent(this.panel, e.getPoint());
    }
}
