package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeSelectListener implements ActionListener {
    final ActionPanel2 owner;

    ModeSelectListener(ActionPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        ActionPanel2.getModeButton1(this.owner).setSelected(false);
        ActionPanel2.setMode(this.owner, (short) 2);
        ActionPanel2.getModeButton2(this.owner).setSelected(true);
        ActionPanel2.applyButton(this.owner, ActionPanel2.getModeButton2(this.owner));
    }
}
