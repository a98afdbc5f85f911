/*
 * Forwards every action event to the static AppConfig.refresh call on its owner; the event details
 * are not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener4 implements ActionListener {
	
	// reference to containing object
    final AppConfig owner;

    RefreshActionListener4(AppConfig owner) {
       this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
       AppConfig.refresh(this.owner);
    }
 }
