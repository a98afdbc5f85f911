/*
 * When the dialog resizes, the adapter lays it out again through the static resize, and when it is
 * shown it refreshes the dialog's view.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SendingFilesResizeAdapter extends ComponentAdapter {
    final SendingFilesDialog dialog;

    SendingFilesResizeAdapter(SendingFilesDialog s) {
        super();
        this.dialog = s;
    }

    @Override
    public void componentResized(ComponentEvent componentevent) {
        SendingFilesDialog.resize(dialog);
    }

    @Override
    public void componentShown(ComponentEvent componentevent) {
        dialog.updateView();
    }
}
