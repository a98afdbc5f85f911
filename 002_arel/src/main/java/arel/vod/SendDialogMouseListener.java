/*
 * Mouse listener that sends press, exit and enter events to the static handlers on
 * VodSendMessageDialog. Each handler gets only the dialog, not the event, and clicks and releases
 * keep MouseAdapter's empty defaults.
 */
package arel.vod;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SendDialogMouseListener extends MouseAdapter {

    SendDialogMouseListener(VodSendMessageDialog dialog) {
        this.dialog = dialog;
    }

    public void mousePressed(final MouseEvent e) {
        VodSendMessageDialog.handleMousePressed(dialog);
    }

    public void mouseExited(final MouseEvent e) {
        VodSendMessageDialog.handleMouseExited(dialog);
    }

    public void mouseEntered(final MouseEvent e) {
        VodSendMessageDialog.handleMouseEntered(dialog);
    }

    private final VodSendMessageDialog dialog;
}
