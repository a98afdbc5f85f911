package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionUpdateListener implements ActionListener {
    final ActionPanel2 owner;

    ActionUpdateListener(ActionPanel2 parent) {
        super();
        this.owner = parent;
    }

    public void actionPerformed(ActionEvent event) {
        // Every action event triggers an update of the owner panel.
        ActionPanel2.update(owner);
    }
}
