/*
 * Owns an offscreen OpenGL render target for a CallScreen: a framebuffer object whose color
 * attachment is an RGBA texture of a given size. initialize creates both, leaves the framebuffer
 * bound and marks the object ready. The static accessors then give the ids and size to callers
 * that draw into the texture or sample from it. Every GL call needs a context that the caller has
 * made current.
 */
package arel;

import java.nio.IntBuffer;

import javax.media.opengl.GL;

class FrameBufferTexture {

    private int framebufferId;
    private boolean ready;
    private int textureId;
    final CallScreen parent;
    private int width;
    private int height;

    /**
     * Until initialize runs, the -1 ids mean nothing has been generated, and ready stays false.
     */
    private FrameBufferTexture(CallScreen screen) {
        this.parent = screen;
        framebufferId = -1;
        ready = false;
        textureId = -1;
        width = 0;
        height = -1;

    }

    /**
     * The loader thread argument is not stored; only the screen is kept.
     */
    FrameBufferTexture(CallScreen screen, RecordLoaderThread instance) {
        this(screen);
    }

    public void initialize(GL gl, int width, int height) {
        try {
            // A repeat call first unbinds the framebuffer left bound by the previous call, then
            // generates fresh ids.
            if (ready) {
                gl.glBindFramebufferEXT(GL.GL_FRAMEBUFFER_EXT, 0);
            }

            this.width = width;
            this.height = height;

            IntBuffer param1 = IntBuffer.wrap(new int[1]);

            gl.glGenFramebuffersEXT(1, param1);
            framebufferId = param1.get(0);

            gl.glBindFramebufferEXT(GL.GL_FRAMEBUFFER_EXT, framebufferId);

            int[] reuseBufferTexArray = new int[1];
            gl.glGenTextures(1, reuseBufferTexArray, 0);
            textureId = reuseBufferTexArray[0];

            gl.glBindTexture(GL.GL_TEXTURE_2D, textureId);

            // Get alpha blending
            gl.glEnable(GL.GL_BLEND);
            // Blending is global GL state, so it stays enabled for everything drawn afterwards,
            // not only for this texture.
            gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);

            // Linear filtering
            gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAG_FILTER, GL.GL_LINEAR);
            gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER, GL.GL_LINEAR);
            // This allocates storage without pixel data; at 640 by 480 that is 640*480*4 =
            // 1,228,800 bytes of RGBA.
            gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, GL.GL_RGBA, this.width, this.height, 0, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, null);

            // Unbind the texture, then attach it to the framebuffer as its color target
            gl.glBindTexture(GL.GL_TEXTURE_2D, 0);
            gl.glFramebufferTexture2DEXT(GL.GL_FRAMEBUFFER_EXT, GL.GL_COLOR_ATTACHMENT0_EXT, GL.GL_TEXTURE_2D, textureId, 0);

            // ready is set before the status check, so it is true even when the framebuffer is
            // incomplete; only the stderr message differs.
            ready = true;
            final int frameBugger_Status = gl.glCheckFramebufferStatusEXT(GL.GL_FRAMEBUFFER_EXT);

            switch (frameBugger_Status) {
                case GL.GL_FRAMEBUFFER_COMPLETE_EXT:
                    System.err.println(strings[0]);
                    break;
                default:
                    System.err.println(strings[1]);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static int getWidth(FrameBufferTexture f) {
        return f.width;
    }

    static boolean setReady(FrameBufferTexture f, boolean r) {
        return f.ready = r;
    }

    static boolean isReady(FrameBufferTexture f) {
        return f.ready;
    }

    static int getTextureId(FrameBufferTexture f) {
        return f.textureId;
    }

    static int getFramebufferId(FrameBufferTexture f) {
        return f.framebufferId;
    }

    static int getHeight(FrameBufferTexture f) {
        return f.height;
    }
    private static final String[] strings;

    static {
        String[] decoded = new String[2];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "\fb.nN".charAt(i % 5));
        }
        decoded[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ "\fb.nN".charAt(i % 5));
        }
        decoded[1] = new String(chars).intern();
        strings = decoded;
    }
}
