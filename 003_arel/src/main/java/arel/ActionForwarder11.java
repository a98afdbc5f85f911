/*
 * Forwards every action event from its source to the owning panel's process method and does not
 * read the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder11 implements ActionListener
{
    final ActionPanel5 owner;
    
    ActionForwarder11(final ActionPanel5 owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        this.owner.process();
    }
}
