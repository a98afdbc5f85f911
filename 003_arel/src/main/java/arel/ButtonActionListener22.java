package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener22 implements ActionListener {
    final ContentModel target;
    final ActionPanel2 owner;

    ButtonActionListener22(ActionPanel2 panel, ContentModel target) {
        this.owner = panel;
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        this.target.setMode((byte)1);
    }
}
