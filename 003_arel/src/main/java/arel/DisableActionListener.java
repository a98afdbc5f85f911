/*
 * On each action, disables the owner's action button first and only then calls the controller's
 * trigger. The button stays disabled unless other code enables it again.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisableActionListener implements ActionListener {
	
	// reference to containing object
    final AudioPanel owner;

    DisableActionListener(AudioPanel owner) {
       this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
       AudioPanel.getActionButton(this.owner).setEnabled(false);
       this.owner.controller.trigger();
    }
 }
