/*
 * Forwards mouse exits and clicks on the listened component to static MFDownloadFiles handlers,
 * passing the click point in that component's coordinates.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MFDownloadFilesMouseListener
        extends MouseAdapter {

    public void mouseExited(MouseEvent mouseevent) {
        MFDownloadFiles.onMouseExited(files);
    }

    public void mouseClicked(MouseEvent mouseevent) {
        MFDownloadFiles.onMouseClicked(files, mouseevent.getPoint());
    }

    MFDownloadFilesMouseListener(MFDownloadFiles mfdownloadfiles) {
        files = mfdownloadfiles;
    }

    final MFDownloadFiles files;
}
