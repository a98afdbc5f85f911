/*
 * Stand-in for the OpenGL binding (JOGL 1.1 API shape): a drawable that calls its
 * GLEventListeners. Only the members the program calls.
 */
package javax.media.opengl;

import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public interface GLAutoDrawable {
	void addGLEventListener(GLEventListener listener);

	void removeGLEventListener(GLEventListener listener);

	void display();

	GL getGL();

	void setGL(GL gl);

	int getWidth();

	int getHeight();

	void addMouseListener(MouseListener listener);

	void removeMouseListener(MouseListener listener);

	void addMouseMotionListener(MouseMotionListener listener);

	void removeMouseMotionListener(MouseMotionListener listener);
}
