/*
 * Runs the owning panel's submit on every action event it receives, without looking at the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener17 implements ActionListener {
    
    final ClickablePanel owner;
    
    OwnerActionListener17(ClickablePanel ao)
    {
        owner = ao;
    }
    
    public void actionPerformed(ActionEvent evt) {
        owner.submit(owner);
    }
}
