/*
 * Action listener that runs the rename dialog's OK handler for every action event, ignoring the
 * event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameFileActionListener implements ActionListener {
    final MRFRenameFile file;

    RenameFileActionListener(MRFRenameFile file) {
        this.file = file;
    }

    public void actionPerformed(ActionEvent e) {
        file.onBtnOkClick();
    }
}
