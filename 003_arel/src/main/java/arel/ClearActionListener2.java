/*
 * Forwards every action event to the static DialogHost.clear call on the owner given at
 * construction; the event itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener2 implements ActionListener {
	
	// reference to containing object
    final DialogHost owner;

    ClearActionListener2(DialogHost owner) {
       this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
       DialogHost.clear(this.owner);
    }
 }
