package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The timer of the signed-in dock icon: each tick shows the status again. */
class RelayActionListener implements ActionListener {
    final MacIconRefresher owner;

    RelayActionListener(MacIconRefresher owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.owner.refreshStatus();
    }
}
