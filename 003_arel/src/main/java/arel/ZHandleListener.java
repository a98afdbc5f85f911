package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

/** Hears the mouse on the status button (zHandle) of a scene element and tells the element. */
class ZHandleListener implements CanvasListener {
	final GlScene scene;

	ZHandleListener(GlScene scene) {
		this.scene = scene;
	}

	public void update() {
	}

	public void onStart() {
		try {
			scene.hoverStatusButton(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onFinish() {
		try {
			scene.hoverStatusButton(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onMouseDown(GLCanvas canvas, Point location) {
		try {
			scene.pressStatusButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onMouseMoved(GLCanvas canvas, Point location) {
		try {
			scene.releaseStatusButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleClick(GLCanvas canvas, Point location) {
	}
}
