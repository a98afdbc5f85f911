/*
 * Runs the selector's static refresh for every action event delivered by whatever source this
 * listener is attached to.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener
{
    final Selector owner;
    
    RefreshListener(final Selector owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        Selector.refresh(this.owner);
    }
}
