package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener3 implements ActionListener {
    final ActionPanel panel;

    PanelActionListener3(final ActionPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        ActionPanel.onButtonAction(this.panel);
    }
}
