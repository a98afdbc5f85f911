package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

/**
 * Hears the mouse on the handle layer of an editable scene item (the local user's own card): the
 * pointer over the handle gives it its focus look, a click on it activates the item.
 */
class HandleCollisionListener implements MouseHandler {
	final AbstractSceneCanvas owner;

	HandleCollisionListener(AbstractSceneCanvas owner) {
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
			owner.setFocusable(true);
		} catch (Exception e) {
		}
	}

	public void mouseDragged(GLCanvas canvas, Point point) {
		try {
			owner.setFocusable(false);
		} catch (Exception e) {
		}
	}

	public void mouseReleased(GLCanvas canvas, Point point) {
		try {
			owner.onActivate();
		} catch (Exception e) {
		}
	}
}
