/*
 * Resets the target ModePanel on every action event by calling setMode with 0, passed as a short.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener6 implements ActionListener {
	
	// reference to containing object
    final ModePanel target;

    ResetActionListener6(ModePanel target) {
       this.target = target;
    }

    public void actionPerformed(ActionEvent event) {
       this.target.setMode((short)0);
    }
 }
