/*
 * Mirrors the keyboard focus of the listened component in a check box owned by an ActionPanel4.
 * The box is ticked when focus arrives and cleared when focus leaves.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CheckFocusListener extends FocusAdapter {
    final ActionPanel4 actionPanel4;

    CheckFocusListener(final ActionPanel4 actionPanel4) {
        super();
        this.actionPanel4 = actionPanel4;
    }

    @Override
    public void focusGained(final FocusEvent focusEvent) {
        // An exception from the lookup or from setSelected is swallowed, and the box keeps its
        // previous state.
        try {
            ActionPanel4.accessFocusCheckBox(this.actionPanel4).setSelected(true);
        }
        catch (Exception ex) {}
    }

    @Override
    public void focusLost(final FocusEvent focusEvent) {
        try {
            ActionPanel4.accessFocusCheckBox(this.actionPanel4).setSelected(false);
        }
        catch (Exception ex) {}
    }
}
