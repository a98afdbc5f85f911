/*
 * Relays drag-enter and drop events to VCMovieScene's static handlers, passing the scene held in
 * the canvas's mScene field rather than the stored owner.
 */
package arel;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

class CanvasDropListener extends DropTargetAdapter {
	final VCMovieScene owner;
	final VCMovieScene$JGLCanvas canvas;

	CanvasDropListener(VCMovieScene$JGLCanvas argCanvas, VCMovieScene argOwner) {
		canvas = argCanvas;
		owner  = argOwner;
	}

	@Override
	public void dragEnter(DropTargetDragEvent event) {
		VCMovieScene.onDragEnter(canvas.mScene, event);
	}

	@Override
	public void drop(DropTargetDropEvent event) {
		VCMovieScene.onDrop(canvas.mScene, event);
	}

}
