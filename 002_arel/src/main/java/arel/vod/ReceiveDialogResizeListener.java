/*
 * Component listener that passes each resize of the watched component to the static
 * VodReceiveMessageDialog.handleResize for the dialog it was built with.
 */
package arel.vod;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ReceiveDialogResizeListener extends ComponentAdapter {
    ReceiveDialogResizeListener(VodReceiveMessageDialog dialog) {
        this.dialog = dialog;
    }

    public void componentResized(ComponentEvent comp) {
        VodReceiveMessageDialog.handleResize(dialog);
    }

    private final VodReceiveMessageDialog dialog;
}
