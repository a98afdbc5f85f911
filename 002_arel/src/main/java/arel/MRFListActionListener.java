/*
 * On any action, whatever its source, sets the list's content-file type to 0.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MRFListActionListener implements ActionListener {
    final MRFList list;

    MRFListActionListener(MRFList list) {
        this.list = list;
    }

    public void actionPerformed(ActionEvent event) {
        this.list.setTypeContentFiles((short)0);
    }
}
