/*
 * Action listener that switches the ActionHandler to mode 2: it deselects the first mode button,
 * stores the mode, selects the second button and applies that button.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeSelectListener implements ActionListener {
    final ActionHandler owner;

    ModeSelectListener(ActionHandler owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        ActionHandler.getModeButton1(this.owner).setSelected(false);
        ActionHandler.setMode(this.owner, (short) 2);
        ActionHandler.getModeButton2(this.owner).setSelected(true);
        ActionHandler.applyButton(this.owner, ActionHandler.getModeButton2(this.owner));
    }
}
