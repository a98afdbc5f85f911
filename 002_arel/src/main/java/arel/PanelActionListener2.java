/*
 * Action listener that passes every action event to ActionHandler2.performAction on its stored
 * handler; the event itself is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener2 implements ActionListener {

    final ActionHandler2 panel;

    PanelActionListener2(ActionHandler2 actionHandler) {
        panel = actionHandler;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        ActionHandler2.performAction(panel);
    }
}
