/*
 * Forwards any action event to its owning ActionTarget2 by calling dismiss; the event itself is
 * never read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTargetListener2 implements ActionListener {

    final ActionTarget2 owner;

    ActionTargetListener2(ActionTarget2 argActionTarget2) {

        super();

        owner = argActionTarget2;
    }

    public void actionPerformed(ActionEvent ae) {

        owner.dismiss();
    }
}
