/*
 * On any action, sets the NavigationPanel owner's state to 1 and then refreshes it, so the refresh
 * sees the new state.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StateOneActionListener implements ActionListener {

    final NavigationPanel owner;

    StateOneActionListener(NavigationPanel argNavigationPanel) {

        super();

        owner = argNavigationPanel;
    }

    public void actionPerformed(ActionEvent e) {

        owner.state = 1;

        owner.refresh();
    }
}
