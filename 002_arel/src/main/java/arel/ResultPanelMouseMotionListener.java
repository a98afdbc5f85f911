package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ResultPanelMouseMotionListener extends MouseMotionAdapter {
    final MVCResultPanel panel;

    ResultPanelMouseMotionListener(MVCResultPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        MVCResultPanel.updateCursor(this.panel, event.getPoint());
    }
}
