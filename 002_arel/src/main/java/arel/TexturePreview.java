/*
 * Draws a 256x128 texture as a quad in a small viewport offset from the given point, and creates
 * the texture on the first draw. Until the texture is ready, each draw asks the TextureFactory to
 * load it and draws nothing. Once it is ready, the texture is uploaded to GL whenever uploaded is
 * false.
 */
package arel;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

class TexturePreview implements Renderable {
    final VCMovieScene owner;
    private GlTexture texture;
    public TextureFactory loader;
    private int offsetX;
    private int offsetY;

    public TexturePreview(VCMovieScene chattoolbar) {
        super();
        owner = chattoolbar;
        texture = null;
        loader = null;
        offsetX = 100;
        offsetY = 50;
        texture = null;
        loader = TextureFactory.getInstance();
    }

    /**
     * Clears uploaded so that the next draw sends the texture to GL again; before the first draw
     * creates the texture, this does nothing.
     */
    public void invalidate() {
        boolean flag = GlTexture.textureFlag;
        try {
            if (texture == null && !flag)
                return;
            texture.uploaded = false;
        }
        catch (Exception exception) { }
    }

    public void draw(GL gl, GLU glu, int i, int j) {
        boolean flag = GlTexture.textureFlag;
        try {
            if (texture == null && !flag)
                texture = new GlTexture(256, 128);
            boolean ready = texture.ready;
            if (!flag) {
                if (!ready) {
                    loader.startIconLoad(texture);
                    return;
                }
                // The viewport's lower-left corner sits offsetX to the left of and offsetY below
                // the given point; for example, (300, 200) gives (200, 150).
                gl.glViewport(i - offsetX, j - offsetY, 256, 128);
                gl.glMatrixMode(5889);
                gl.glLoadIdentity();
                // With a 25 degree view at depth 1.35, the half-height is 1.35 x tan(12.5
                // degrees), about 0.30, and at aspect 2 the half-width is about 0.60, so the quad
                // below nearly fills the viewport.
                glu.gluPerspective(25D, 2D, 0.10000000149011612D, 100D);
                gl.glTranslatef(0.0F, 0.0F, -1.35F);
                if (flag)
                    return;
                ready = texture.uploaded;
            }
            if (!ready)
                texture.upload(gl);
            gl.glBindTexture(3553, texture.textureId);
            gl.glBegin(7);
            gl.glTexCoord2f(0.0F, 0.0F);
            gl.glVertex3f(-0.6F, -0.3F, 0.0F);
            gl.glTexCoord2f(1.0F, 0.0F);
            gl.glVertex3f(0.6F, -0.3F, 0.0F);
            gl.glTexCoord2f(1.0F, 1.0F);
            gl.glVertex3f(0.6F, 0.3F, 0.0F);
            gl.glTexCoord2f(0.0F, 1.0F);
            gl.glVertex3f(-0.6F, 0.3F, 0.0F);
            gl.glEnd();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
