/*
 * Routes each action event to ClockPanel.handleAction for the panel fixed at construction, without
 * looking at the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickHandler4 implements ActionListener {
    final ClockPanel panel;

    ClickHandler4(ClockPanel clockPanel) {
        this.panel = clockPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ClockPanel.handleAction(this.panel);
    }
}
