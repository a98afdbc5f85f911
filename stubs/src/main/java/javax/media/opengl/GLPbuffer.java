/*
 * Stand-in for the OpenGL binding (JOGL 1.1 API shape): an off-screen drawable.
 */
package javax.media.opengl;

public interface GLPbuffer extends GLAutoDrawable {
}
