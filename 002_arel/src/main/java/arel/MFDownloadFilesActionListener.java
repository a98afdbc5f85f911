/*
 * On an action event, reads the download link from its MFDownloadFiles through the static
 * getDownloadLink accessor and passes it to that same object's onDownloadLinkClick.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MFDownloadFilesActionListener implements ActionListener {
    final MFDownloadFiles files;

    MFDownloadFilesActionListener(MFDownloadFiles mFDownloadFiles) {
        this.files = mFDownloadFiles;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.files.onDownloadLinkClick(MFDownloadFiles.getDownloadLink(this.files));
    }
}
