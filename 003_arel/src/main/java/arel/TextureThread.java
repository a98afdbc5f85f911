/*
 * Draws a video frame onto a textured quad in an offscreen pbuffer, then copies the rendered image
 * into a second texture. run draws once, then blocks on frameQueue and redraws each time it takes
 * a Boolean. It stops when running is false or RuntimeFlags.mode is nonzero. display picks which
 * frame buffer to upload (current, idle or BGRA) from the player's state, draws the quad from
 * quadVertices, then copies the width by height framebuffer into textureId. init sets a
 * perspective projection that matches the buffer size.
 */
package arel;

import java.util.concurrent.ArrayBlockingQueue;

import javax.media.opengl.DebugGL;
import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.GLPbuffer;
import javax.media.opengl.glu.GLU;

public class TextureThread extends Thread implements GLEventListener, ActionHandler7 {
	public static Boolean enabledFlag = new Boolean(true);

	private int textureId;
	private int width;
	private int height;
	private GLU glu;
	private ImageView viewerModel;
	private GLPbuffer offscreenBuffer;
	/**
	 * Entries act as redraw requests: only Boolean entries cause a display, and other objects are
	 * taken and dropped.
	 */
	private ArrayBlockingQueue frameQueue;
	private boolean running;
	/**
	 * Corners of a unit square at z = -2.1, in the order top-left, bottom-left, bottom-right,
	 * top-right. display starts drawing from index 1, so texture coordinate (0,0) lands on the
	 * bottom-left corner.
	 */
	public static Ray quadVertices[] = {
			new Ray(-0.5f, 0.5f, -2.1f), new Ray(-0.5f, -0.5f, -2.1f), new Ray(0.5f, -0.5f, -2.1f), new Ray(0.5f, 0.5f, -2.1f) };

	public void run() {
		int mode = RuntimeFlags.mode;
		try {
			// The first draw happens before any wait, so the target texture holds an image before
			// any request arrives.
			offscreenBuffer.display();
			do {
				// running is only checked between takes, so a thread blocked in take stays blocked
				// until something is queued or it is interrupted.
				if (!running) {
					return;
				}
				Object obj = frameQueue.take();
				if (mode != 0) {
					return;
				}
				if (obj instanceof Boolean) {
					offscreenBuffer.display();
				}
			} while (mode == 0);
		} catch (Exception ignored) {
		}
	}

	public void init(GLAutoDrawable drawable) {
		try {
			// DebugGL makes every later GL call on this drawable check for GL errors.
			drawable.setGL(new DebugGL(drawable.getGL()));
			GL gl = drawable.getGL();
			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL.GL_PROJECTION);
			gl.glLoadIdentity();
			gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
			// The cast makes the division floating point; for example, 640/480 gives 1.333 rather
			// than the integer 1.
			float aspect = ((float) width) / height;
			// Uses a 27-degree vertical field of view with near plane 0.1 and far plane 100, so
			// the quad at z = -2.1 lies inside the clip range.
			glu.gluPerspective(27.0, aspect, 0.1f, 100.0f);
			gl.glMatrixMode(GL.GL_MODELVIEW);
			gl.glLoadIdentity();
		} catch (Exception ignored) {
		}
	}

	public void display(GLAutoDrawable drawable) {
		int mode = RuntimeFlags.mode;
		try {

			GL gl = drawable.getGL();
			gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

			if (viewerModel.videoTexture.enabled) {
				boolean playing = viewerModel.player.isPlaying();
				boolean wehaveNew = viewerModel.player.hasNewFrame();
				// A forced update counts only while the player is not playing; during playback
				// only hasNewFrame drives uploads.
				boolean updateNeeded = (viewerModel.player.isUpdatePending() && !(playing));

				gl.glEnable(GL.GL_TEXTURE_2D);
				// The video texture is created lazily, with this drawable's GL, on the first draw
				// that needs it.
				if (!viewerModel.videoTexture.loaded)
					viewerModel.videoTexture.load(gl);

				gl.glBindTexture(GL.GL_TEXTURE_2D, viewerModel.videoTexture.id);

				// Upload the newest available frame into the video texture.
				upload: {
					// In mode 0 every path leaves the block right after its first upload, so at
					// most one glTexSubImage2D call runs per draw, and each one replaces only the
					// 352x288 region at offset (79, 91).
					try {
						if (updateNeeded) {
							if ((wehaveNew)) {
								// With no current frame held, fetchFrame is called, and the idle
								// frame is uploaded only if idleFramePending is set afterwards.
								if (viewerModel.currentFrame == null) {
									viewerModel.fetchFrame();
									if (!viewerModel.idleFramePending)
										break upload;
									gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 79, 91, 352, 288, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, viewerModel.idleFrame);
									viewerModel.idleFramePending = false;
									if (mode == 0)
										break upload;
								}
								gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 79, 91, 352, 288, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, viewerModel.currentFrame);
								if (mode == 0)
									break upload;
							}
							// Reached when an update is forced but no new frame exists. The idle
							// frame is marked pending, and a BGRA frame, if present, is uploaded
							// in BGRA format instead.
							viewerModel.idleFramePending = true;
							if (viewerModel.bgraFrame != null) {
								gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 79, 91, 352, 288, GL.GL_BGRA, GL.GL_UNSIGNED_BYTE, viewerModel.bgraFrame);
								if (mode == 0)
									break upload;
							}
							if (!viewerModel.idleFramePending)
								break upload;
							gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 79, 91, 352, 288, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, viewerModel.idleFrame);
							viewerModel.idleFramePending = false;
							if (mode == 0)
								break upload;
						}
						// Without a forced update, a new frame takes the same route: fetch if
						// needed, otherwise upload currentFrame.
						if ((wehaveNew)) {
							if (viewerModel.currentFrame == null) {
								viewerModel.fetchFrame();
								if (!viewerModel.idleFramePending)
									break upload;
								gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 79, 91, 352, 288, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, viewerModel.idleFrame);
								viewerModel.idleFramePending = false;
								if (mode == 0)
									break upload;
							}
							gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 79, 91, 352, 288, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, viewerModel.currentFrame);
							if (mode == 0)
								break upload;
						}
						// A pending idle frame is sent once and its flag cleared, so the next draw
						// does not send it again.
						if (viewerModel.idleFramePending) {
							gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 79, 91, 352, 288, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, viewerModel.idleFrame);
							viewerModel.idleFramePending = false;
						}
					} catch (Exception e) {
						// After a failed upload, a pending idle frame is still sent, and a forced
						// update also resets the player.
						if (viewerModel.idleFramePending) {
							gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 79, 91, 352, 288, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, viewerModel.idleFrame);
							viewerModel.idleFramePending = false;
						}
						if ((updateNeeded)) {
							viewerModel.player.reset();
							int courtesyCounter = 0;
						}
					}
				}

				// The quad is drawn even when nothing was uploaded, using whatever the video
				// texture already holds.
				gl.glBegin(GL.GL_QUADS);

				gl.glTexCoord2f(0, 0);
				gl.glVertex3f(quadVertices[1].getX(), quadVertices[1].getY(), quadVertices[1].getZ());
				gl.glTexCoord2f(1, 0);
				gl.glVertex3f(quadVertices[2].getX(), quadVertices[2].getY(), quadVertices[2].getZ());
				gl.glTexCoord2f(1, 1);
				gl.glVertex3f(quadVertices[3].getX(), quadVertices[3].getY(), quadVertices[3].getZ());
				gl.glTexCoord2f(0, 1);
				gl.glVertex3f(quadVertices[0].getX(), quadVertices[0].getY(), quadVertices[0].getZ());
				gl.glEnd();
			}

			// This copy also runs when the video texture is disabled, and then the target receives
			// only the cleared framebuffer.
			gl.glBindTexture(GL.GL_TEXTURE_2D, textureId);

			// Level 0 of textureId is reallocated as a width by height RGBA image copied from the
			// pbuffer's lower-left corner.
			gl.glCopyTexImage2D(GL.GL_TEXTURE_2D, 0, GL.GL_RGBA, 0, 0, width, height, 0);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {
	}

	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
	}
}
