/*
 * On each action, unselects the owner's toggle button, clears its editor and then applies the
 * owner's default value, in that order, through ButtonController's static accessors.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAction implements ActionListener {
    final ButtonController owner;

    ResetAction(ButtonController owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        ButtonController.getToggleButton(this.owner).setSelected(false);
        ButtonController.getEditor(this.owner).clear();
        ButtonController.applyValue(this.owner, ButtonController.getDefaultValue(this.owner));
    }
}
