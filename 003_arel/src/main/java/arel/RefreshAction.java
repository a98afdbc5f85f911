package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
    final InputPanel owner;

    RefreshAction(InputPanel inputPanel) {
        super();
        owner = inputPanel;
    }

    public void actionPerformed(ActionEvent event) {
        InputPanel.refresh(owner);
    }
}
