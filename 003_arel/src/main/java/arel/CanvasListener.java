package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

/**
 * Hears the mouse on one handle of a scene element (GlScene), as the scene's MouseInputHandler
 * hands it on: a double click (update), the pointer coming onto the handle and leaving it
 * (onStart, onFinish), the mouse pressed and released on it (onMouseDown, onMouseMoved) and the
 * popup trigger (handleClick).
 */
public interface CanvasListener {
	void update();

	void onStart();

	void onFinish();

	void onMouseDown(GLCanvas canvas, Point location);

	void onMouseMoved(GLCanvas canvas, Point location);

	void handleClick(GLCanvas canvas, Point location);
}
