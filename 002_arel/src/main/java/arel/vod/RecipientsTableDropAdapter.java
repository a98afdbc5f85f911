/*
 * Drop target adapter that forwards drag-enter and drop events on the recipients table to the
 * table's own onDragEnter and onDrop. Other drag events keep the adapter's empty defaults, so only
 * these two reach the table.
 */
package arel.vod;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

class RecipientsTableDropAdapter extends DropTargetAdapter {

    RecipientsTableDropAdapter(final VodInformationPanel$RecipientsList$RecipientsTable t) {
        table = t;
    }

    public void dragEnter(final DropTargetDragEvent dtde) {
        table.onDragEnter(dtde);
    }

    public void drop(final DropTargetDropEvent dtde) {
        table.onDrop(dtde);
    }

    private final VodInformationPanel$RecipientsList$RecipientsTable table;
}
