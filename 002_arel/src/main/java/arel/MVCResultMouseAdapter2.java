/*
 * Handles mouse input on an MVCResultPanel table header: a press repaints the header for the
 * pointer position, a release sorts by the column at that point, and leaving resets the header
 * cursor.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MVCResultMouseAdapter2 extends MouseAdapter {
    final MVCResultPanel panel;

    MVCResultMouseAdapter2(MVCResultPanel mVCResultPanel) {
        this.panel = mVCResultPanel;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        MVCResultPanel.sortByColumnAt(this.panel, e.getPoint());
    }

    @Override
    public void mousePressed(MouseEvent e) {
        MVCResultPanel.repaintTableHeader(this.panel, e.getPoint());
    }

    @Override
    public void mouseExited(MouseEvent e) {
        MVCResultPanel.resetTableHeaderCursor(this.panel);
    }
}
