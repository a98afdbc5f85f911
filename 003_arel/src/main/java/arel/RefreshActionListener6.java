/*
 * Calls refresh on its Refreshable owner for every action event, ignoring what the event contains.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener6 implements ActionListener {

    final Refreshable owner;

    RefreshActionListener6(Refreshable refreshableArg) {

        owner = refreshableArg;
    }

    public void actionPerformed(ActionEvent e) {

        owner.refresh();
    }
}
