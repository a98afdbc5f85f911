/*
 * Action listener that sets mode 1 on the ContentModel it was built with each time it fires,
 * whatever the event holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener22 implements ActionListener {
    final ContentModel target;
    final ActionHandler owner;

    ButtonActionListener22(ActionHandler panel, ContentModel target) {
        this.owner = panel;
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        this.target.setMode((byte)1);
    }
}
