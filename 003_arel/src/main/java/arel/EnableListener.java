/*
 * On any action event, switches the owner's enabled state on through its static setter; this
 * listener only ever passes true.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableListener implements ActionListener
{
    final EnableOwner owner;
    
    EnableListener(final EnableOwner owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        EnableOwner.setEnabled(this.owner, true);
    }
}
