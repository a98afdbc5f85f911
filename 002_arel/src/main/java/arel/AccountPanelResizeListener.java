/*
 * Forwards each resize event of the component it is registered on to the choose-account panel,
 * which then recalculates its bounds.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AccountPanelResizeListener extends ComponentAdapter {
    final ChooseAccountPanel panel;

    AccountPanelResizeListener(ChooseAccountPanel panel) {
        super();
        this.panel = panel;
    }

    public void componentResized(ComponentEvent event) {
        panel.updateBounds();
    }
}
