/*
 * Changes the cursor of a RemoveContactMessageBox as the pointer enters and leaves it:
 * Theme.HOVER_CURSOR on entry and Theme.DEFAULT_CURSOR on exit, so the hover cursor shows only
 * while the pointer is over the box.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RemoveContactMessageBoxMouseAdapter extends MouseAdapter {
    final RemoveContactMessageBox box;

    RemoveContactMessageBoxMouseAdapter(RemoveContactMessageBox removeContactMessageBox) {
        this.box = removeContactMessageBox;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent e) {
        this.box.setCursor(Theme.HOVER_CURSOR);
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseExited(MouseEvent e) {
        this.box.setCursor(Theme.DEFAULT_CURSOR);
    }
}
