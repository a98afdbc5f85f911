/*
 * Calls the label owner's activate method for every action event it receives, ignoring the event
 * details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryListener implements ActionListener
{
    final LabelOwner owner;
    
    QueryListener(final LabelOwner owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        this.owner.activate();
    }
}
