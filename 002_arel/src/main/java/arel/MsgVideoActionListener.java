/*
 * Calls MsgVideoPanel's test handler, passing the held panel, each time the attached control fires
 * an action.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgVideoActionListener implements ActionListener {
    final MsgVideoPanel panel;
    MsgVideoActionListener(MsgVideoPanel msgvideopanel) {
        super();
        panel = msgvideopanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        MsgVideoPanel.onTestClicked(panel);
    }
}
