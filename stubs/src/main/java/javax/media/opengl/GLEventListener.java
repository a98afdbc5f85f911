/*
 * Stand-in for the OpenGL binding (JOGL 1.1 API shape): the callbacks a drawable makes on its
 * listeners.
 */
package javax.media.opengl;

import java.util.EventListener;

public interface GLEventListener extends EventListener {
	void init(GLAutoDrawable drawable);

	void display(GLAutoDrawable drawable);

	void reshape(GLAutoDrawable drawable, int x, int y, int width, int height);

	void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged);
}
