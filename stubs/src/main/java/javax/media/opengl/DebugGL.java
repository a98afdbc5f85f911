/*
 * Stand-in for the OpenGL binding: DebugGL wraps another GL and hands every call on to it (the
 * binding's version checks the GL error state after each call; the stand-in has none to check).
 */
package javax.media.opengl;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class DebugGL implements GL {
	private final GL downstream;

	public DebugGL(GL downstream) {
		this.downstream = downstream;
	}

	public void glBegin(int mode) {
		downstream.glBegin(mode);
	}

	public void glEnd() {
		downstream.glEnd();
	}

	public void glVertex3f(float x, float y, float z) {
		downstream.glVertex3f(x, y, z);
	}

	public void glTexCoord2f(float s, float t) {
		downstream.glTexCoord2f(s, t);
	}

	public void glNormal3f(float nx, float ny, float nz) {
		downstream.glNormal3f(nx, ny, nz);
	}

	public void glEnable(int cap) {
		downstream.glEnable(cap);
	}

	public void glDisable(int cap) {
		downstream.glDisable(cap);
	}

	public void glBlendFunc(int sfactor, int dfactor) {
		downstream.glBlendFunc(sfactor, dfactor);
	}

	public void glClearColor(float red, float green, float blue, float alpha) {
		downstream.glClearColor(red, green, blue, alpha);
	}

	public void glClear(int mask) {
		downstream.glClear(mask);
	}

	public void glViewport(int x, int y, int width, int height) {
		downstream.glViewport(x, y, width, height);
	}

	public void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar) {
		downstream.glOrtho(left, right, bottom, top, zNear, zFar);
	}

	public void glColor4f(float red, float green, float blue, float alpha) {
		downstream.glColor4f(red, green, blue, alpha);
	}

	public void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
		downstream.glReadPixels(x, y, width, height, format, type, pixels);
	}

	public void glMatrixMode(int mode) {
		downstream.glMatrixMode(mode);
	}

	public void glLoadIdentity() {
		downstream.glLoadIdentity();
	}

	public void glTranslatef(float x, float y, float z) {
		downstream.glTranslatef(x, y, z);
	}

	public void glLightf(int light, int pname, float param) {
		downstream.glLightf(light, pname, param);
	}

	public void glLightfv(int light, int pname, float[] params, int offset) {
		downstream.glLightfv(light, pname, params, offset);
	}

	public void glMaterialf(int face, int pname, float param) {
		downstream.glMaterialf(face, pname, param);
	}

	public void glMaterialfv(int face, int pname, float[] params, int offset) {
		downstream.glMaterialfv(face, pname, params, offset);
	}

	public void glPixelTransferf(int pname, float param) {
		downstream.glPixelTransferf(pname, param);
	}

	public void glGenTextures(int n, int[] textures, int offset) {
		downstream.glGenTextures(n, textures, offset);
	}

	public void glBindTexture(int target, int texture) {
		downstream.glBindTexture(target, texture);
	}

	public void glTexParameteri(int target, int pname, int param) {
		downstream.glTexParameteri(target, pname, param);
	}

	public void glTexParameterf(int target, int pname, float param) {
		downstream.glTexParameterf(target, pname, param);
	}

	public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, Buffer pixels) {
		downstream.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels);
	}

	public void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels) {
		downstream.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, pixels);
	}

	public void glCopyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border) {
		downstream.glCopyTexImage2D(target, level, internalFormat, x, y, width, height, border);
	}

	public void glGenFramebuffersEXT(int n, IntBuffer framebuffers) {
		downstream.glGenFramebuffersEXT(n, framebuffers);
	}

	public void glBindFramebufferEXT(int target, int framebuffer) {
		downstream.glBindFramebufferEXT(target, framebuffer);
	}

	public void glFramebufferTexture2DEXT(int target, int attachment, int textarget, int texture, int level) {
		downstream.glFramebufferTexture2DEXT(target, attachment, textarget, texture, level);
	}

	public int glCheckFramebufferStatusEXT(int target) {
		return downstream.glCheckFramebufferStatusEXT(target);
	}
}
