/*
 * Routes drag-enter and drop events from a drop target to the contact view list, which does all
 * the handling; drag-over and drag-exit keep the empty DropTargetAdapter defaults.
 */
package arel;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

class ContactDropTargetAdapter extends DropTargetAdapter {

    final ContactViewList list;

    ContactDropTargetAdapter(ContactViewList contactViewList) {
        this.list = contactViewList;
    }

    @Override
    public void dragEnter(DropTargetDragEvent dragEvent) {
        this.list.onDragEnter(dragEvent);
    }

    public void drop(DropTargetDropEvent dropEvent) {
        this.list.onDrop(dropEvent);
    }
}
