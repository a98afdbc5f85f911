/*
 * Draws a toggle button from a 128 by 32 texture on an OpenGL canvas and switches between a
 * primary and a secondary icon when the mouse is released. On each call, draw creates and uploads
 * the texture if needed and sets the viewport to bounds. It rebuilds the current state's icon when
 * that icon is missing or disabled, patches the icon's current frame into the texture and paints a
 * full-viewport quad. Press, drag and exit callbacks update the ready and selected flags on the
 * current icon and show or hide a tooltip. A release flips expanded and notifies the
 * SelectionListener2. layoutButton derives the hit rectangle from the centre and size given to
 * setCenterAndSize.
 */
package arel;

import java.awt.Point;
import java.awt.Rectangle;

import javax.media.opengl.GL;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.glu.GLU;

public class VideoCallOverlay extends BaseOverlay implements Renderable, MouseHandler{

    /**
     * Texture of bufferWidth by bufferHeight pixels; it is created on the first draw and its
     * pixels are released by dispose.
     */
    private GlTexture buffer = null;
    /**
     * Forces the current icon frame to be written on the first draw; it is cleared at the end of
     * every draw that completes.
     */
    private boolean needsRedraw = true;
    public TextureFactory renderManager = TextureFactory.getInstance();

    public boolean visible = true;
    /**
     * Viewport rectangle in canvas pixels that draw renders into.
     */
    private Rectangle bounds = new Rectangle(0, 5, 128, 32);
    /**
     * Hit rectangle for the button, positioned first by setBounds and then by layoutButton.
     */
    private Rectangle buttonBounds = new Rectangle(0, 5, 22, 22);
    private int bufferWidth = 128;
    private int bufferHeight = 32;
    /**
     * Icons for the expanded and collapsed states, built on demand in draw.
     */
    protected TextureAtlas primaryIcon = null;
    protected TextureAtlas secondaryIcon = null;
    protected IconFactory iconFactory;

    /**
     * True while the primary icon is shown; each mouse release flips it.
     */
    private boolean expanded = true;

    /**
     * Size and centre of the button area in canvas pixels, stored by setCenterAndSize and read by
     * layoutButton.
     */
    public int width;
    public int height;

    public int centerX;
    public int centerY;

    public VideoCallOverlay() {
        super();
        iconFactory = IconFactory.getInstance();
    }

    private SelectionListener2 callListener = null;

    public void setListener(SelectionListener2 callListener) {
        this.callListener = callListener;
    }

    /**
     * Marks the overlay attached and registers it with the base overlay, then adds it to the given
     * component's overlays.
     */
    public void attachTo(MouseMotionDelegate relatedComp) {
        super.attached = true;
        super.register(this);
        relatedComp.addOverlay(this);
    }

    /**
     * Places the button 4 pixels in from the right edge of the new bounds, aligned to its top. For
     * example, bounds (10, 0, 128, 32) with a 22-wide button give buttonBounds.x = 10 + 128 - 22 -
     * 4 = 112. Both icons are marked disabled, so the next draw rebuilds the current one and calls
     * layoutButton again.
     */
    public void setBounds(int x, int y, int width, int height) {
        try {
            bounds.setBounds(x, y, width, height);
            buttonBounds.x = bounds.x + bounds.width - buttonBounds.width - 4;
            buttonBounds.y = bounds.y;
            if (primaryIcon != null) {
                primaryIcon.setDisabled(true);
            }
            if (secondaryIcon != null) {
                secondaryIcon.setDisabled(true);
            }

        } catch (Exception e) {
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        try {
            this.visible = visible;
            if (!visible) {
                // Hiding the overlay also removes any tooltip it showed.
                hideToolTip();
            }
        } catch (Exception err) {
        }
    }

    public void draw(GL gl, GLU glu) {
        try {
            // The texture is created on first use and filled with default content until it reports
            // ready.
            if (buffer == null) {
                buffer = new GlTexture(bufferWidth, bufferHeight);
            }

            if (!buffer.ready) {
                renderManager.fillDefaultTexture(buffer);
            }

            // The projection matrix is reset so that the quad's vertices from -1 to 1 fill the
            // whole viewport taken from bounds.
            gl.glLoadIdentity();
            gl.glViewport(bounds.x, bounds.y, bounds.width, bounds.height);
            gl.glMatrixMode(GL.GL_PROJECTION);
            gl.glLoadIdentity();
            gl.glTranslatef(0, -0, 0);

            // The upload is done here because it needs the GL object that draw receives.
            if (!buffer.uploaded) {
                buffer.upload(gl);
            }

            // Linear minification and clamped wrapping stop the stretched texture from repeating
            // at its edges; alpha blending lets transparent texels show what lies beneath.
            gl.glBindTexture(GL.GL_TEXTURE_2D, buffer.textureId);
            gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER, GL.GL_LINEAR);
            gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, GL.GL_CLAMP);
            gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, GL.GL_CLAMP);
            gl.glEnable(GL.GL_BLEND);
            gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);

            // only the icon of the current state is refreshed in the texture
            if (expanded) {
                // A missing or disabled icon is rebuilt from the icon factory, and the hit
                // rectangle is laid out again for its size.
                if (primaryIcon == null || primaryIcon.isDisabled()) {
                    primaryIcon = iconFactory.createPrimary();
                    layoutButton();
                }
                primaryIcon.setDisabled(false);

                // A frame is copied only when the icon or the whole overlay needs a redraw and the
                // icon is pressed; the icon's redraw flag is cleared only after a frame was
                // actually copied.
                if (primaryIcon.isNeedsRedraw() || needsRedraw) {
                    if (primaryIcon.isPressed()) {

                        if (primaryIcon.getCurrentFrame() != null){
                            System.err.println(strings[1]);
                            // The frame lands at x = 128 - imageWidth - 4 and y = 3 in the
                            // texture, so a 22-pixel-wide icon starts at x = 102.
                            gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 128 - primaryIcon.imageWidth - 4,3, primaryIcon.imageWidth, primaryIcon.frameHeight, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, primaryIcon.getCurrentFrame());
                            primaryIcon.setNeedsRedraw(false);
                        }

                    }
                }

            } else {

                if (secondaryIcon == null || secondaryIcon.isDisabled()) {
                    secondaryIcon = iconFactory.createSecondary();
                    layoutButton();
                }

                secondaryIcon.setDisabled(false);

                if (secondaryIcon.isNeedsRedraw() || needsRedraw) {

                    // Same rule as the primary branch, with both checks joined in one condition.
                    if (secondaryIcon.isPressed() && secondaryIcon.getCurrentFrame() != null){

                        gl.glTexSubImage2D(GL.GL_TEXTURE_2D, 0, 128 - secondaryIcon.imageWidth - 4, 3 ,secondaryIcon.imageWidth, secondaryIcon.frameHeight, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, secondaryIcon.getCurrentFrame());

                        secondaryIcon.setNeedsRedraw(false);
                    }
                }
            }

            // A quad spanning clip space from -1 to 1 maps the whole texture onto the viewport.
            gl.glBegin(GL.GL_QUADS);
            {
                gl.glTexCoord2f(0, 0);
                gl.glVertex3f(-1, -1, 0);
                gl.glTexCoord2f(1, 0);
                gl.glVertex3f(1, -1, 0);
                gl.glTexCoord2f(1, 1);
                gl.glVertex3f(1, 1, 0);
                gl.glTexCoord2f(0, 1);
                gl.glVertex3f(-1, 1, 0);
            }
            gl.glEnd();

            needsRedraw = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only stores the values; layoutButton reads them the next time draw rebuilds an icon.
     */
    public void setCenterAndSize(int centerX, int centerY, int width, int height) {
        try {
            this.centerX = centerX;
            this.centerY = centerY;
            this.width = width;
            this.height = height;
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    public void layoutButton() {
        try {
            // Scales from the 128-pixel texture to the on-screen width. For example, width 256
            // gives a ratio of 2, so a 22 by 20 icon becomes 45 by 41 once 1 is added to each
            // side.
            float ratio = width / 128F;

            TextureAtlas icon = expanded ? primaryIcon : secondaryIcon;
            if (icon == null)
                return;

            int w = (int) (icon.imageWidth * ratio) + 1;
            int h = (int) (icon.frameHeight * ratio) + 1;
            int x = (int) (icon.offsetX * ratio);
            int y = (int) (icon.offsetY * ratio);
            // The rectangle is centred vertically on centerY minus the scaled offsetY. Its left
            // edge is centerX - width / 2 plus the scaled width and offsetX: with centerX 300,
            // width 256 and w 45 it starts at 217 + x.
            buttonBounds.setBounds(centerX - width / 2 + w + x, centerY - h / 2 - y, w, h);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public boolean hitTest(int x, int y) {
        try {
            // Only the button rectangle counts as a hit; any exception is printed and treated as a
            // miss.
            boolean result = buttonBounds.contains(x, y);
            if (result) {
                return true;
            }

        } catch (Exception err) {
            err.printStackTrace();
        }
        return false;
    }

    public void showToolTip(Point location, String text) {
        try {
            // Null text shows nothing; otherwise the tooltip is attached to the window manager's
            // active window.
            if (text == null) {
                return;
            }
            AppWindowManager manager = AppWindowManager.getInstance();
            VCToolTip.showToolTip(manager.getActiveCurrentWindow(), location, text);
        } catch (Exception err) {
        }
    }

    public void hideToolTip() {
        try {
            VCToolTip.hideToolTip();
        } catch (Exception err) {
        }
    }

    /**
     * Called with true on press and false on drag. Because the ready flag records the last value,
     * the tooltip is shown only on a change to true and hidden only on a change to false.
     */
    private void updateIconStates(boolean isHover, Point location) {
        try {
            if (expanded) {
                if (primaryIcon == null) {
                    return;
                }

                if (isHover && !primaryIcon.isReady()) {
                    showToolTip(location, strings[2]);
                } else if (!isHover && primaryIcon.isReady()) {
                    hideToolTip();
                }
                primaryIcon.setReady(isHover);
            } else {
                if (secondaryIcon == null) {
                    return;
                }
                if (isHover && !secondaryIcon.isReady()) {
                    showToolTip(location, strings[3]);
                } else if (!isHover && secondaryIcon.isReady()) {
                    hideToolTip();
                }
                secondaryIcon.setReady(isHover);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Marks the current icon selected when the pointer leaves; a null icon is skipped.
     */
    private void activateIcons() {
        try {
            if (expanded) {
                if (primaryIcon == null) {
                    return;
                }
                primaryIcon.setSelected(true);
            } else {
                if (secondaryIcon == null) {
                    return;
                }
                secondaryIcon.setSelected(true);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * The old icon is deselected before expanded flips, and then the new current icon is marked
     * ready. The listener gets onSelectionAdded when the overlay collapses and onSelectionRemoved
     * when it expands again.
     */
    private void toggleExpanded() {
        try {
            hideToolTip();
            if (expanded) {
                if (primaryIcon != null) {
                    primaryIcon.setSelected(false);
                }
            } else {
                if (secondaryIcon != null) {
                    secondaryIcon.setSelected(false);
                }
            }

            expanded = !expanded;

            if (expanded) {
                if (primaryIcon != null) {
                    primaryIcon.setReady(true);
                }
            } else {
                if (secondaryIcon != null) {
                    secondaryIcon.setReady(true);
                }
            }
            if (callListener == null)
                return;
            if (expanded) {
                callListener.onSelectionRemoved();
            } else {
                callListener.onSelectionAdded();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    public void reset() {
    }

    /**
     * Frees the texture pixels and nulls every held reference; the null check on buffer means a
     * second call releases nothing twice.
     */
    public void dispose() {
          try {
          if(buffer !=null) {
              buffer.releasePixels();
              buffer = null;
          }
          bounds = null;
          buttonBounds = null;
          callListener = null;
          primaryIcon = null;
          secondaryIcon = null;
          } catch (Exception err) {
              err.printStackTrace();
          }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            dispose();

            log(strings[4]);
        } 
        finally {
            super.finalize();
        }
    }

    /**
     * Messages go to standard error after the first entry of strings.
     */
    private void log(String text) {
        try {
            System.err.println(strings[0] + text);
        } catch (Exception err) {
        }
    }

    public void mousePressed(GLCanvas canvas, Point p) {
        updateIconStates(true, p);
    }

    public void mouseReleased(GLCanvas canvas, Point p) {
        toggleExpanded();

    }

    public void mouseEntered(GLCanvas canvas, Point p) {

    }

    public void mouseExited(GLCanvas canvas, Point p) {
        activateIcons();
    }

    public void mouseDragged(GLCanvas canvas, Point p) {
        updateIconStates(false, p);
    }

    /**
     * Five messages indexed 0 to 4, each built in the static block below.
     */
    private static final String strings[];
    static {
        String as[] = new String[5];
        // Each entry is built the same way: every character is XORed with the key character at its
        // index modulo the key length, and the result is interned.
        char ac[] = "".toCharArray();
        int k = ac.length;
        for (int j = 0; k > j; j++)
            ac[j] ^= (char) (",~Liv"
                    .charAt(j % ",~Liv"
                            .length()));

        String s = String.valueOf(ac).intern();
        k = s.length();
        as[0] = s;
        ac = "".toCharArray();
        k = ac.length;
        for (int l = 0; k > l; l++)
            ac[l] ^= (char) (",~Liv"
                    .charAt(l % ",~Liv"
                            .length()));

        s = String.valueOf(ac).intern();
        k = s.length();
        as[1] = s;
        ac = "".toCharArray();
        k = ac.length;
        for (int i1 = 0; k > i1; i1++)
            ac[i1] ^= (char) (",~Liv"
                    .charAt(i1 % ",~Liv"
                            .length()));

        s = String.valueOf(ac).intern();
        k = s.length();
        as[2] = s;
        ac = "".toCharArray();
        k = ac.length;
        for (int j1 = 0; k > j1; j1++)
            ac[j1] ^= (char) (",~Liv"
                    .charAt(j1 % ",~Liv"
                            .length()));

        s = String.valueOf(ac).intern();
        k = s.length();
        as[3] = s;
        ac = "".toCharArray();
        k = ac.length;
        for (int k1 = 0; k > k1; k1++)
            ac[k1] ^= (char) (",~Liv"
                    .charAt(k1 % ",~Liv"
                            .length()));

        s = String.valueOf(ac).intern();
        k = s.length();
        as[4] = s;
        strings = as;
    }
}
