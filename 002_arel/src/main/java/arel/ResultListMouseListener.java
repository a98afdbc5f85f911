package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** MPBResultPanel's result list: presses select, clicks act on the entry. */
class ResultListMouseListener extends MouseAdapter {
    final MPBResultPanel panel;

    ResultListMouseListener(MPBResultPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        MPBResultPanel.resultListPressed(panel, e);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        MPBResultPanel.resultListClicked(panel, e);
    }
}
