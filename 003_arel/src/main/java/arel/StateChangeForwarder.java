/*
 * Change listener that passes each change event, together with its ActionPanel3 owner, to the
 * static ActionPanel3.handleStateChanged; it also stores a MainWindow reference.
 */
package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeForwarder implements ChangeListener {
    final MainWindow panel;
    final ActionPanel3 owner;

    StateChangeForwarder(final ActionPanel3 owner, final MainWindow panel) {
        this.owner = owner;
        this.panel = panel;
    }

    public void stateChanged(final ChangeEvent changeEvent) {
        ActionPanel3.handleStateChanged(this.owner, changeEvent);
    }
}
