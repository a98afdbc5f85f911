/*
 * Forwards drag-enter and drop events to the owning ContactPanel. All other drag events keep the
 * adapter's empty defaults.
 */
package arel;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

class DropHandler extends DropTargetAdapter {

	final ContactPanel owner;

	DropHandler(ContactPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void dragEnter(DropTargetDragEvent e) {
		owner.handleDrag(e);
	}

	public void drop(DropTargetDropEvent e) {
		owner.handleDrop(e);
	}

}
