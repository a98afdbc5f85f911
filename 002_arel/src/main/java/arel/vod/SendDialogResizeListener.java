/*
 * Component listener that passes each resize of the watched component to the static
 * VodSendMessageDialog.handleResize for the dialog it was built with.
 */
package arel.vod;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SendDialogResizeListener extends ComponentAdapter {
    SendDialogResizeListener(VodSendMessageDialog dialog) {
        this.dialog = dialog;
    }

    public void componentResized(ComponentEvent comp) {
        VodSendMessageDialog.handleResize(dialog);
    }

    private final VodSendMessageDialog dialog;
}
