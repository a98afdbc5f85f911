/*
 * Sends clicks on the message history control to the main frame's handler.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageHistoryListener implements ActionListener {

    final SeeUMainFrame frame;

    MessageHistoryListener(SeeUMainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.onMessageHistoryClicked();
    }

}
