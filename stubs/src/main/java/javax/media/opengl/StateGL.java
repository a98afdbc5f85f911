/*
 * Stand-in for the OpenGL binding: the GL that a GLCanvas or GLPbuffer hands out. It draws
 * nothing; it keeps only the state the program reads back: the texture and framebuffer names it
 * generates, and a framebuffer status that is always complete.
 */
package javax.media.opengl;

import java.nio.Buffer;
import java.nio.IntBuffer;

class StateGL implements GL {
	private int lastTexture;
	private int lastFramebuffer;

	public void glBegin(int mode) {
	}

	public void glEnd() {
	}

	public void glVertex3f(float x, float y, float z) {
	}

	public void glTexCoord2f(float s, float t) {
	}

	public void glNormal3f(float nx, float ny, float nz) {
	}

	public void glEnable(int cap) {
	}

	public void glDisable(int cap) {
	}

	public void glBlendFunc(int sfactor, int dfactor) {
	}

	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}

	public void glViewport(int x, int y, int width, int height) {
	}

	public void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar) {
	}

	public void glColor4f(float red, float green, float blue, float alpha) {
	}

	/** Nothing is drawn, so the pixels read back are left as the caller's buffer holds them. */
	public void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
	}

	public void glMatrixMode(int mode) {
	}

	public void glLoadIdentity() {
	}

	public void glTranslatef(float x, float y, float z) {
	}

	public void glLightf(int light, int pname, float param) {
	}

	public void glLightfv(int light, int pname, float[] params, int offset) {
	}

	public void glMaterialf(int face, int pname, float param) {
	}

	public void glMaterialfv(int face, int pname, float[] params, int offset) {
	}

	public void glPixelTransferf(int pname, float param) {
	}

	public synchronized void glGenTextures(int n, int[] textures, int offset) {
		for (int i = 0; i < n; i++)
			textures[offset + i] = ++lastTexture;
	}

	public void glBindTexture(int target, int texture) {
	}

	public void glTexParameteri(int target, int pname, int param) {
	}

	public void glTexParameterf(int target, int pname, float param) {
	}

	public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, Buffer pixels) {
	}

	public void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels) {
	}

	public void glCopyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border) {
	}

	public synchronized void glGenFramebuffersEXT(int n, IntBuffer framebuffers) {
		for (int i = 0; i < n; i++)
			framebuffers.put(framebuffers.position() + i, ++lastFramebuffer);
	}

	public void glBindFramebufferEXT(int target, int framebuffer) {
	}

	public void glFramebufferTexture2DEXT(int target, int attachment, int textarget, int texture, int level) {
	}

	public int glCheckFramebufferStatusEXT(int target) {
		return GL_FRAMEBUFFER_COMPLETE_EXT;
	}
}
