/*
 * Draws a 128 by 32 texture as a quad into its own OpenGL viewport, which can slide to a new
 * position over ten frames. moveTo sets the target rectangle and, when animating, a per-frame step
 * of one tenth of the distance. Each draw call advances that step through stepAnimation until
 * animationStep reaches 10. draw creates the GlTexture lazily and, until TextureFactory has marked
 * it ready, only asks for it to be loaded; after that it sets the viewport and perspective,
 * uploads the pixels once and renders the quad with alpha blending. invalidate and releaseTexture
 * free the pixel data; finalize releases and logs.
 */
package arel;

import java.awt.Rectangle;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

public class TexturedPanel implements Renderable
{

    /**
     * 10 means idle or arrived, and 0 to 9 count the frames of a slide in progress; draw steps
     * only while the value differs from 10.
     */
    private int animationStep = 10;
    private GlTexture texture = null;
    /**
     * Set by invalidate and cleared at the end of each completed draw.
     */
    private boolean dirty = true;
    public TextureFactory sceneRenderer = TextureFactory.getInstance();
    public boolean visible = true;
    /**
     * Destination of the viewport; currentBounds is where the viewport is drawn during a slide.
     * Only x and y ever change, so both keep a size of 128 by 32.
     */
    private Rectangle targetBounds = new Rectangle(0, 10, 128, 32);
    private Rectangle currentBounds = new Rectangle(0, 10, 128, 32);
    private int width = 128;
    private int height = 32;
    /**
     * Per-frame pixel step of a slide, computed in moveTo and zeroed on an axis once that axis
     * reaches or passes the target.
     */
    private int dx = 0;
    private int dy = 0;
    private static final String[] labels;

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public void setPosition(int i, int j)
    {
        try
        {
            // Jumps straight to the new position and ends any slide; dx and dy are left alone,
            // which is harmless because they are not applied while animationStep is 10.
            targetBounds.x = i;
            targetBounds.y = j;
            currentBounds.x = targetBounds.x;
            currentBounds.y = targetBounds.y;
            animationStep = 10;
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    public void moveTo(int i, int j, boolean flag)
    {
        boolean flag1 = GlTexture.skipGuard;
        try
        {
            int k = i;
            if(!flag1)
            {
                // A move to the current target does nothing, which leaves a running slide
                // untouched.
                if(k == targetBounds.x)
                {
                    k = j;
                    if(!flag1)
                    {
                        if(k == targetBounds.y)
                            return;
                        k = flag ? 1 : 0;
                    }
                } else
                {
                    k = flag ? 1 : 0;
                }
            }
            moved:
            {
                jump:
                {
                    TexturedPanel panel;
                    animate:
                    {
                        if(!flag1)
                        {
                            // Without animation the panel snaps: current and target both become
                            // (i, j) and the step counter is set to idle.
                            if(k == 0)
                                break jump;
                            panel = this;
                            if(flag1)
                                break animate;
                            k = panel.animationStep;
                        }
                        // restart from the target when an animation is still running
                        if(k != 10)
                        {
                            // Retargeting during a slide first snaps current to the old
                            // destination, so the new step is measured from there, not from the
                            // point reached mid-way.
                            currentBounds.x = targetBounds.x;
                            currentBounds.y = targetBounds.y;
                        }
                        animationStep = 0;
                        // Integer division truncates: a move from x 0 to x 105 gives dx 10, and
                        // after ten frames the panel is at 100, then jumps to 105 when draw
                        // switches to targetBounds. A move shorter than 10 pixels gives a step of
                        // 0, so the panel waits ten frames and then jumps.
                        dx = (i - currentBounds.x) / 10;
                        panel = this;
                    }
                    panel.dy = (j - currentBounds.y) / 10;
                    if(!flag1)
                        break moved;
                }
                animationStep = 10;
                dx = 0;
                dy = 0;
                currentBounds.x = i;
                currentBounds.y = j;
            }
            targetBounds.x = i;
            targetBounds.y = j;
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    public void draw(GL gl, GLU glu, int i, int j)
    {
        boolean flag = GlTexture.skipGuard;
        try
        {
            GlTexture tex = texture;
            if(!flag)
            {
                // The texture is built on first draw and again after releaseTexture has cleared
                // it.
                if(tex == null)
                    texture = new GlTexture(width, height);
                tex = texture;
            }
            int l = tex.ready ? 1 : 0;
            viewport:
            {
                TexturedPanel panel;
                if(!flag)
                {
                    if(l == 0)
                    {
                        // Until TextureFactory marks the texture ready, nothing is drawn and the
                        // slide does not advance; the load is requested again on every call.
                        sceneRenderer.startBannerLoad(texture);
                        return;
                    }
                    gl.glLoadIdentity();
                    panel = this;
                    if(flag)
                    {
                        panel.stepAnimation();
                        gl.glViewport(currentBounds.x, currentBounds.y, currentBounds.width, currentBounds.height);
                        break viewport;
                    }
                    l = panel.animationStep;
                }
                // Idle draws use targetBounds; during a slide each call moves the viewport one
                // step, so the speed of a slide depends on the frame rate.
                if(l == 10)
                {
                    gl.glViewport(targetBounds.x, targetBounds.y, targetBounds.width, targetBounds.height);
                    if(flag)
                    {
                        panel = this;
                        panel.stepAnimation();
                        gl.glViewport(currentBounds.x, currentBounds.y, currentBounds.width, currentBounds.height);
                    }
                } else
                {
                    panel = this;
                    panel.stepAnimation();
                    gl.glViewport(currentBounds.x, currentBounds.y, currentBounds.width, currentBounds.height);
                }
            }
            gl.glLoadIdentity();
            // 5889 and 5888 are GL_PROJECTION and GL_MODELVIEW. Both matrices are reset, and the
            // perspective (25 degree field of view, aspect from targetBounds, near 0.1, far 100)
            // and the 0.2 pull-back along z are then applied to the modelview matrix.
            gl.glMatrixMode(5889);
            gl.glLoadIdentity();
            gl.glMatrixMode(5888);
            gl.glLoadIdentity();
            glu.gluPerspective(25D, (float)targetBounds.width / (float)targetBounds.height, 0.10000000149011612D, 100D);
            gl.glTranslatef(0.0F, 0.0F, -0.2F);
            TexturedPanel panel1 = this;
            if(!flag)
            {
                // Pixels go to the GPU only on the first draw after creation; uploaded keeps later
                // frames from uploading them again.
                if(!panel1.texture.uploaded)
                    texture.upload(gl);
                // 3553 is GL_TEXTURE_2D; the texture gets linear minification (10241, 9729) and
                // GL_CLAMP wrapping on s and t (10242, 10243, 10496).
                gl.glBindTexture(3553, texture.textureId);
                gl.glTexParameterf(3553, 10241, 9729F);
                gl.glTexParameterf(3553, 10242, 10496F);
                gl.glTexParameterf(3553, 10243, 10496F);
                // Standard alpha blending, GL_BLEND with SRC_ALPHA and ONE_MINUS_SRC_ALPHA; it
                // stays enabled after this method returns.
                gl.glEnable(3042);
                gl.glBlendFunc(770, 771);
                // GL_QUADS: a 0.3 by 0.08 rectangle centred on the origin that maps the whole
                // texture, corner by corner counter-clockwise from the bottom left.
                gl.glBegin(7);
                gl.glTexCoord2f(0.0F, 0.0F);
                gl.glVertex3f(-0.15F, -0.04F, 0.0F);
                gl.glTexCoord2f(1.0F, 0.0F);
                gl.glVertex3f(0.15F, -0.04F, 0.0F);
                gl.glTexCoord2f(1.0F, 1.0F);
                gl.glVertex3f(0.15F, 0.04F, 0.0F);
                gl.glTexCoord2f(0.0F, 1.0F);
                gl.glVertex3f(-0.15F, 0.04F, 0.0F);
                gl.glEnd();
                panel1 = this;
            }
            panel1.dirty = false;
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private void stepAnimation()
    {
        boolean flag = GlTexture.skipGuard;
        try
        {
            // Advances one frame and clamps an axis that reaches or passes its target, setting its
            // step to 0, so rounding never overshoots. Example: y at 95 with dy 10 and target 100
            // becomes 105, is clamped to 100, and dy becomes 0.
            currentBounds.x = currentBounds.x + dx;
            currentBounds.y = currentBounds.y + dy;
            int j = dy;
            vertical:
            {
                if(!flag)
                {
                    if(j > 0)
                    {
                        j = currentBounds.y;
                        if(flag)
                            break vertical;
                        if(j < targetBounds.y)
                        {
                            j = dx;
                            break vertical;
                        }
                        currentBounds.y = targetBounds.y;
                        dy = 0;
                        if(!flag)
                        {
                            j = dx;
                            break vertical;
                        }
                    }
                    j = dy;
                }
                if(!flag)
                {
                    if(j < 0)
                    {
                        j = currentBounds.y;
                        if(!flag)
                        {
                            if(j <= targetBounds.y)
                            {
                                currentBounds.y = targetBounds.y;
                                dy = 0;
                            }
                            j = dx;
                        }
                    } else
                    {
                        j = dx;
                    }
                }
            }
            TexturedPanel panel;
            horizontal:
            {
                if(!flag)
                {
                    if(j > 0)
                    {
                        panel = this;
                        if(flag)
                            break horizontal;
                        if(panel.currentBounds.x < targetBounds.x)
                        {
                            panel = this;
                            break horizontal;
                        }
                        currentBounds.x = targetBounds.x;
                        dx = 0;
                        if(!flag)
                        {
                            panel = this;
                            break horizontal;
                        }
                    }
                    panel = this;
                    if(flag)
                        break horizontal;
                    j = panel.dx;
                }
                if(j < 0)
                {
                    panel = this;
                    if(!flag)
                    {
                        if(panel.currentBounds.x <= targetBounds.x)
                        {
                            currentBounds.x = targetBounds.x;
                            dx = 0;
                        }
                        panel = this;
                    }
                } else
                {
                    panel = this;
                }
            }
            // The counter rises even after both axes have arrived; draw ends the slide only when
            // it reaches 10.
            panel.animationStep = animationStep + 1;
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void invalidate()
    {
        try
        {
            GlTexture tex = texture;
            if(!GlTexture.skipGuard)
            {
                if(tex == null)
                    return;
                tex = texture;
            }
            // Frees the pixel data but keeps the GlTexture object, unlike releaseTexture, which
            // also drops the reference so the next draw builds and reloads a new one.
            tex.releasePixels();
            dirty = true;
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    protected void finalize()
        throws Throwable
    {
        try
        {
            releaseTexture();
            // Logs labels[1] through log, which prefixes it with labels[0]; super.finalize runs
            // even if releasing throws.
            log(labels[1]);
        }
        finally
        {
            super.finalize();
        }
    }

    public void releaseTexture()
    {
        try
        {
            GlTexture tex = texture;
            if(!GlTexture.skipGuard)
            {
                if(tex == null)
                    return;
                tex = texture;
            }
            tex.releasePixels();
            texture = null;
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private void log(String s)
    {
        try
        {
            System.err.println(labels[0] + s);
            return;
        }
        catch(Exception exception) { }
    }

    static 
    {
        // XOR-decode both stored labels with a five-byte rolling key
        String[] as = new String[2];
        char ac[] = "".toCharArray();
        int j = ac.length;
        char ac1[] = ac;
        for(int i = 0; j > i; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 95;
                break;
            case 1:
                key = 117;
                break;
            case 2:
                key = 26;
                break;
            case 3:
                key = 84;
                break;
            default:
                key = 36;
                break;
            }
            ac1[i] = (char)(ac1[i] ^ key);
        }

        String s = (new String(ac1)).intern();
        int k = j;
        as[0] = s;
        char ac3[] = "".toCharArray();
        int i1 = ac3.length;
        char ac4[] = ac3;
        for(int l = 0; i1 > l; l++)
        {
            int key;
            switch(l % 5)
            {
            case 0:
                key = 95;
                break;
            case 1:
                key = 117;
                break;
            case 2:
                key = 26;
                break;
            case 3:
                key = 84;
                break;
            default:
                key = 36;
                break;
            }
            ac4[l] = (char)(ac4[l] ^ key);
        }

        String s1 = (new String(ac4)).intern();
        int j1 = i1;
        as[1] = s1;
        // labels[0] is the prefix that log prints, and labels[1] is the message written from
        // finalize.
        labels = as;
    }
}
