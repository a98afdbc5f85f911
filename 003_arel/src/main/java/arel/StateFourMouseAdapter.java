/*
 * On mouse release, sets the NavigationPanel owner's state to 4 and then refreshes it, so the
 * refresh sees the new state.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StateFourMouseAdapter extends MouseAdapter {

    final NavigationPanel owner;

    StateFourMouseAdapter(NavigationPanel argNavigationPanel) {

        super();

        owner = argNavigationPanel;
    }

    @Override
    public void mouseReleased(MouseEvent me) {

        owner.state = 4;

        owner.refresh();
    }
}
