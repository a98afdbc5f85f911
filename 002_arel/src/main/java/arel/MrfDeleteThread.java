/*
 * Removes the selected recorded-file rows of an MRFResultPanel on a background thread. In view 4
 * it deletes nothing locally. It gathers native IDs with the file suffix added when missing, the
 * total duration, the infos and the message IDs, and queues an MrfUploadCallback with
 * DownloadManager. In other views it deletes each row's local file, removes the infos from the
 * table model, and removes the message IDs from the registry's recorded-files history.
 */
package arel;

import arel.registry.Registry;

import java.io.File;
import java.util.ArrayList;

class MrfDeleteThread extends Thread {

    final MRFResultPanel owner;
    /**
     * Row positions in the result model, in the order the caller passed them.
     */
    final int[] indices;
    private static final String fileSuffix;

    MrfDeleteThread(MRFResultPanel MRFResultPanel, String s, int ai[]) {
        super(s);
        this.owner = MRFResultPanel;
        this.indices = ai;
    }

    public void run() {
        // Copied once, so every check in this run sees the same value.
        int skipChecks = MRFResultPanel.skipChecks;

        try {
            ArrayList arraylist = new ArrayList();
            ArrayList arraylist1 = new ArrayList();
            MRFResultModel mrfresultmodel = (MRFResultModel) MRFResultPanel
                    .getResultTable(this.owner).getModel();
            short view = mrfresultmodel.getMRFView();
            if (skipChecks == 0) {
                if (view == 4) {
                    if (mrfresultmodel.getMRFView() == 4) {
                        ArrayList arraylist2 = null;
                        long duration = 0L;
                        // Rows with no info are skipped; the ID list is created only when the
                        // first non-null info turns up.
                        for (int j = 0; j < this.indices.length; j++) {
                            MRFInfo mrfinfo = mrfresultmodel
                                    .getMRFInfoAt(this.indices[j]);
                            if (mrfinfo != null) {
                                if (arraylist2 == null) {
                                    arraylist2 = new ArrayList();
                                }
                                String s = mrfinfo.mNativeID;
                                // The total adds up the durations of all collected rows; for
                                // example, rows of 30 and 45 give 75.
                                duration += mrfinfo.vcDuration;
                                // The test uses the lower-cased ID, and the suffix is appended to
                                // the ID as it was.
                                if (!s.toLowerCase().endsWith(fileSuffix)) {
                                    s += fileSuffix;
                                }

                                arraylist2.add(s);
                                arraylist1.add(mrfinfo.getMessageID());
                                arraylist.add(mrfinfo);
                            }
                        }

                        DownloadManager.getInstance()
                                .addRequest(new MrfUploadCallback(this.owner,
                                arraylist2, duration, arraylist,
                                arraylist1));
                    }
                    // Returns here, so in view 4 this thread changes neither the model nor the
                    // registry history.
                    return;
                }
                // Resetting to 0 lets view serve as the loop's start index below, so the loop
                // covers every selected row.
                view = 0;
            }
            int k = view;
            while (true) {
                if (k < this.indices.length) {
                    MRFInfo mrfinfo1 = mrfresultmodel
                            .getMRFInfoAt(this.indices[k]);
                    // A non-zero skipChecks leaves the loop before removeMRFInfoList and goes
                    // straight to the registry step.
                    if (skipChecks != 0) {
                        break;
                    }
                    if (mrfinfo1 != null) {
                        if (mrfinfo1.mPath != null) {
                            File file = new File(mrfinfo1.mPath);
                            // Rows with no path, or whose file is already gone, are still
                            // collected for removal from the model and history.
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        arraylist1.add(mrfinfo1.getMessageID());
                        arraylist.add(mrfinfo1);
                    }
                    k++;
                    continue;
                }

                // The model is updated once, after the loop, with every collected info.
                mrfresultmodel.removeMRFInfoList(arraylist);
                break;
            }
            // The message IDs were collected in step with the infos, so the history loses the same
            // rows the model did.
            Registry.getRegistry().removeRecordedFilesHistoryItems(arraylist1);
            arraylist.clear();
            arraylist1.clear();
        } catch (Exception exception) {
        }
    }
    
    
    static {
      char[] data = "".toCharArray();
      for (int i = 0, length = data.length; i < length; i++)
        data[i] ^= (char)((i % 5) == 0 ? (byte)58 :
                          ((i % 5) == 1 ? (byte)76 :
                           ((i % 5) == 2 ? (byte)9 :
                            ((i % 5) == 3 ? (byte)48 :
                             (byte)104))));
      // Built once by XORing each character with a repeating five-value key, then interned.
      fileSuffix = new String(data).intern();
    }    
}
