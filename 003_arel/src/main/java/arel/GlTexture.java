package arel;

import java.nio.ByteBuffer;

import javax.media.opengl.GL;

/**
 * Direct-render texture
 *
 */
public class GlTexture
{
    /**
     * Stays -1 until upload generates a GL texture name.
     */
    public int textureId = -1;
    public boolean dirty = false;
    public boolean ready = false;
    public boolean uploaded = false;
    public ByteBuffer pixels = null;
    public int width = 0;
    public int height = 0;
    public String name = null;
    public static int created;
    /**
     * Flow guards that the texture loaders and the 3-D scene's renderers read; false takes the
     * normal path.
     */
    public static boolean bypassFlag, controlFlag, guardFlag, skipGuard, textureFlag;

    /**
     * Constructor
     * @param newWidth
     * @param newHeight
     * @param newName
     */
    public GlTexture(int newWidth, int newHeight, String newName){
        super(); 
        this.height = newHeight;
        this.width = newWidth;
        this.name = newName;
    }

    /**
     * Constructor
     * @param newWidth
     * @param newHeight
     */
    public GlTexture(int newWidth, int newHeight){
        super(); 
        this.height = newHeight;
        this.width = newWidth;
        this.name = "";
    }

    /**
     * Upload the image to the GL instance
     * @param gl instance
     */
	public void upload(GL gl)
	{
		try
		{
			// Nothing happens until the caller sets ready. pixels must then hold width * height *
			// 4 RGBA bytes, for example 64x32 needs 8192.
			if( this.ready == false)
				return;

            int[] tex = new int[1];
            // Each call generates a new texture name and overwrites textureId.
            gl.glGenTextures(1,tex,0);
            this.textureId = tex[0];

            gl.glBindTexture(gl.GL_TEXTURE_2D, this.textureId);
            // Blending is global GL state and stays enabled after this returns.
            gl.glEnable(gl.GL_BLEND);
            gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
            // Linear minification makes level 0 alone a complete texture, so no mipmaps are
            // needed.
            gl.glTexParameteri(gl.GL_TEXTURE_2D, gl.GL_TEXTURE_MAG_FILTER, gl.GL_LINEAR);
            gl.glTexParameteri(gl.GL_TEXTURE_2D, gl.GL_TEXTURE_MIN_FILTER, gl.GL_LINEAR);

            gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, GL.GL_RGBA, this.width, this.height, 0, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, this.pixels);

			this.uploaded = true;
		}
		catch (Exception ex)
		{
            ex.printStackTrace();
		}
	}

    /**
     * Upload the image to the GL instance and release the pixel buffer
     * @param gl instance
     */
	public void uploadAndRelease(GL gl)
	{
		try
		{
			if( this.ready == false)
				return;

            int[] tex = new int[1];
            gl.glGenTextures(1,tex,0);
            this.textureId = tex[0];

            gl.glBindTexture(gl.GL_TEXTURE_2D, this.textureId);
            gl.glEnable(gl.GL_BLEND);
            gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
            gl.glTexParameteri(gl.GL_TEXTURE_2D, gl.GL_TEXTURE_MAG_FILTER, gl.GL_LINEAR);
            gl.glTexParameteri(gl.GL_TEXTURE_2D, gl.GL_TEXTURE_MIN_FILTER, gl.GL_LINEAR);

            gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, GL.GL_RGBA, this.width, this.height, 0, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, this.pixels);

			this.uploaded = true;

            // After release pixels is null, so this object cannot upload the data again.
            this.pixels.clear();
            this.pixels = null;

            // Only a hint to the collector to reclaim the buffer.
            System.gc();
		}
		catch (Exception ex)
		{
            ex.printStackTrace();
		}
	}

    /**
     * Reset this texture
     */
    public void reset()
    {
        try{
            // Leaves textureId, pixels and the GL texture itself untouched.
            this.uploaded = false;
            this.ready = false;
            this.dirty = false;
        }
        catch (Exception e)
        {
        }
    }

	/**
	 * Finalize this instance
	 * @exception Throwable if any uncaught exception occurs
	 */
	protected void finalize() throws Throwable
	{
		try
		{
			// Drops only the Java references. The GL texture is not deleted here.
			this.releasePixels();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Clears the pixel buffer and name
	 */
	protected void releasePixels()
	{
		try
		{
			this.pixels = null;
			this.name = null;
		}
		catch (Exception e)
		{
		}
	}

}
