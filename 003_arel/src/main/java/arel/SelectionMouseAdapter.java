/*
 * Sends click, press and enter events, each with the original MouseEvent, to the matching static
 * ListFlags handler along with the stored owner. All other mouse events fall through to
 * MouseAdapter's empty defaults.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks, presses and entries to the owner.
 */
class SelectionMouseAdapter extends MouseAdapter {
    final ListFlags owner;

    SelectionMouseAdapter(ListFlags owner) { this.owner = owner; }

    @Override
    public void mouseClicked(MouseEvent evt) { ListFlags.handleClick(owner, evt); }

    @Override
    public void mousePressed(MouseEvent evt) { ListFlags.handlePress(owner, evt); }

    @Override
    public void mouseEntered(MouseEvent evt) { ListFlags.handleEnter(owner, evt); }
}
