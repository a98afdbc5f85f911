/*
 * Marks the given MsgEMailPanel as changed whenever its action source fires; the event itself is
 * not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmailCheckListener implements ActionListener {

    EmailCheckListener(MsgEMailPanel emaileditorpanel) {
        panel = emaileditorpanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        MsgEMailPanel.setChanged(panel, true);
    }

    final MsgEMailPanel panel;
}
