/*
 * Action listener whose every action calls initialize on the owning TitledPanel, so each press
 * runs that setup again.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that initializes the owner panel
 * 
 */
class ActionRunner implements ActionListener {
    final TitledPanel owner;

    ActionRunner(TitledPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.initialize();
    }
}
