package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

/** Hears the mouse on the left button (yHandle) of a scene element and tells the element. */
class YHandleListener implements CanvasListener {
	final GlScene scene;

	YHandleListener(GlScene scene) {
		this.scene = scene;
	}

	public void update() {
	}

	public void onStart() {
		try {
			scene.hoverLeftButton(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onFinish() {
		try {
			scene.hoverLeftButton(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onMouseDown(GLCanvas canvas, Point location) {
		try {
			scene.pressLeftButton();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onMouseMoved(GLCanvas canvas, Point location) {
		try {
			scene.releaseLeftButton(canvas, location);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleClick(GLCanvas canvas, Point location) {
	}
}
