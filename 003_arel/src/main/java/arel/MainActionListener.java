package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainActionListener implements ActionListener {
    final ActionHandler panel;

    MainActionListener(final ActionHandler panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        this.panel.runMainAction();
    }
}
