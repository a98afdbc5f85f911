/*
 * Forwards every action event to the owning title bar, which minimizes its window.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate2 implements ActionListener {
    final WindowTitleBar owner;


    ActionDelegate2(WindowTitleBar owner) {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e) {
        owner.minimizeWindow();
    }
}
