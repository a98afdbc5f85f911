package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener8 implements ActionListener {
    final ToolbarPanel owner;

    ResetActionListener8(ToolbarPanel panel) {
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        ButtonPanel4.reset(this.owner.owner);
    }
}
