/*
 * Stand-in for the OpenGL binding's utility library (JOGL 1.1 API shape): the projection and
 * camera calls the program makes. Nothing is drawn, so they set nothing.
 */
package javax.media.opengl.glu;

public class GLU {
	public GLU() {
	}

	public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
	}

	public void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY, double centerZ, double upX,
			double upY, double upZ) {
	}
}
