/*
 * Runs in the background and, through Settings, marks as read the message of each given row of an
 * MRFResultPanel's result table, in the order of the indices.
 */
package arel;

import javax.swing.JTable;
import javax.swing.table.TableModel;

class MarkReadThread extends Thread {

    final  MRFResultPanel panel;
    final  int[] indices;
    MarkReadThread(MRFResultPanel panel, String name, int[] rows) {
        super(name);
        this.panel = panel;
        this.indices = rows;
    }

    @Override
    public void run() {
        int aFlag = MRFResultPanel.branchFlag;
        try {
            JTable table = MRFResultPanel.getResultTable(this.panel);

            TableModel tmp = table.getModel();
            // Row numbers are passed straight to the model, so they must be model indices rather
            // than view positions in a sorted table.
            MRFResultModel model = (MRFResultModel)tmp;
            Settings s = Settings.getInstance();
            int f = 0;
            do {
                if(f >= indices.length) {
                    break;
                }
                int index = indices[f];
                MRFInfo info = model.getMRFInfoAt(index);

                if(aFlag != 0) {
                    return;
                }
                if(aFlag == 0) {
                    // Rows without an MRFInfo are skipped; an exception at any row, such as an
                    // index out of range, ends the run silently and leaves earlier rows marked.
                    if (info != null) {
                        String id = info.getMessageID();
                        s.markRead(id);
                    }

                    if(aFlag == 0) {
                        f++;
                    }
                }
            } while(aFlag == 0);
        }

        catch(Exception ex) {

        }
    }
}
