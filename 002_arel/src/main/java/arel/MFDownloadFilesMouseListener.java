package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MFDownloadFilesMouseListener
        extends MouseAdapter {

    public void mouseExited(MouseEvent mouseevent) {
        MFDownloadFiles._access$400(files);
    }

    public void mouseClicked(MouseEvent mouseevent) {
        MFDownloadFiles._access$600(files, mouseevent.getPoint());
    }

    MFDownloadFilesMouseListener(MFDownloadFiles mfdownloadfiles) {
        files = mfdownloadfiles;
    }

    final MFDownloadFiles files;
}
