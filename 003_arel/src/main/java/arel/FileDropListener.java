package arel;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Passes drag-enter and drop events to the ContentModel given at construction. Drag-over is
 * ignored, and other drop-target events keep DropTargetAdapter's empty handlers.
 */
class FileDropListener extends DropTargetAdapter {
	final ContentModel target;

	FileDropListener(
			final ContentModel contentModel) {
		this.target = contentModel;
	}

	@Override
	public void dragEnter(final DropTargetDragEvent dropTargetDragEvent) {
		this.target.onDragEnter(dropTargetDragEvent);
	}

	@Override
	public void dragOver(final DropTargetDragEvent dropTargetDragEvent) {
	}

	public void drop(final DropTargetDropEvent dropTargetDropEvent) {
		this.target.onDrop(dropTargetDropEvent);
	}
}
