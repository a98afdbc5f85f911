package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

/**
 * Hears the pointer on the text layer of a scene item (the text is not clickable): the item shows
 * its text while the pointer is over it.
 */
class TextLayerListener implements MouseHandler {
	final AbstractSceneCanvas owner;

	TextLayerListener(AbstractSceneCanvas owner) {
		this.owner = owner;
	}

	public void reset() {
	}

	public void mouseEntered(GLCanvas canvas, Point point) {
	}

	public void mouseExited(GLCanvas canvas, Point point) {
	}

	public void mousePressed(GLCanvas canvas, Point point) {
		try {
			owner.onHoverEnter();
		} catch (Exception e) {
		}
	}

	public void mouseDragged(GLCanvas canvas, Point point) {
		try {
			owner.onRelease();
		} catch (Exception e) {
		}
	}

	public void mouseReleased(GLCanvas canvas, Point point) {
	}
}
