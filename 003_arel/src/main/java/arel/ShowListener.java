/*
 * Makes the action panel show itself whenever any action event arrives; the event details are
 * ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowListener implements ActionListener
{
    final ActionPanel2 owner;
    
    ShowListener(final ActionPanel2 owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        this.owner.show();
    }
}
