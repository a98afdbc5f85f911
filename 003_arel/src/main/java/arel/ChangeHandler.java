/*
 * Relays each state change to ActionPanel.refreshOwner for the stored owner; the change event
 * itself is ignored.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeHandler implements ChangeListener {
    final ActionPanel owner;

    ChangeHandler(ActionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        ActionPanel.refreshOwner(owner);
    }
}
