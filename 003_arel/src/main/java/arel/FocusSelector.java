/*
 * When the watched component gains focus, selects optionD on the navigation panel and clears
 * optionA and optionC, swallowing any exception.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusSelector extends FocusAdapter {
    final NavigationPanel panel;

    FocusSelector(NavigationPanel navigationPanel) {
        this.panel = navigationPanel;
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        try {
            this.panel.optionA.setSelected(false);
            this.panel.optionC.setSelected(false);
            this.panel.optionD.setSelected(true);
        } catch (Exception exception) {}
    }
}
