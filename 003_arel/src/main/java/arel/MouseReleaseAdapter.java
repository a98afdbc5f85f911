/*
 * On each mouse release, passes the release point, in component coordinates, to the table panel's
 * static toggleRowFlagFor. Press and drag events are not handled.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseReleaseAdapter extends MouseAdapter
{
    final ColumnHeaderTablePanel owner;
    
    MouseReleaseAdapter(final ColumnHeaderTablePanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        ColumnHeaderTablePanel.toggleRowFlagFor(this.owner, mouseEvent.getPoint());
    }
}
