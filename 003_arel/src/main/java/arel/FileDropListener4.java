/*
 * Drop-target adapter that hands drag-enter events to its DragDropTable, which decides whether to
 * accept the drag, and passes completed drops to the table's handleDrop. Other drag events keep
 * the adapter's empty defaults.
 */
package arel;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

class FileDropListener4 extends DropTargetAdapter
{
    final /* synthetic */ DragDropTable handler;
    
    FileDropListener4(final DragDropTable handler) {
        super();
        this.handler = handler;
    }
    
    @Override
    public void dragEnter(final DropTargetDragEvent dropTargetDragEvent) {
        this.handler.acceptDragIfSupported(dropTargetDragEvent);
    }
    
    public void drop(final DropTargetDropEvent dropTargetDropEvent) {
        this.handler.handleDrop(dropTargetDropEvent);
    }
}
