/*
 * Draws translated tooltip text as a textured strip along the top of the OpenGL window. render
 * creates one static 2048x64 GlTexture shared by all instances and has the IconRenderer prepare it
 * until it reports ready. After that, render uploads the texture, refreshes its pixels when they
 * are dirty and draws it. updateTexture paints wrapped text onto a translucent Java2D image and
 * converts it into the ByteBuffer that is copied into the texture. releaseTextures forces a fresh
 * upload, and resetCaches forces a new texture on the next render.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

public class TooltipTexture implements Renderable
{
    
    /**
     * Static, so one texture serves every instance. Only resetCaches clears it.
     */
    private static GlTexture overlayTexture = null;
    private static GlTexture pendingTexture = null;
    private static IconSet textureCache = null;
    public IconRenderer manager = IconRenderer.getInstance();
    /**
     * Starts true so that the first ready render fills the pixels. markDirty, invalidate and
     * requestRedraw each just set it again.
     */
    private boolean dirty = true;
    private boolean enabled = true;
    private ByteBuffer pixelBuffer = null;
    private int textWidth = 0;
    private int textHeight = 0;
    private boolean visible = false;
    private TimedWorker viewport = null;
    private ClockTask imageData = null;
    private boolean active = false;
    private static final String[] labels =
    { "".intern(),
        "".intern(),
        "".intern(),
        "".intern()};
    
    public static void releaseTextures()
    {
        try
        {
            if (overlayTexture != null)
            {
                // Clearing uploaded makes the next render upload the texture again.
                overlayTexture.uploaded = false;
            }
            
            if (pendingTexture != null)
            {
                pendingTexture.uploaded = false;
            }
            
            if (textureCache != null)
            {
                textureCache.release();
            }
        }
        catch (Exception e)
        {
            ;
        }
        
    }
    
    public static void resetCaches()
    {
        try
        {
            // After this, the next render builds a fresh GlTexture and asks the renderer to
            // prepare it again.
            overlayTexture = null;
            pendingTexture = null;
            textureCache = null;
        }
        catch (Exception e)
        {
            ;
        }
        
    }
    
    public void markDirty()
    {
        this.dirty = true;
    }
    
    public boolean isDirty()
    {
        return this.dirty;
    }
    
    public void invalidate()
    {
        try
        {
            this.dirty = true;
        }
        catch (Exception e)
        {
            ;
        }
        
    }
    
    public void render(GL gl, GLU glu, int width, int height)
    {
        try
        {
            if (overlayTexture == null)
            {
                overlayTexture = new GlTexture(2048, 64, labels[3]);
            }
        
            // Until the renderer marks the texture ready, each call only starts the stripe render
            // and draws nothing.
            if (!overlayTexture.ready)
            {
                this.manager.startStripeRender(overlayTexture);
            }
            else
            {
                // The viewport is 2048x64 pixels, centred horizontally and flush with the top
                // edge, since GL counts y from the bottom. A 1280x720 window gives an origin of
                // (-384, 656), so the strip overhangs both sides.
                gl.glViewport((width - 2048) / 2, height - 64, 2048, 64);
                gl.glMatrixMode(5889);
                gl.glLoadIdentity();
                glu.gluPerspective(25.0F, 2048.0F / 64.0F, 0.1F, 100.0F);
                gl.glTranslatef(0.0F, 0.0F, -0.2F);
            
                if (!overlayTexture.uploaded)
                {
                    overlayTexture.upload(gl);
                }
            
                gl.glBindTexture(3553, overlayTexture.textureId);
            
                // Pixels are regenerated only when marked dirty or never built, then copied into
                // the texture with horizontal centring. For example, a window 1280 wide with two
                // wrapped lines gives a 1280x44 image placed at offset (384, 20).
                if (this.dirty || this.pixelBuffer == null)
                {
                    this.updateTexture(width, 64);
                    gl.glTexSubImage2D(3553, 0, (2048 - this.textWidth) / 2, 64 - this.textHeight, this.textWidth, this.textHeight, 6408, 5121, this.pixelBuffer);
                    this.dirty = false;
                }
            
                // The four vertices map the texture's corners onto a flat rectangle at z = 0,
                // which sits in front of the camera after the -0.2 translation.
                gl.glBegin(7);
                gl.glTexCoord2f(0.0F, 0.0F);
                gl.glVertex3f(-1.42F, -0.038F, 0.0F);
                gl.glTexCoord2f(1.0F, 0.0F);
                gl.glVertex3f(1.42F, -0.038F, 0.0F);
                gl.glTexCoord2f(1.0F, 1.0F);
                gl.glVertex3f(1.42F, 0.038F, 0.0F);
                gl.glTexCoord2f(0.0F, 1.0F);
                gl.glVertex3f(-1.42F, 0.038F, 0.0F);
                gl.glEnd();
            }
        }
        catch (Exception e)
        {
            ;
        }
        
    }
    
    public void requestRedraw()
    {
        this.dirty = true;
    }
    
    private void updateTexture(int width, int height)
    {
        // When GlTexture.created is nonzero, only the first line is drawn and the method returns
        // before conversion, leaving pixelBuffer unchanged.
        int flag = GlTexture.created;
        
        try
        {
            // The image is as wide as the window, not the texture. The height argument is not
            // used.
            this.textWidth = width;
            this.textHeight = 20;
            String text = LanguageManager.getInstance().translate(labels[1], labels[2]);
        
            // A missing or blank translation falls back to labels[0].
            if (text == null || text.trim().length() == 0)
            {
                text = labels[0];
            }
        
            String[] lines = TextWrapper.getInstance().wrap(text, this.textWidth - 12, TOOLTIP_FONT).split("\n");
            // At most three wrapped lines are kept. Height is 20 plus 12 per line, so three lines
            // give 56.
            int lineCount = Math.min(Math.max(lines.length, 0), 3);
            this.textHeight += lineCount * 12;
            BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(this.textWidth, this.textHeight, 3);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0, 0, 0, 150));
            graphics.fillRect(0, 0, this.textWidth, this.textHeight);
            graphics.setColor(new Color(200, 200, 255, 100));
            graphics.drawRect(2, 0, this.textWidth - 5, this.textHeight - 1);
            graphics.setColor(new Color(100, 100, 100, 100));
            graphics.drawRect(5, 3, this.textWidth - 11, this.textHeight - 6);
            graphics.setFont(TOOLTIP_FONT);
            graphics.setColor(TEXT_COLOR);
            // Baselines start at 21 and step by 9, so three lines sit at 21, 30 and 39.
            int y = 9;
            int line = 0;
            
            while (line < lineCount)
            {
                graphics.drawString(lines[line], 8, y + 12);
                y += 9;
                ++line;
                
                if (flag != 0)
                {
                    return;
                }
                
                if (flag != 0)
                {
                    break;
                }
            }
        
            // Converts the finished image into the byte buffer that render passes to
            // glTexSubImage2D.
            ByteSlice slice = ImageConverter.convert(image, true);
            this.pixelBuffer = slice.getBuffer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }
    
}
