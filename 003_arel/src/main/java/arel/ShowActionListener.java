/*
 * Each action marks the owning prompt field as shown by calling its static setShown with true.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowActionListener implements ActionListener {
    final PromptTextField owner;


    ShowActionListener(PromptTextField owner) {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e) {
        PromptTextField.setShown(owner, true);
    }
}
