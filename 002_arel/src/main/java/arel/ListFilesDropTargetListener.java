/*
 * Sends drag-enter and drop events to static handlers on ListFilesTable, passing the owning table
 * and the event; drag-over, drag-exit and drop-action changes keep DropTargetAdapter's empty
 * defaults.
 */
package arel;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

class ListFilesDropTargetListener extends DropTargetAdapter {
    final ListFilesTable table;

    ListFilesDropTargetListener(ListFilesTable listfilestable) {
        super();
        table = listfilestable;
    }

    @Override
    public void dragEnter(DropTargetDragEvent droptargetdragevent) {
        ListFilesTable.handleDragEnter(table, droptargetdragevent);
    }

    public void drop(DropTargetDropEvent droptargetdropevent) {
        ListFilesTable.handleDrop(table, droptargetdropevent);
    }
}
