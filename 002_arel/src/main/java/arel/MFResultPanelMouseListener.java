/*
 * Maps press, release and exit mouse events on an MFResultPanel to its static onMouseDown,
 * onMouseUp and onMouseOut handlers. Press and release pass the event point; exit passes only the
 * panel.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MFResultPanelMouseListener extends MouseAdapter {
    final MFResultPanel panel;

    MFResultPanelMouseListener(MFResultPanel mFResultPanel) {
        this.panel = mFResultPanel;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseReleased(MouseEvent e) {
        MFResultPanel.onMouseUp(this.panel, e.getPoint());
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mousePressed(MouseEvent e) {
        MFResultPanel.onMouseDown(this.panel, e.getPoint());
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseExited(MouseEvent e) {
        MFResultPanel.onMouseOut(this.panel);
    }
}
