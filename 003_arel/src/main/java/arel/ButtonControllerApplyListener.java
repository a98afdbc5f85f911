package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonControllerApplyListener implements ActionListener {
    final ButtonController owner;

    ButtonControllerApplyListener(ButtonController owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        this.owner.applyChanges();
    }
}
