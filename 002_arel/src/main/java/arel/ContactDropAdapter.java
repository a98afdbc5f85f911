package arel;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Drop target adapter of a {@link JContactViewList}: hands what is dragged over and dropped on
 * the table to the table.
 */
class ContactDropAdapter extends DropTargetAdapter {

	final JContactViewList list;

	ContactDropAdapter(JContactViewList list) {
		this.list = list;
	}

	@Override
	public void dragEnter(DropTargetDragEvent event) {
		list.onDragEnter(event);
	}

	public void drop(DropTargetDropEvent event) {
		list.onDrop(event);
	}
}
