/*
 * Stand-in for the OpenGL binding (JOGL 1.1 API shape): this machine has no native OpenGL library
 * for that binding, so the 3-D scene's calls go to this interface. Only the constants and calls
 * the program uses; the numeric values are OpenGL's own. Nothing is drawn.
 */
package javax.media.opengl;

import java.nio.Buffer;
import java.nio.IntBuffer;

public interface GL {
	int GL_LINE_LOOP = 0x0002;
	int GL_TRIANGLES = 0x0004;
	int GL_QUADS = 0x0007;
	int GL_DEPTH_BUFFER_BIT = 0x0100;
	int GL_COLOR_BUFFER_BIT = 0x4000;
	int GL_SRC_ALPHA = 0x0302;
	int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	int GL_FRONT_AND_BACK = 0x0408;
	int GL_LIGHTING = 0x0B50;
	int GL_DEPTH_TEST = 0x0B71;
	int GL_BLEND = 0x0BE2;
	int GL_TEXTURE_2D = 0x0DE1;
	int GL_AMBIENT = 0x1200;
	int GL_DIFFUSE = 0x1201;
	int GL_SPECULAR = 0x1202;
	int GL_POSITION = 0x1203;
	int GL_UNSIGNED_BYTE = 0x1401;
	int GL_SHININESS = 0x1601;
	int GL_MODELVIEW = 0x1700;
	int GL_PROJECTION = 0x1701;
	int GL_RGBA = 0x1908;
	int GL_LINEAR = 0x2601;
	int GL_TEXTURE_MAG_FILTER = 0x2800;
	int GL_TEXTURE_MIN_FILTER = 0x2801;
	int GL_TEXTURE_WRAP_S = 0x2802;
	int GL_TEXTURE_WRAP_T = 0x2803;
	int GL_CLAMP = 0x2900;
	int GL_LIGHT1 = 0x4001;
	int GL_LIGHT2 = 0x4002;
	int GL_BGRA = 0x80E1;
	int GL_FRAMEBUFFER_COMPLETE_EXT = 0x8CD5;
	int GL_COLOR_ATTACHMENT0_EXT = 0x8CE0;
	int GL_FRAMEBUFFER_EXT = 0x8D40;

	void glBegin(int mode);

	void glEnd();

	void glVertex3f(float x, float y, float z);

	void glTexCoord2f(float s, float t);

	void glNormal3f(float nx, float ny, float nz);

	void glEnable(int cap);

	void glDisable(int cap);

	void glBlendFunc(int sfactor, int dfactor);

	void glClearColor(float red, float green, float blue, float alpha);

	void glClear(int mask);

	void glViewport(int x, int y, int width, int height);

	void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar);

	void glColor4f(float red, float green, float blue, float alpha);

	void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels);

	void glMatrixMode(int mode);

	void glLoadIdentity();

	void glTranslatef(float x, float y, float z);

	void glLightf(int light, int pname, float param);

	void glLightfv(int light, int pname, float[] params, int offset);

	void glMaterialf(int face, int pname, float param);

	void glMaterialfv(int face, int pname, float[] params, int offset);

	void glPixelTransferf(int pname, float param);

	void glGenTextures(int n, int[] textures, int offset);

	void glBindTexture(int target, int texture);

	void glTexParameteri(int target, int pname, int param);

	void glTexParameterf(int target, int pname, float param);

	void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, Buffer pixels);

	void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels);

	void glCopyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border);

	void glGenFramebuffersEXT(int n, IntBuffer framebuffers);

	void glBindFramebufferEXT(int target, int framebuffer);

	void glFramebufferTexture2DEXT(int target, int attachment, int textarget, int texture, int level);

	int glCheckFramebufferStatusEXT(int target);
}
