/*
 * Forwards drag-enter and drop events from a drop target to the contact table panel, which handles
 * them. All other drag events keep the adapter's empty defaults.
 */
package arel;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

class FileDropListener3 extends DropTargetAdapter {
    final ContactTablePanel panel;

    FileDropListener3(ContactTablePanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
        panel.handleDragOver(dtde);
    }

    public void drop(DropTargetDropEvent e) {
        panel.handleDrop(e);
    }
}
