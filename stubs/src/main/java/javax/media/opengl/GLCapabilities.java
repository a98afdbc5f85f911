/*
 * Stand-in for the OpenGL binding (JOGL 1.1 API shape): the pixel format asked of a GLCanvas.
 * The stand-in draws nothing, so there is no format to choose.
 */
package javax.media.opengl;

public class GLCapabilities {
	public GLCapabilities() {
	}
}
