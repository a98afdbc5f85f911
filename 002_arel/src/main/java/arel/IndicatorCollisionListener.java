package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

/**
 * Hears the mouse on the indicator strip of a locked, busy scene item: the pointer over the strip
 * gives it its hover look, a click on it deactivates the item.
 */
class IndicatorCollisionListener implements MouseHandler {
	final AbstractSceneCanvas owner;

	IndicatorCollisionListener(AbstractSceneCanvas owner) {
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
			owner.setLocked(true);
		} catch (Exception e) {
		}
	}

	public void mouseDragged(GLCanvas canvas, Point point) {
		try {
			owner.setLocked(false);
		} catch (Exception e) {
		}
	}

	public void mouseReleased(GLCanvas canvas, Point point) {
		try {
			owner.onDeactivate();
		} catch (Exception e) {
		}
	}
}
