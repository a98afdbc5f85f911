/*
 * Closes the owning border host on any action event; the event object itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryActionListener implements ActionListener
{
    final BorderHost owner;
    
    QueryActionListener(final BorderHost owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        this.owner.close();
    }
}
