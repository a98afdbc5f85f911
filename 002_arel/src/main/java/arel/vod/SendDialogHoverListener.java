/*
 * Switches the send dialog's cursor to Theme.HOVER_CURSOR while the mouse is over the watched
 * component, and back to Theme.DEFAULT_CURSOR when the mouse leaves.
 */
package arel.vod;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SendDialogHoverListener extends MouseAdapter {

    SendDialogHoverListener(VodSendMessageDialog dialog) {
        this.dialog = dialog;
    }

    public void mouseEntered(MouseEvent e) {
        dialog.setCursor(Theme.HOVER_CURSOR);
    }

    public void mouseExited(MouseEvent e) {
        dialog.setCursor(Theme.DEFAULT_CURSOR);
    }

    private final VodSendMessageDialog dialog;
}
