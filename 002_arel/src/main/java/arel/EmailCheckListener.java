package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmailCheckListener implements ActionListener {

    EmailCheckListener(MsgEMailPanel emaileditorpanel) {
        panel = emaileditorpanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        MsgEMailPanel._access$002(panel, true);
    }

    final MsgEMailPanel panel;
}
