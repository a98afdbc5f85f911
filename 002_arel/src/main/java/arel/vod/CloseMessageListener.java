/*
 * Button action listener that forwards every click to closeMessage on the status panel it was
 * built with.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseMessageListener implements ActionListener {

    CloseMessageListener(final VodMessageStatusPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.closeMessage();
    }

    private final VodMessageStatusPanel panel;
}
