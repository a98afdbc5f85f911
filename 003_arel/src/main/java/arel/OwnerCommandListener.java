/*
 * Calls runCommand on the owning handler for every action event it receives; the event itself is
 * not inspected.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerCommandListener implements ActionListener {
    
    final CommandHandler owner;
    
    OwnerCommandListener(CommandHandler ao)
    {
        owner = ao;
    }
    
    public void actionPerformed(ActionEvent evt) {
        owner.runCommand(owner);
    }
}
