/*
 * Defines the callbacks through which a GL canvas reports mouse press, drag, release, enter and
 * exit events with their points, plus a reset of handler state.
 */
package arel;

import java.awt.Point;

import javax.media.opengl.GLCanvas;

public interface MouseHandler
{

	public abstract void mousePressed(GLCanvas glCanvas, Point point);

	public abstract void mouseDragged(GLCanvas glCanvas, Point point);

	public abstract void mouseReleased(GLCanvas glCanvas, Point point);

	public abstract void reset();

	void mouseEntered(GLCanvas glCanvas, Point point);

	void mouseExited(GLCanvas glCanvas, Point point);

}
