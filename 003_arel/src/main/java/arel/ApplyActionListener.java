/*
 * Forwards every action event to the static ActionOwner.apply call on the owner it was built with,
 * and ignores the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener implements ActionListener {
	
	// reference to containing object
    final ActionOwner owner;

    ApplyActionListener(ActionOwner owner) {
       this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
       ActionOwner.apply(this.owner);
    }
 }
