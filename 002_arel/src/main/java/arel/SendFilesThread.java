package arel;

import java.io.File;

class SendFilesThread extends Thread {
    final SendingFilesDialog dialog;
    final boolean detailed;

    SendFilesThread(SendingFilesDialog sendingfilesdialog, String s, boolean flag) {
        super(s);
        dialog = sendingfilesdialog;
        detailed = flag;
    }

    public void run() {
        boolean nd = SendFilesPanel.flowGuard;

        try {
            dialog.showDownloadingPanel();
            dialog.updateView(detailed);

            DownloadManager downloadmanager = SendingFilesDialog._access$700(dialog);
            if (downloadmanager == null) {
                SendingFilesDialog._access$702(dialog, DownloadManager.getInstance());
            }
            if (!SendingFilesDialog._access$700(dialog).isAvailable()) {
                return;
            }
            SendingFilesDialog._access$802(dialog, new File[SendingFilesDialog._access$900(dialog).size()]);
            SendingFilesDialog._access$1002(dialog, new FileTransferBase[SendingFilesDialog._access$900(dialog).size()]);
            long l = 0L;
            int i = 0;
            do {
                if (i >= SendingFilesDialog._access$900(dialog).size()) {
                    dialog.initSendingState(SendingFilesDialog._access$800(dialog).length, l, SendingFilesDialog._access$1100(dialog));
                    break;
                }
                l += ((FileEntry2) SendingFilesDialog._access$900(dialog).get(i)).file.length();
                i++;
            } while (!nd);
            for (int j = 0; j < SendingFilesDialog._access$900(dialog).size(); j++) {
                final FileEntry2 entry = (FileEntry2) SendingFilesDialog._access$900(dialog).get(j);
                SendingFilesDialog._access$800(dialog)[j] = entry.file;
                l += entry.file.length();
                SendingFilesDialog._access$1000(dialog)[j] = new FileSendListener(this, j, SendingFilesDialog._access$800(dialog)[j]);
                if (nd) {
                    return;
                }
            }

            SendingFilesDialog._access$700(dialog).start(SendingFilesDialog._access$1802(dialog, SendingFilesDialog._access$1000(dialog)[0]));
        } catch (Exception ex) {
        }
    }
}
