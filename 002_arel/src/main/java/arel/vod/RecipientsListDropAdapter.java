/*
 * Drop target adapter that forwards drag-enter and drop events on the recipients list to the
 * list's own onDragEnter and onDrop. Drag-over, action-change and drag-exit events keep the
 * adapter's empty defaults.
 */
package arel.vod;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

class RecipientsListDropAdapter extends DropTargetAdapter {

    RecipientsListDropAdapter(final VodInformationPanel$RecipientsList list) {
        this.list = list;
    }

    public void dragEnter(final DropTargetDragEvent dtde) {
        list.onDragEnter(dtde);
    }

    public void drop(DropTargetDropEvent dtde) {
        list.onDrop(dtde);
    }

    private final VodInformationPanel$RecipientsList list;
}
