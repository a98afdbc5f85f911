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
        SendingFilesDialog._access$600(dialog);
    }

    @Override
    public void componentShown(ComponentEvent componentevent) {
        dialog.updateView();
    }
}
