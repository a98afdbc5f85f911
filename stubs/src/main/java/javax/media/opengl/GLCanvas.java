/*
 * Stand-in for the OpenGL binding (JOGL 1.1 API shape). No renderer here: a plain java.awt.Canvas
 * that, once it is shown, calls its GLEventListeners' init (once per showing), reshape (when its
 * size changed) and display, each time it is painted or display() is called. Its GL draws nothing
 * and keeps the state the program reads back (see StateGL).
 */
package javax.media.opengl;

import java.awt.Canvas;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class GLCanvas extends Canvas implements GLAutoDrawable {
	private final List<GLEventListener> listeners = new ArrayList<GLEventListener>();
	private GL gl = new StateGL();
	private boolean initialized;
	private int shownWidth = -1;
	private int shownHeight = -1;

	public GLCanvas() {
	}

	public GLCanvas(GLCapabilities capabilities) {
	}

	public void addGLEventListener(GLEventListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	public void removeGLEventListener(GLEventListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public GL getGL() {
		return gl;
	}

	public void setGL(GL gl) {
		this.gl = gl;
	}

	public synchronized void display() {
		if (!isDisplayable())
			return;
		GLEventListener[] all;
		synchronized (listeners) {
			all = listeners.toArray(new GLEventListener[0]);
		}
		if (!initialized) {
			initialized = true;
			for (GLEventListener l : all)
				l.init(this);
		}
		if (getWidth() != shownWidth || getHeight() != shownHeight) {
			shownWidth = getWidth();
			shownHeight = getHeight();
			for (GLEventListener l : all)
				l.reshape(this, 0, 0, shownWidth, shownHeight);
		}
		for (GLEventListener l : all)
			l.display(this);
	}

	public void paint(Graphics g) {
		display();
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void removeNotify() {
		synchronized (this) {
			initialized = false;
			shownWidth = -1;
			shownHeight = -1;
		}
		super.removeNotify();
	}
}
