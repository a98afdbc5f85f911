package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

/** Hears the mouse on the right button (xHandle) of a scene element and tells the element. */
class XHandleListener implements CanvasListener {
	final GlScene scene;

	XHandleListener(GlScene scene) {
		this.scene = scene;
	}

	public void update() {
	}

	public void onStart() {
		try {
			scene.hoverRightButton(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onFinish() {
		try {
			scene.hoverRightButton(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onMouseDown(GLCanvas canvas, Point location) {
		try {
			scene.pressRightButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onMouseMoved(GLCanvas canvas, Point location) {
		try {
			scene.releaseRightButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleClick(GLCanvas canvas, Point location) {
	}
}
