package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.media.opengl.GL;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.glu.GLU;

/**
 * The fields used here but not declared here (initialized, redraw, enabled, active, selected,
 * hovered, dragging, legacyMode, overlayMode, overlayPending, controlBar and the frameQuads
 * arrays) are inherited from GlScene. The overridden button and activation methods are the
 * callbacks through which outside input reaches this renderer.
 */
public class BoardRenderer extends GlScene implements SessionListener, ActionHandler7, StateListener {

    /** Default image shown when the session has no thumbnail. */
    public static Image defaultImage;

    // ── Shared GL textures (static — shared across all instances) ──
    public static GlTexture boardTexture = null;
    /**
     * Each shared texture starts null. The first draw method that needs one creates it with a
     * fixed size, and every instance then reuses it; boardTexture is the 512x512 backing of the
     * frame quad in drawFrame.
     */
    public static GlTexture cursorTexture = null;
    public static GlTexture hoverTexture = null;
    public static GlTexture overlayTexture = null;
    public static GlTexture menuTexture = null;
    public static GlTexture infoTexture = null;
    public static GlTexture panelTexture = null;
    public static GlTexture titleTexture = null;
    public static GlTexture stripTexture = null;
    public static GlTexture barTexture = null;
    public static GlTexture statusTexture = null;
    public static GlTexture frameTexture = null;
    public static GlTexture footerTexture = null;

    /**
     * Renders label pixel buffers on request and fills GlTextures whose loaded flag the draw
     * methods poll each frame.
     */
    public IconRenderer textureLoader = IconRenderer.getInstance();

    public String currentName = null;
    public String previousName = null;
    /**
     * Streamed pixels wrapped around the int array passed to wrapPixels or setPixels. drawFrame
     * and drawOverlayC upload it as a 352x288 image; setting locked makes those methods clear and
     * drop it.
     */
    public IntBuffer pixelData = null;
    /**
     * Current label pixels. Which getter produced them is recorded in bufferKey, so each draw path
     * can tell whether it must request a different kind of label.
     */
    public ByteBuffer activeBuffer = null;
    public SessionHandler session = null;
    /**
     * paused and waiting are volatile, so a write from another thread is seen by the thread that
     * compares them against bufferKey in getPrimaryBuffer.
     */
    private volatile boolean paused = false;
    private volatile boolean waiting = false;
    private boolean ready = false;
    /**
     * Thumbnail or default image. It is held only while init or open paint it into frameBuffer,
     * and is set back to null right afterwards.
     */
    private Image sourceImage = null;
    /**
     * The still frame as produced by ImageConverter from a 352x288 image with a 15-pixel black
     * margin. It is uploaded whenever frameDirty is set and no streamed or alternate image takes
     * its place.
     */
    public ByteBuffer frameBuffer = null;
    /**
     * Alternate 352x288 frame, built lazily by buildCacheImage the first time a draw path sees
     * session.showsAltFrame() true.
     */
    public ByteBuffer altFrameBuffer = null;
    /**
     * Set when activeBuffer has changed. The next draw then calls one of the upload methods to
     * give the label a fresh texture before drawing it.
     */
    public boolean bufferDirty = true;
    /**
     * True once the settled target transform has been handed to setTransform. animateTo,
     * animateToPlane and startShake clear it so the next settled frame applies the target again.
     */
    public boolean moveApplied = false;

    /**
     * Single slot holding the GL texture name of the label. Each upload method generates a new
     * name into index 0, and the draw methods bind textureIds[0] afterwards.
     */
    public int[] textureIds = new int[1];
    public Pose targetPose = null;
    public Pose currentPose = null;
    /**
     * Progress of the current move. animateTo and animateToPlane set it to 1 and each advancePose
     * adds one; the value 6 means settled, and it starts at 6 so a new renderer counts as at rest.
     */
    private int moveStep = 6;
    /**
     * shakeStep counts the five frames of a shake started by startShake. shaking stays true until
     * drawFrame has run shakeStep 4.
     */
    private int shakeStep = 0;
    private boolean shaking = false;
    /**
     * Per-frame increments set by animateTo and animateToPlane: deltaA for angle, deltaB for x,
     * deltaC for y, deltaD for z, and deltaE, deltaF and deltaG for rotX, rotY and rotZ.
     */
    private float deltaA = 0.0f;
    private float deltaB = 0.0f;
    private float deltaC = 0.0f;
    private float deltaD = 0.0f;
    private float deltaE = 0.0f;
    private float deltaF = 0.0f;
    private float deltaG = 0.0f;
    /**
     * Alpha scale used by drawFrame during fades. It moves in steps of 0.2 and is set back to 1.0
     * when animateTo starts a fade-out.
     */
    private float fadeLevel = 1.0f;

    /**
     * Describes the label now in activeBuffer through its name, paused, waiting, compact,
     * alternate, card and invalid fields. Each buffer getter returns the cached activeBuffer only
     * when these match the label it would build.
     */
    public BufferKey bufferKey = null;
    /**
     * Icon state holders. The draw methods read their connected, recording and sending flags to
     * pick an icon, and redraw the icon when enabled is set. cursorSet is the left and pieceSet
     * the right icon of drawFrame; pieceSetAlt and highlightSet are the left and right icons of
     * the overlays; statusSet is the legacy status icon.
     */
    public IconCache2 cursorSet = null;
    public Flags pieceSet = null;
    public PieceSet pieceSetAlt = null;
    public Flags highlightSet = null;
    public SpriteLoader statusSet = null;
    public IconSheet3 overlaySet = null;
    /**
     * Style passed to the card renderers in loadBuffer and loadAltBuffer.
     */
    public byte styleIndex = 0;
    public boolean fadingOut = false;
    public boolean fadingIn = false;
    /**
     * Per-instance textures, disposed by clearPendingTextures: mainTexture backs the frame quad of
     * drawOverlayA/B, bannerTexture that of drawOverlayC, and previewTexture the preview image of
     * drawFrame.
     */
    public GlTexture mainTexture = null;
    public GlTexture bannerTexture = null;
    public GlTexture previewTexture = null;
    public Component canvasComponent = null;

    /**
     * frameDirty means the still or alternate frame must be uploaded again. The pixel path of
     * drawFrame sets it each frame so the still image returns once streaming stops.
     */
    public boolean frameDirty = true;
    /**
     * Forces the state icons to be stamped onto the label again. It is set after a label upload
     * and cleared once a draw has drawn its icons.
     */
    public boolean textDirty = true;
    /**
     * hoverActive, cursorActive and barActive record whether the lock, border or panel quad was
     * drawn in the last frame that reached it.
     */
    public boolean hoverActive = false;
    public boolean cursorActive = false;
    /**
     * drawFrame sets it true after the details overlay and false after the normal layers.
     * drawOverlayD and drawOverlayE use it as the flipped state of the last card they built, so
     * either writer can trigger a card rebuild.
     */
    public boolean cursorFlag = false;
    public boolean barActive = false;

    /**
     * Selects the upload format for pixelData: when true it is sent as GL_RGB with
     * GL_UNSIGNED_BYTE_3_3_2, otherwise as GL_BGRA bytes.
     */
    private boolean usePixels = false;

    /**
     * Set by wrapPixels and setPixels and not cleared in this class. The pixel path is tried only
     * after pixels have been supplied at least once.
     */
    private boolean hasPixels = false;

    /**
     * Display toggles set through setLocked, setShowBorder, setShowDetails and setShowPanel. They
     * decide which extra quads the draw methods add and whether the streamed image may be shown.
     */
    public boolean locked = false;
    public boolean showBorder = false;
    public boolean showDetails = false;
    public boolean showPanel = false;

    /**
     * Lowercase text that the buffer getters look for in a session name; a name containing it is
     * cut down before it is rendered. It is computed in the static initializer below.
     */
    private static final String encodedMarker;
    static {
        // XOR-decode the marker string
        char[] magicChars = "".toCharArray();
        // Each character is XORed with one of five masks, chosen by its position modulo 5. The
        // result is interned so it is shared across all uses.
        for (int index = 0; index < magicChars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:  mask = 58;  break;
                case 1:  mask = 23;  break;
                case 2:  mask = 92;  break;
                case 3:  mask = 127; break;
                default: mask = 37;  break;
            }
            magicChars[index] = (char) (magicChars[index] ^ mask);
        }
        encodedMarker = new String(magicChars).intern();
        // Loaded when the class is initialized, so it is ready before the first constructor runs
        // init.
        defaultImage = Resources.getImage(Resources.boardImage);
        // Sets all thirteen shared textures to null again. Each draw method therefore creates its
        // texture on first use.
        boardTexture = null;
        cursorTexture = null;
        hoverTexture = null;
        overlayTexture = null;
        menuTexture = null;
        infoTexture = null;
        panelTexture = null;
        titleTexture = null;
        stripTexture = null;
        barTexture = null;
        statusTexture = null;
        frameTexture = null;
        footerTexture = null;
    }

    /**
     * Disposes each shared texture that exists. The static fields keep their references, so the
     * loaded and uploaded flags on those objects decide what a later draw does. An exception from
     * one dispose stops the remaining ones and is printed.
     */
    public static void disposeTextures() {
        try {
            if (boardTexture != null) boardTexture.dispose();
            if (cursorTexture != null) cursorTexture.dispose();
            if (hoverTexture != null) hoverTexture.dispose();
            if (overlayTexture != null) overlayTexture.dispose();
            if (footerTexture != null) footerTexture.dispose();
            if (menuTexture != null) menuTexture.dispose();
            if (infoTexture != null) infoTexture.dispose();
            if (panelTexture != null) panelTexture.dispose();
            if (titleTexture != null) titleTexture.dispose();
            if (stripTexture != null) stripTexture.dispose();
            if (barTexture != null) barTexture.dispose();
            if (statusTexture != null) statusTexture.dispose();
            if (frameTexture != null) frameTexture.dispose();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Disposes this instance's three frame textures and clears their fields, so the next draw
     * creates and fills them again.
     */
    public void clearPendingTextures() {
        try {
            if (mainTexture != null) {
                mainTexture.dispose();
                mainTexture = null;
            }
            if (bannerTexture != null) {
                bannerTexture.dispose();
                bannerTexture = null;
            }
            if (previewTexture != null) {
                previewTexture.dispose();
                previewTexture = null;
            }
            // Marks the label for re-upload and its icons for redraw, since the textures around it
            // are rebuilt.
            textDirty = true;
            bufferDirty = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes false for both scene flags, then wires up the session through init.
     */
    public BoardRenderer(SessionHandler session) {
        super(false, false);
        init(session);
    }

    /**
     * The second scene flag is false when session is null, and otherwise follows
     * session.isExtended(). style is stored before init, so the card label built there already
     * uses it.
     */
    public BoardRenderer(SessionHandler session, boolean enabled, byte style) {
        super(enabled, session != null && session.isExtended());
        styleIndex = style;
        init(session);
    }

    /**
     * Releases the static icon data held by each icon set class and by SpriteLoader and
     * IconBuffers. An exception in any call skips the rest and is printed.
     */
    public static void initTextureSets() {
        try {
            IconCache2.releaseIcons();
            CursorSetBase.releaseIcons();
            PieceSet.releaseIcons();
            HighlightSetBase.releaseIcons();
            SpriteLoader.reset();
            IconSheet3.releaseIcons();
            CursorSetAlt.releaseIcons();
            IconBuffers.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void releaseResources() {
        try {
            // ByteBuffer and IntBuffer clear only reset position and limit; the references are
            // then set to null so the backing memory can be collected.
            if (pixelData != null) { pixelData.clear(); pixelData = null; }
            if (activeBuffer != null) { activeBuffer.clear(); activeBuffer = null; }
            if (frameBuffer != null) { frameBuffer.clear(); frameBuffer = null; }
            if (altFrameBuffer != null) { altFrameBuffer.clear(); altFrameBuffer = null; }
            targetPose = null;
            currentPose = null;
            previewTexture = null;
            bannerTexture = null;
            mainTexture = null;
            if (session != null) session.release();
            session = null;
            currentName = null;
            previousName = null;
            sourceImage = null;
            textureIds = null;
            bufferKey = null;
            cursorSet = null;
            pieceSet = null;
            pieceSetAlt = null;
            highlightSet = null;
            statusSet = null;
            overlaySet = null;
            mainTexture = null;
            bannerTexture = null;
            previewTexture = null;
            canvasComponent = null;
        } catch (Exception ex) {
        }
        super.releaseResources();
    }

    /**
     * Reads the session's run state, creates the icon sets that match legacy and dragging mode,
     * paints the still frame, registers as listener and builds the first label. Draw methods do
     * nothing until setReady(true) because initialized is cleared first.
     */
    private void init(SessionHandler session) {
        boolean skip = GlTexture.created != 0;
        try {
            initialized = false;
            this.session = session;
            paused = false;
            // A session that is not running starts paused and waiting. Both flags are part of the
            // primary label key, so they change which label is rendered.
            if (!this.session.isRunning()) {
                paused = true;
                waiting = true;
            }
            // A state value of 5 clears paused again even for a session that is not running;
            // waiting keeps the value set above.
            if (this.session.getInfo().getState() == 5) {
                paused = false;
            }
            // dragging is copied once here. It fixes which icon classes are created, and the draw
            // methods cast pieceSet and highlightSet according to it.
            dragging = session.isDragging();
            // In legacy mode only statusSet is created, and for an extended session both control
            // bar buttons are disabled. Otherwise cursorSet and pieceSetAlt are created, plus
            // CursorSetAlt with IconBuffers when dragging, or CursorSetBase with HighlightSetBase
            // when not.
            setup: {
                if (legacyMode) {
                    statusSet = new SpriteLoader();
                    if (!this.session.isExtended()) {
                        break setup;
                    }
                    controlBar.setPrimaryEnabled(false);
                    controlBar.setSecondaryEnabled(false);
                    if (!skip) {
                        break setup;
                    }
                }
                cursorSet = new IconCache2();
                pieceSetAlt = new PieceSet();
                if (dragging) {
                    pieceSet = new CursorSetAlt();
                    highlightSet = new IconBuffers();
                    if (!skip) {
                        break setup;
                    }
                }
                pieceSet = new CursorSetBase();
                highlightSet = new HighlightSetBase();
            }
            // Falls back to defaultImage when there is no thumbnail or the thumbnail has no image.
            sourceImage = this.session.getInfo().getThumbnail() != null ? this.session.getInfo().getThumbnail().getImage() : null;
            if (sourceImage == null) {
                sourceImage = defaultImage;
            }
            // The image is drawn inside a 15-pixel black margin: 15 + 322 + 15 = 352 wide and 15 +
            // 258 + 15 = 288 high, the size every frame upload below expects.
            BufferedImage buffered = new BufferedImage(352, 288, 1);
            Graphics2D g2 = buffered.createGraphics();
            g2.setColor(new Color(0, 0, 0, 255));
            g2.fillRect(0, 0, 352, 288);
            g2.drawImage(sourceImage, 15, 15, 322, 258, null);
            frameBuffer = ImageConverter.convert(buffered, true).getBuffer();
            // The listener is registered only after frameBuffer exists, so session callbacks
            // arriving later find a frame to show.
            this.session.setListener(this);
            // The local image and the source are dropped and a collection is requested, since only
            // the converted frameBuffer is kept.
            buffered = null;
            sourceImage = null;
            System.gc();
            // A legacy renderer starts with a card label built by loadBuffer; any other starts
            // with the primary name label.
            if (legacyMode) {
                activeBuffer = loadBuffer(this.session.isFlipped());
                if (!skip) {
                    return;
                }
            }
            activeBuffer = getPrimaryBuffer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds altFrameBuffer by painting Resources.altScreenImage at twice its size, centred on a
     * black 352x288 image. Exceptions are printed and leave altFrameBuffer null, so the draw paths
     * call this again on a later frame.
     */
    public void buildCacheImage() {
        try {
            BufferedImage buffered = GraphicsEnvironment.getLocalGraphicsEnvironment().
                getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(352, 288, 3);
            Graphics2D g2 = buffered.createGraphics();
            g2.setColor(new Color(0, 0, 0, 255));
            g2.fillRect(0, 0, 352, 288);
            Image img = Resources.getImage(Resources.altScreenImage);
            // Worked example: a 100x80 image becomes 200x160 and is drawn at ((352 - 200) / 2,
            // (288 - 160) / 2) = (76, 64). An image larger than half the frame gets negative
            // offsets and is clipped.
            int w = img.getWidth(null) * 2;
            int h = img.getHeight(null) * 2;
            g2.drawImage(img, (352 - w) / 2, (288 - h) / 2, w, h, null);
            altFrameBuffer = ImageConverter.convert(buffered, true).getBuffer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes pose to currentPose.set when a current pose exists, or builds a new Pose from it
     * otherwise; a null argument clears currentPose. Clearing it puts the draw methods on their
     * settled branch.
     */
    public void setCurrentPose(Pose pose) {
        boolean skip = GlTexture.created != 0;
        try {
            if (pose != null) {
                if (currentPose != null) {
                    currentPose.set(pose);
                    if (!skip) {
                        return;
                    }
                }
                currentPose = new Pose(pose);
                if (!skip) {
                    return;
                }
            }
            currentPose = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Pose getCurrentPose() {
        return currentPose;
    }

    public Pose getTargetPose() {
        return targetPose;
    }

    /**
     * Same pattern as setCurrentPose, for the pose that moves and settled frames are drawn
     * towards. A null targetPose makes every draw method return before drawing.
     */
    public void setTargetPose(Pose pose) {
        boolean skip = GlTexture.created != 0;
        try {
            if (pose != null) {
                if (targetPose != null) {
                    targetPose.set(pose);
                    if (!skip) {
                        return;
                    }
                }
                targetPose = new Pose(pose);
                if (!skip) {
                    return;
                }
            }
            targetPose = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public SessionHandler getSession() {
        return session;
    }

    /**
     * Repaints frameBuffer from the current thumbnail and rebuilds the label for the current
     * selection and hover mode through refreshBuffer. frameDirty then makes the next draw upload
     * the new still image.
     */
    public void open() {
        try {
            // Unlike init, paused is not reset to false first, so a running session keeps its
            // earlier paused value unless its state is 5.
            if (!session.isRunning()) {
                paused = true;
                waiting = true;
            }
            if (session.getInfo().getState() == 5) {
                paused = false;
            }
            sourceImage = session.getInfo().getThumbnail() != null ? session.getInfo().getThumbnail().getImage() : null;
            if (sourceImage == null) {
                sourceImage = defaultImage;
            }
            // Uses an image compatible with the default screen device, where init uses a plain
            // BufferedImage. Both are 352x288 with the same 15-pixel margin.
            BufferedImage buffered = GraphicsEnvironment.getLocalGraphicsEnvironment().
                getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(352, 288, 3);
            Graphics2D g2 = buffered.createGraphics();
            g2.setColor(new Color(0, 0, 0, 255));
            g2.fillRect(0, 0, 352, 288);
            g2.drawImage(sourceImage, 15, 15, 322, 258, null);
            frameBuffer = ImageConverter.convert(buffered, true).getBuffer();
            buffered = null;
            sourceImage = null;
            System.gc();
            refreshBuffer();
            frameDirty = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts the label in activeBuffer into a new 512x64 RGBA texture. The buffer must hold 512 * 64
     * * 4 = 131072 bytes. Blending with source alpha is switched on here and stays on for the
     * quads drawn after it. drawFrame calls this before stamping its two 36x36 icons onto the
     * label.
     */
    public void uploadBannerTexture(GL gl) {
        try {
            gl.glGenTextures(1, textureIds, 0);
            gl.glBindTexture(3553, textureIds[0]); // GL_TEXTURE_2D
            gl.glEnable(3042); // GL_BLEND
            gl.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
            gl.glTexParameteri(3553, 10240, 9729); // GL_TEXTURE_MAG_FILTER
            gl.glTexParameteri(3553, 10241, 9729); // GL_TEXTURE_MIN_FILTER
            gl.glTexImage2D(3553, 0, 6408, 512, 64, 0, 6408, 5121, this.activeBuffer); // GL_RGBA
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as uploadBannerTexture with a 128x64 texture, needing 128 * 64 * 4 = 32768 bytes.
     * drawOverlayD and drawOverlayE use it for their card labels.
     */
    public void uploadMidTexture(GL gl) {
        try {
            gl.glGenTextures(1, textureIds, 0);
            gl.glBindTexture(3553, textureIds[0]);
            gl.glEnable(3042);
            gl.glBlendFunc(770, 771);
            gl.glTexParameteri(3553, 10240, 9729);
            gl.glTexParameteri(3553, 10241, 9729);
            gl.glTexImage2D(3553, 0, 6408, 128, 64, 0, 6408, 5121, this.activeBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 128x16 variant, needing 8192 bytes. drawOverlayA and drawOverlayB use it for the strip label
     * holding two 14x14 icons.
     */
    public void uploadStripTexture(GL gl) {
        try {
            gl.glGenTextures(1, textureIds, 0);
            gl.glBindTexture(3553, textureIds[0]);
            gl.glEnable(3042);
            gl.glBlendFunc(770, 771);
            gl.glTexParameteri(3553, 10240, 9729);
            gl.glTexParameteri(3553, 10241, 9729);
            gl.glTexImage2D(3553, 0, 6408, 128, 16, 0, 6408, 5121, this.activeBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 64x16 variant, needing 4096 bytes. drawOverlayC uses it for the mask label with one 16x16
     * icon at x 48 that ends exactly at the right edge.
     */
    public void uploadIconTexture(GL gl) {
        try {
            gl.glGenTextures(1, textureIds, 0);
            gl.glBindTexture(3553, textureIds[0]);
            gl.glEnable(3042);
            gl.glBlendFunc(770, 771);
            gl.glTexParameteri(3553, 10240, 9729);
            gl.glTexParameteri(3553, 10241, 9729);
            gl.glTexImage2D(3553, 0, 6408, 64, 16, 0, 6408, 5121, this.activeBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the full name label. The display name is used, or the plain name when it is empty.
     * The cached activeBuffer is returned if bufferKey already describes a non-compact, valid,
     * non-card label for the same name (ignoring case) and the same paused and waiting flags.
     * Otherwise bufferKey is rewritten and IconRenderer renders a new label; callers store the
     * result in activeBuffer and set bufferDirty.
     */
    public ByteBuffer getPrimaryBuffer() {
        try {
            String name = session.getInfo().getDisplayName();
            if (name == null || name.trim().length() == 0) {
                name = session.getInfo().getName();
            }
            // When the lowercased name contains encodedMarker, only the first element of the split
            // is rendered.
            if (name != null && name.toLowerCase().indexOf(encodedMarker) != -1) {
                name = name.split("")[0];
            }
            // The comparison ignores case, so a rename that only changes case reuses the old
            // pixels.
            if (activeBuffer != null && bufferKey != null && bufferKey.name != null &&
                bufferKey.name.equalsIgnoreCase(name) && bufferKey.paused == paused &&
                bufferKey.waiting == waiting && !bufferKey.compact && !bufferKey.invalid && !bufferKey.card) {
                return activeBuffer;
            }
            // bufferKey is created on the first label request and then reused. Later getters only
            // rewrite its fields.
            if (bufferKey == null) {
                bufferKey = new BufferKey(this);
            }
            bufferKey.name = name;
            bufferKey.paused = paused;
            bufferKey.waiting = waiting;
            bufferKey.compact = false;
            bufferKey.card = false;
            bufferKey.invalid = false;
            return textureLoader.renderLabel(name);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Compact label from the short name, falling back to the session name. It is cached when
     * bufferKey is compact, not alternate, valid and not a card with the same name. Paused and
     * waiting are recorded but not compared here. drawOverlayA asks for it.
     */
    private ByteBuffer getSecondaryBuffer() {
        try {
            String name = session.getInfo().getShortName();
            if (name == null || name.trim().length() == 0) {
                name = session.getSessionName();
            }
            if (name != null && name.toLowerCase().indexOf(encodedMarker) != -1) {
                name = name.split("")[0];
            }
            if (activeBuffer != null && bufferKey != null && bufferKey.name != null &&
                bufferKey.name.equalsIgnoreCase(name) && bufferKey.compact && !bufferKey.alternate &&
                !bufferKey.invalid && !bufferKey.card) {
                return activeBuffer;
            }
            if (bufferKey == null) {
                bufferKey = new BufferKey(this);
            }
            bufferKey.name = name;
            bufferKey.paused = paused;
            bufferKey.waiting = waiting;
            bufferKey.compact = true;
            bufferKey.alternate = false;
            bufferKey.card = false;
            bufferKey.invalid = false;
            return textureLoader.renderShortLabel(name, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Like getSecondaryBuffer, but it matches and records alternate as true and renders the short
     * label through the alternate flag of renderShortLabel. drawOverlayB asks for it.
     */
    private ByteBuffer getTertiaryBuffer() {
        try {
            String name = session.getInfo().getShortName();
            if (name == null || name.trim().length() == 0) {
                name = session.getSessionName();
            }
            if (name != null && name.toLowerCase().indexOf(encodedMarker) != -1) {
                name = name.split("")[0];
            }
            if (activeBuffer != null && bufferKey != null && bufferKey.name != null &&
                bufferKey.name.equalsIgnoreCase(name) && bufferKey.compact && bufferKey.alternate &&
                !bufferKey.invalid && !bufferKey.card) {
                return activeBuffer;
            }
            if (bufferKey == null) {
                bufferKey = new BufferKey(this);
            }
            bufferKey.name = name;
            bufferKey.paused = paused;
            bufferKey.waiting = waiting;
            bufferKey.compact = true;
            bufferKey.alternate = true;
            bufferKey.card = false;
            bufferKey.invalid = false;
            return textureLoader.renderShortLabel(name, true);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Card label for legacy mode, built from the short or session name, sourceImage and
     * styleIndex. A flipped card is never served from cache, so each flipped request renders
     * again. This method does not touch bufferKey.paused or bufferKey.invalid.
     */
    private ByteBuffer loadBuffer(boolean flipped) {
        try {
            String cardName = null;
            // This getter checks getInfo() for null before reading the short name; the empty-name
            // fallback below then uses the session name.
            if (session.getInfo() != null) {
                cardName = session.getInfo().getShortName();
            }
            if (cardName == null || cardName.trim().length() == 0) {
                cardName = session.getSessionName();
            }
            if (cardName != null && cardName.toLowerCase().indexOf(encodedMarker) != -1) {
                cardName = cardName.split("")[0];
            }
            if (!flipped && activeBuffer != null && bufferKey != null && bufferKey.name != null &&
                bufferKey.name.equalsIgnoreCase(cardName) && bufferKey.card && bufferKey.compact && !bufferKey.alternate) {
                return activeBuffer;
            }
            if (bufferKey == null) {
                bufferKey = new BufferKey(this);
            }
            bufferKey.name = cardName;
            bufferKey.waiting = waiting;
            bufferKey.card = true;
            bufferKey.compact = true;
            bufferKey.alternate = false;
            // sourceImage is passed as it stands at call time. init and open set it to null once
            // frameBuffer is painted.
            return textureLoader.renderItemCard(cardName, sourceImage, styleIndex, flipped);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Alternate card label for legacy mode. Unlike loadBuffer, it is served from cache whenever
     * the key is a compact alternate card with the same name, even when flipped.
     */
    private ByteBuffer loadAltBuffer(boolean flipped) {
        try {
            String name = session.getInfo().getShortName();
            if (name == null || name.trim().length() == 0) {
                name = session.getSessionName();
            }
            if (name != null && name.toLowerCase().indexOf(encodedMarker) != -1) {
                name = name.split("")[0];
            }
            if (activeBuffer != null && bufferKey != null && bufferKey.name != null &&
                bufferKey.name.equalsIgnoreCase(name) && bufferKey.card && bufferKey.compact && bufferKey.alternate) {
                return activeBuffer;
            }
            if (bufferKey == null) {
                bufferKey = new BufferKey(this);
            }
            bufferKey.name = name;
            bufferKey.waiting = waiting;
            bufferKey.card = true;
            bufferKey.compact = true;
            bufferKey.alternate = true;
            return textureLoader.renderItemCardAlt(name, sourceImage, styleIndex, flipped);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Placeholder label for drawOverlayC. Any compact key counts as a match whatever its name or
     * other flags, and only compact is written, so the key's other fields keep the values of the
     * previous label.
     */
    private ByteBuffer getMaskBuffer() {
        try {
            if (activeBuffer != null && bufferKey != null && bufferKey.compact) {
                return activeBuffer;
            }
            if (bufferKey == null) {
                bufferKey = new BufferKey(this);
            }
            bufferKey.compact = true;
            return textureLoader.renderEmptyBuffer();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Main per-frame draw, returning true on every path. It waits for its two textures, then
     * applies the fade and pose. It draws the board quad and the preview image on frameQuadsA and
     * the label with two icons on frameQuadsC, and finishes with either border, lock and panel
     * quads or the details overlay.
     */
    public boolean drawFrame(GL gl, GLU glu) {
        boolean skip = GlTexture.created != 0;
        try {
            // Nothing is drawn before setReady(true) or before animateTo has given a target pose.
            if (!initialized) return true;
            if (targetPose == null) return true;
            if (boardTexture == null) {
                boardTexture = new GlTexture(512, 512);
            }
            if (previewTexture == null) {
                previewTexture = new GlTexture(512, 512);
            }
            // Standard lazy-load step: the render is requested once, guarded by the loading flag,
            // and the frame ends until the loader marks the texture loaded. A later frame uploads
            // it.
            if (!boardTexture.loaded) {
                if (!boardTexture.loading) {
                    boardTexture.loading = true;
                    textureLoader.startBannerRender(boardTexture);
                }
                return true;
            }
            if (!previewTexture.loaded) {
                if (!previewTexture.loading) {
                    previewTexture.loading = true;
                    // previewTexture is the 512x512 texture onto which the 352x288 still,
                    // alternate or streamed image is copied at (79, 91).
                    textureLoader.copyBufferOrDisable(previewTexture);
                }
                return true;
            }
            boolean useAlt = session.showsAltFrame();
            // This first value only decides nothing yet. It is recomputed before the preview
            // upload, where hasPixels and showPanel are also required.
            boolean usePixelPath = session.isStreaming() && !locked;
            // Locking drops the streamed pixels at once, so a later unlock shows the still frame
            // until new pixels are supplied.
            if (locked && pixelData != null) {
                pixelData.clear();
                pixelData = null;
            }
            boolean fading = false;
            // Fade-out disables the scene and lowers fadeLevel by 0.2 per frame. When it is no
            // longer above zero, the fade ends, initialized is cleared and the frame stops, so
            // drawing waits for setReady(true). Fade-in raises the level by 0.2 per frame and
            // re-enables the scene once it reaches 1.0.
            fade: {
                if (fadingOut) {
                    fading = true;
                    setEnabled2(false);
                    if (!(fadeLevel > 0.0f)) {
                        fadingOut = false;
                        setReady(false);
                        return true;
                    }
                    // Starting from 1.0 the frames use about 0.8, 0.6, 0.4, 0.2 and then a value
                    // near zero, give or take float rounding. The following frame ends the fade.
                    fadeLevel -= 0.2f;
                    if (skip) {
                        fadingOut = false;
                        setReady(false);
                        return true;
                    }
                    // GL_ALPHA_SCALE multiplies the alpha of pixel data passed to later pixel
                    // transfers, such as this frame's glTexSubImage2D uploads. Quads already in a
                    // texture keep their alpha.
                    gl.glPixelTransferf(3356, fadeLevel); // GL_ALPHA_SCALE
                    if (!skip) {
                        break fade;
                    }
                }
                if (fadingIn) {
                    fading = true;
                    if (fadeLevel < 1.0f) {
                        fadeLevel += 0.2f;
                        if (skip) {
                            fadingIn = false;
                            setEnabled2(true);
                        }
                    } else {
                        fadingIn = false;
                        setEnabled2(true);
                    }
                    gl.glPixelTransferf(3356, fadeLevel);
                    // Forces the still frame to be uploaded again so it picks up the new alpha
                    // scale on every fade-in step.
                    frameDirty = true;
                    if (skip) {
                        gl.glPixelTransferf(3356, fadeLevel);
                    }
                } else {
                    // Outside a fade, the current level is reapplied. Normally it is 1.0, but a
                    // completed fade-in may leave it at or slightly above 1.0.
                    gl.glPixelTransferf(3356, fadeLevel);
                }
            }
            // The settled branch runs when there is no current pose or moveStep is 6. It either
            // plays a pending shake frame or applies the target transform once, guarded by
            // moveApplied. The moving branch advances one step and applies the interpolated pose.
            pose: {
                if (currentPose == null || moveStep == 6) {
                    // A settled frame outside a fade needs no further redraws. setEnabled2(true)
                    // is called if enabled is false. During a fade redraw stays true so every step
                    // is drawn.
                    if (!fading) {
                        redraw = false;
                        if (!enabled) {
                            setEnabled2(true);
                            if (skip) {
                                redraw = true;
                            }
                        }
                    } else {
                        redraw = true;
                    }
                    if (moveApplied) {
                        break pose;
                    }
                    // Shake frames 0 to 2 add 0.01 to each rotation and frames 3 and 4 subtract
                    // it. The rotation offsets from the target are therefore 0.01, 0.02, 0.03,
                    // 0.02 and 0.01. After frame 4 shaking ends, and the next settled frame resets
                    // the rotation by applying the target transform.
                    if (shaking) {
                        if (shakeStep < 3) {
                            currentPose.rotX += 0.01f;
                            currentPose.rotY += 0.01f;
                            currentPose.rotZ += 0.01f;
                            if (skip) {
                                currentPose.rotX -= 0.01f;
                                currentPose.rotY -= 0.01f;
                                currentPose.rotZ -= 0.01f;
                            }
                        } else {
                            currentPose.rotX -= 0.01f;
                            currentPose.rotY -= 0.01f;
                            currentPose.rotZ -= 0.01f;
                        }
                        if (shakeStep == 4) {
                            shaking = false;
                            if (skip) shakeStep++;
                        } else {
                            shakeStep++;
                        }
                        // During a shake the position and angle come from the target and only the
                        // rotation comes from the wobbling current pose.
                        setTransform(targetPose.x, targetPose.y, targetPose.z, targetPose.angle,
                                currentPose.rotX, currentPose.rotY, currentPose.rotZ);
                        redraw = true;
                        if (!skip) {
                            break pose;
                        }
                    }
                    if (!fading) {
                        redraw = false;
                    }
                    // The target transform is applied once; later settled frames skip it through
                    // moveApplied until a new move or shake clears the flag.
                    setTransform(targetPose.x, targetPose.y, targetPose.z, targetPose.angle,
                            targetPose.rotX, targetPose.rotY, targetPose.rotZ);
                    moveApplied = true;
                    if (!skip) {
                        break pose;
                    }
                }
                // One interpolation step. When the scene is active and this step reached moveStep
                // 6, setEnabled2(true) is called right away.
                redraw = true;
                advancePose();
                setTransform(currentPose.x, currentPose.y, currentPose.z, currentPose.angle,
                        currentPose.rotX, currentPose.rotY, currentPose.rotZ);
                if (active && moveStep == 6) {
                    setEnabled2(true);
                }
                gl.glLoadIdentity();
            }
            // Uploads a loaded texture to GL the first time it is bound; the uploaded flag
            // prevents repeats.
            if (!boardTexture.uploaded) {
                boardTexture.upload(gl);
            }
            // Corners 1, 2, 3 and 0 of the quad receive texture coordinates (0,0), (1,0), (1,1)
            // and (0,1), in that order. The same mapping is used for every quad in this class.
            gl.glBindTexture(3553, boardTexture.id); // GL_TEXTURE_2D
            gl.glBegin(7); // GL_QUADS
            gl.glTexCoord2f(0.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[1].getX(), frameQuadsA[1].getY(), frameQuadsA[1].getZ());
            gl.glTexCoord2f(1.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[2].getX(), frameQuadsA[2].getY(), frameQuadsA[2].getZ());
            gl.glTexCoord2f(1.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[3].getX(), frameQuadsA[3].getY(), frameQuadsA[3].getZ());
            gl.glTexCoord2f(0.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[0].getX(), frameQuadsA[0].getY(), frameQuadsA[0].getZ());
            gl.glEnd();
            if (!previewTexture.uploaded) {
                previewTexture.upload(gl);
            }
            gl.glBindTexture(3553, previewTexture.id);
            preview: {
                try {
                    // The streamed image is used only while the session streams, the panel is
                    // unlocked, pixels have been supplied and the panel overlay is hidden.
                    usePixelPath = session.isStreaming() && !locked && hasPixels && !showPanel;
                    if (usePixelPath) {
                        if (useAlt) {
                            // On the first frame that wants the alternate image it is only built.
                            // The still frame is uploaded if dirty, and the alternate image
                            // appears from the next frame on.
                            if (altFrameBuffer == null) {
                                buildCacheImage();
                                if (!frameDirty) {
                                    break preview;
                                }
                                // Offsets (79, 91) place the 352x288 image at columns 79 to 430
                                // and rows 91 to 378 of the 512x512 texture.
                                gl.glTexSubImage2D(3553, 0, 79, 91, 352, 288, 6408, 5121, this.frameBuffer); // GL_RGBA, GL_UNSIGNED_BYTE
                                frameDirty = false;
                                if (!skip) {
                                    break preview;
                                }
                            }
                            gl.glTexSubImage2D(3553, 0, 79, 91, 352, 288, 6408, 5121, this.altFrameBuffer);
                            if (!skip) {
                                break preview;
                            }
                        }
                        // Marking the frame dirty while streaming means the still image replaces
                        // the last streamed one as soon as pixels or streaming stop.
                        frameDirty = true;
                        // pixelData must hold at least 352 * 288 = 101376 ints. As BGRA bytes each
                        // int supplies one pixel; in the 3_3_2 format each pixel takes one byte.
                        if (pixelData != null) {
                            if (usePixels) {
                                gl.glTexSubImage2D(3553, 0, 79, 91, 352, 288, 6407, 32818, pixelData); // GL_RGB, GL_UNSIGNED_BYTE_3_3_2
                                if (!skip) {
                                    break preview;
                                }
                            }
                            gl.glTexSubImage2D(3553, 0, 79, 91, 352, 288, 32993, 5121, pixelData); // GL_BGRA
                            if (!skip) {
                                break preview;
                            }
                        }
                        if (!frameDirty) {
                            break preview;
                        }
                        gl.glTexSubImage2D(3553, 0, 79, 91, 352, 288, 6408, 5121, this.frameBuffer);
                        frameDirty = false;
                        if (!skip) {
                            break preview;
                        }
                    }
                    // Without the pixel path the alternate image is preferred over the still
                    // frame. The still frame is uploaded only when frameDirty is set, which avoids
                    // a 352x288 transfer on every frame.
                    if (useAlt) {
                        if (altFrameBuffer == null) {
                            buildCacheImage();
                            if (!frameDirty) {
                                break preview;
                            }
                            gl.glTexSubImage2D(3553, 0, 79, 91, 352, 288, 6408, 5121, this.frameBuffer);
                            frameDirty = false;
                            if (!skip) {
                                break preview;
                            }
                        }
                        gl.glTexSubImage2D(3553, 0, 79, 91, 352, 288, 6408, 5121, this.altFrameBuffer);
                        if (!skip) {
                            break preview;
                        }
                    }
                    if (frameDirty) {
                        gl.glTexSubImage2D(3553, 0, 79, 91, 352, 288, 6408, 5121, this.frameBuffer);
                        frameDirty = false;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (frameDirty) {
                        gl.glTexSubImage2D(3553, 0, 79, 91, 352, 288, 6408, 5121, this.frameBuffer);
                        frameDirty = false;
                    }
                    if (usePixelPath) {
                        session.resetStream();
                    }
                }
            }
            // The preview texture is drawn over the same quad as the board texture, so the board's
            // transparent areas show the frame beneath.
            gl.glBegin(7); // GL_QUADS
            gl.glTexCoord2f(0.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[1].getX(), frameQuadsA[1].getY(), frameQuadsA[1].getZ());
            gl.glTexCoord2f(1.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[2].getX(), frameQuadsA[2].getY(), frameQuadsA[2].getZ());
            gl.glTexCoord2f(1.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[3].getX(), frameQuadsA[3].getY(), frameQuadsA[3].getZ());
            gl.glTexCoord2f(0.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[0].getX(), frameQuadsA[0].getY(), frameQuadsA[0].getZ());
            gl.glEnd();
            // A compact or invalid key means another draw path left its own label in activeBuffer,
            // so the full name label is requested again and marked for upload.
            if (bufferKey != null && (bufferKey.compact || bufferKey.invalid)) {
                activeBuffer = getPrimaryBuffer();
                bufferDirty = true;
            }
            if (activeBuffer != null) {
                // A new label gets a new texture. textDirty then makes both icons be stamped onto
                // it this frame.
                if (bufferDirty) {
                    uploadBannerTexture(gl);
                    bufferDirty = false;
                    textDirty = true;
                }
                gl.glBindTexture(3553, textureIds[0]);
                // The left icon is redrawn on a full redraw, after a label upload, or when a
                // left-button handler set cursorSet.enabled.
                if (redraw || textDirty || cursorSet.enabled) {
                    leftIcon: {
                        // Priority is connected, then recording, then sending, then idle, using
                        // slots 3, 4, 2 and 1. Each 36x36 icon goes to (80, 8) of the 512x64
                        // label. If the chosen slot is null nothing is drawn; there is no fallback
                        // to a lower slot.
                        if (cursorSet.connected) {
                            if (IconCache2.iconSlot3 == null) {
                                break leftIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 80, 8, 36, 36, 6408, 5121, IconCache2.iconSlot3);
                            if (!skip) {
                                break leftIcon;
                            }
                        }
                        if (cursorSet.recording) {
                            if (IconCache2.iconSlot4 == null) {
                                break leftIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 80, 8, 36, 36, 6408, 5121, IconCache2.iconSlot4);
                            if (!skip) {
                                break leftIcon;
                            }
                        }
                        if (cursorSet.sending) {
                            if (IconCache2.iconSlot2 == null) {
                                break leftIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 80, 8, 36, 36, 6408, 5121, IconCache2.iconSlot2);
                            if (!skip) {
                                break leftIcon;
                            }
                        }
                        if (IconCache2.iconSlot1 != null) {
                            gl.glTexSubImage2D(3553, 0, 80, 8, 36, 36, 6408, 5121, IconCache2.iconSlot1);
                        }
                    }
                    cursorSet.enabled = false;
                }
                // The right icon at (395, 8) follows the same priority. It ends at column 431 and
                // row 44, within the 512x64 label.
                if (redraw || textDirty || pieceSet.enabled) {
                    rightIcon: {
                        // pieceSet is cast to CursorSetAlt when dragging and to CursorSetBase
                        // otherwise, matching the classes init creates for each mode.
                        if (dragging) {
                            if (pieceSet.connected) {
                                if (((CursorSetAlt) pieceSet).iconSlot3 == null) {
                                    break rightIcon;
                                }
                                gl.glTexSubImage2D(3553, 0, 395, 8, 36, 36, 6408, 5121, ((CursorSetAlt) pieceSet).iconSlot3);
                                if (!skip) {
                                    break rightIcon;
                                }
                            }
                            if (pieceSet.recording) {
                                if (((CursorSetAlt) pieceSet).iconSlot4 == null) {
                                    break rightIcon;
                                }
                                gl.glTexSubImage2D(3553, 0, 395, 8, 36, 36, 6408, 5121, ((CursorSetAlt) pieceSet).iconSlot4);
                                if (!skip) {
                                    break rightIcon;
                                }
                            }
                            if (pieceSet.sending) {
                                if (((CursorSetAlt) pieceSet).iconSlot2 == null) {
                                    break rightIcon;
                                }
                                gl.glTexSubImage2D(3553, 0, 395, 8, 36, 36, 6408, 5121, ((CursorSetAlt) pieceSet).iconSlot2);
                                if (!skip) {
                                    break rightIcon;
                                }
                            }
                            if (((CursorSetAlt) pieceSet).iconSlot1 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 395, 8, 36, 36, 6408, 5121, ((CursorSetAlt) pieceSet).iconSlot1);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (pieceSet.connected) {
                            if (((CursorSetBase) pieceSet).iconSlot3 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 395, 8, 36, 36, 6408, 5121, ((CursorSetBase) pieceSet).iconSlot3);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (pieceSet.recording) {
                            if (((CursorSetBase) pieceSet).iconSlot4 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 395, 8, 36, 36, 6408, 5121, ((CursorSetBase) pieceSet).iconSlot4);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (pieceSet.sending) {
                            if (((CursorSetBase) pieceSet).iconSlot2 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 395, 8, 36, 36, 6408, 5121, ((CursorSetBase) pieceSet).iconSlot2);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (((CursorSetBase) pieceSet).iconSlot1 != null) {
                            gl.glTexSubImage2D(3553, 0, 395, 8, 36, 36, 6408, 5121, ((CursorSetBase) pieceSet).iconSlot1);
                        }
                    }
                    pieceSet.enabled = false;
                }
                // The icons are current now, so later frames skip them unless redraw or an enabled
                // flag asks again.
                textDirty = false;
                gl.glBegin(7); // GL_QUADS
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsC[1].getX(), frameQuadsC[1].getY(), frameQuadsC[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsC[2].getX(), frameQuadsC[2].getY(), frameQuadsC[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsC[3].getX(), frameQuadsC[3].getY(), frameQuadsC[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsC[0].getX(), frameQuadsC[0].getY(), frameQuadsC[0].getZ());
                gl.glEnd();
            }
            // Without details, the border, lock and panel quads may be added on top, and each one
            // waits independently for its own texture.
            if (!showDetails) {
                border: {
                    // The border uses the shared 32x32 cursorTexture on frameQuadsH. While it is
                    // loading the border is skipped for this frame but the rest still draws.
                    if (showBorder) {
                        if (cursorTexture == null) {
                            cursorTexture = new GlTexture(32, 32);
                        }
                        if (!cursorTexture.loaded) {
                            if (cursorTexture.loading) {
                                break border;
                            }
                            cursorTexture.loading = true;
                            textureLoader.startSmallBannerRender(cursorTexture);
                            if (!skip) {
                                break border;
                            }
                        }
                        if (!cursorTexture.uploaded) {
                            cursorTexture.upload(gl);
                        }
                        gl.glBindTexture(3553, cursorTexture.id);
                        cursorActive = true;
                        gl.glBegin(7);
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex3f(frameQuadsH[1].getX(), frameQuadsH[1].getY(), frameQuadsH[1].getZ());
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex3f(frameQuadsH[2].getX(), frameQuadsH[2].getY(), frameQuadsH[2].getZ());
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex3f(frameQuadsH[3].getX(), frameQuadsH[3].getY(), frameQuadsH[3].getZ());
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex3f(frameQuadsH[0].getX(), frameQuadsH[0].getY(), frameQuadsH[0].getZ());
                        gl.glEnd();
                        if (skip) {
                            cursorActive = false;
                        }
                    } else {
                        cursorActive = false;
                    }
                }
                // The lock uses the shared 32x32 hoverTexture on frameQuadsG and is drawn whenever
                // locked is set.
                lock: {
                    if (locked) {
                        if (hoverTexture == null) {
                            hoverTexture = new GlTexture(32, 32);
                        }
                        if (!hoverTexture.loaded) {
                            if (hoverTexture.loading) {
                                break lock;
                            }
                            hoverTexture.loading = true;
                            textureLoader.startTitleBannerRender(hoverTexture);
                            if (!skip) {
                                break lock;
                            }
                        }
                        if (!hoverTexture.uploaded) {
                            hoverTexture.upload(gl);
                        }
                        hoverActive = true;
                        gl.glBindTexture(3553, hoverTexture.id);
                        gl.glBegin(7);
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex3f(frameQuadsG[1].getX(), frameQuadsG[1].getY(), frameQuadsG[1].getZ());
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex3f(frameQuadsG[2].getX(), frameQuadsG[2].getY(), frameQuadsG[2].getZ());
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex3f(frameQuadsG[3].getX(), frameQuadsG[3].getY(), frameQuadsG[3].getZ());
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex3f(frameQuadsG[0].getX(), frameQuadsG[0].getY(), frameQuadsG[0].getZ());
                        gl.glEnd();
                        if (skip) {
                            hoverActive = false;
                        }
                    } else {
                        hoverActive = false;
                    }
                }
                // The panel uses the shared 512x128 barTexture on frameQuadsI. It is hidden while
                // locked even when showPanel is set.
                panel: {
                    if (!locked && showPanel) {
                        if (barTexture == null) {
                            barTexture = new GlTexture(512, 128);
                        }
                        if (!barTexture.loaded) {
                            if (barTexture.loading) {
                                break panel;
                            }
                            barTexture.loading = true;
                            textureLoader.startSmallIconRender(barTexture);
                            if (!skip) {
                                break panel;
                            }
                        }
                        if (!barTexture.uploaded) {
                            barTexture.upload(gl);
                        }
                        barActive = true;
                        gl.glBindTexture(3553, barTexture.id);
                        gl.glBegin(7);
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex3f(frameQuadsI[1].getX(), frameQuadsI[1].getY(), frameQuadsI[1].getZ());
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex3f(frameQuadsI[2].getX(), frameQuadsI[2].getY(), frameQuadsI[2].getZ());
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex3f(frameQuadsI[3].getX(), frameQuadsI[3].getY(), frameQuadsI[3].getZ());
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex3f(frameQuadsI[0].getX(), frameQuadsI[0].getY(), frameQuadsI[0].getZ());
                        gl.glEnd();
                        if (skip) {
                            barActive = false;
                        }
                    } else {
                        barActive = false;
                    }
                }
                // Records that the normal layers, not the details overlay, were drawn last;
                // drawOverlayD and drawOverlayE compare against this flag.
                cursorFlag = false;
                if (!skip) {
                    return true;
                }
            }
            // Details replace the border, lock and panel quads with the shared 512x128
            // overlayTexture on frameQuadsI. While it is loading the frame ends here.
            if (showDetails) {
                if (overlayTexture == null) {
                    overlayTexture = new GlTexture(512, 128);
                }
                if (!overlayTexture.loaded) {
                    if (overlayTexture.loading) {
                        return true;
                    }
                    overlayTexture.loading = true;
                    textureLoader.startWideIconRender(overlayTexture);
                    if (!skip) {
                        return true;
                    }
                }
                if (!overlayTexture.uploaded) {
                    overlayTexture.upload(gl);
                }
                cursorFlag = true;
                gl.glBindTexture(3553, overlayTexture.id);
                gl.glBegin(7);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsI[1].getX(), frameQuadsI[1].getY(), frameQuadsI[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsI[2].getX(), frameQuadsI[2].getY(), frameQuadsI[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsI[3].getX(), frameQuadsI[3].getY(), frameQuadsI[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsI[0].getX(), frameQuadsI[0].getY(), frameQuadsI[0].getZ());
                gl.glEnd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Overlay path that reads HighlightSetBase icons, the type init creates when not dragging;
     * with hovered set, drawOverlayB draws instead. It draws the 128x64 menuTexture on frameQuadsA
     * and the strip label with two 14x14 icons on frameQuadsC. Without details it adds mainTexture
     * holding the still frame on frameQuadsD, the border and the lock; with details it adds the
     * 128x32 footerTexture on frameQuadsI.
     */
    public void drawOverlayA(GL gl, GLU glu) {
        boolean skip = GlTexture.created != 0;
        try {
            if (hovered) {
                drawOverlayB(gl, glu);
                return;
            }
            if (!initialized) return;
            if (targetPose == null) return;
            if (menuTexture == null) {
                menuTexture = new GlTexture(128, 64);
            }
            if (!menuTexture.loaded) {
                if (!menuTexture.loading) {
                    menuTexture.loading = true;
                    textureLoader.startFooterRender(menuTexture);
                }
                return;
            }
            // Any label other than the compact, non-alternate, valid one is replaced by
            // getSecondaryBuffer.
            if (bufferKey != null && (!bufferKey.compact || bufferKey.alternate || bufferKey.invalid)) {
                activeBuffer = getSecondaryBuffer();
                bufferDirty = true;
            }
            // Resets the alpha scale so a fade level left by drawFrame does not dim the uploads
            // below.
            gl.glPixelTransferf(3356, 1.0f); // GL_ALPHA_SCALE
            pose: {
                // Besides applying the target once, a settled frame marks the renderer selected,
                // which routes later button input to pieceSetAlt and highlightSet.
                if (currentPose == null || moveStep == 6) {
                    if (moveApplied) {
                        break pose;
                    }
                    redraw = false;
                    selected = true;
                    setTransform(targetPose.x, targetPose.y, targetPose.z, targetPose.angle,
                            targetPose.rotX, targetPose.rotY, targetPose.rotZ);
                    moveApplied = true;
                    if (!skip) {
                        break pose;
                    }
                }
                redraw = true;
                advancePose();
                setTransform(currentPose.x, currentPose.y, currentPose.z, currentPose.angle,
                        currentPose.rotX, currentPose.rotY, currentPose.rotZ);
            }
            if (!menuTexture.uploaded) {
                menuTexture.upload(gl);
            }
            gl.glBindTexture(3553, menuTexture.id); // GL_TEXTURE_2D
            gl.glBegin(7); // GL_QUADS
            gl.glTexCoord2f(0.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[1].getX(), frameQuadsA[1].getY(), frameQuadsA[1].getZ());
            gl.glTexCoord2f(1.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[2].getX(), frameQuadsA[2].getY(), frameQuadsA[2].getZ());
            gl.glTexCoord2f(1.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[3].getX(), frameQuadsA[3].getY(), frameQuadsA[3].getZ());
            gl.glTexCoord2f(0.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[0].getX(), frameQuadsA[0].getY(), frameQuadsA[0].getZ());
            gl.glEnd();
            if (activeBuffer != null) {
                if (bufferDirty) {
                    uploadStripTexture(gl);
                    bufferDirty = false;
                    textDirty = true;
                }
                gl.glBindTexture(3553, textureIds[0]);
                // The left icon at x 15 is taken from the static PieceSet slots and chosen by the
                // flags on pieceSetAlt, with the same priority and null rule as in drawFrame.
                if (textDirty || pieceSetAlt.enabled) {
                    int iconX = 15;
                    leftIcon: {
                        if (pieceSetAlt.connected) {
                            if (PieceSet.iconSlot3 == null) {
                                break leftIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, PieceSet.iconSlot3);
                            if (!skip) {
                                break leftIcon;
                            }
                        }
                        if (pieceSetAlt.recording) {
                            if (PieceSet.iconSlot4 == null) {
                                break leftIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, PieceSet.iconSlot4);
                            if (!skip) {
                                break leftIcon;
                            }
                        }
                        if (pieceSetAlt.sending) {
                            if (PieceSet.iconSlot2 == null) {
                                break leftIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, PieceSet.iconSlot2);
                            if (!skip) {
                                break leftIcon;
                            }
                        }
                        if (PieceSet.iconSlot1 != null) {
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, PieceSet.iconSlot1);
                        }
                    }
                    pieceSetAlt.enabled = false;
                }
                // The right icon at x 98 ends at column 112 of the 128-wide strip. Its state comes
                // from highlightSet, which pressRightButton and hoverRightButton drive while
                // selected.
                if (textDirty || highlightSet.enabled) {
                    int iconX = 98;
                    rightIcon: {
                        if (highlightSet.connected) {
                            if (((HighlightSetBase) highlightSet).iconSlot3 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, ((HighlightSetBase) highlightSet).iconSlot3);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (highlightSet.recording) {
                            if (((HighlightSetBase) highlightSet).iconSlot4 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, ((HighlightSetBase) highlightSet).iconSlot4);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (highlightSet.sending) {
                            if (((HighlightSetBase) highlightSet).iconSlot2 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, ((HighlightSetBase) highlightSet).iconSlot2);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (((HighlightSetBase) highlightSet).iconSlot1 != null) {
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, ((HighlightSetBase) highlightSet).iconSlot1);
                        }
                    }
                    highlightSet.enabled = false;
                }
                textDirty = false;
                gl.glBegin(7); // GL_QUADS
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsC[1].getX(), frameQuadsC[1].getY(), frameQuadsC[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsC[2].getX(), frameQuadsC[2].getY(), frameQuadsC[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsC[3].getX(), frameQuadsC[3].getY(), frameQuadsC[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsC[0].getX(), frameQuadsC[0].getY(), frameQuadsC[0].getZ());
                gl.glEnd();
                if (!showDetails) {
                    if (mainTexture == null) {
                        mainTexture = new GlTexture(512, 512);
                    }
                    main: {
                        if (!mainTexture.loaded) {
                            if (mainTexture.loading) {
                                break main;
                            }
                            mainTexture.loading = true;
                            // mainTexture is filled by copyBufferOrDisableAlt. Until it is loaded
                            // the frame quad is skipped, but the border and lock below still run.
                            textureLoader.copyBufferOrDisableAlt(mainTexture);
                            if (!skip) {
                                break main;
                            }
                        }
                        // A freshly uploaded texture gets the still frame stamped in at once
                        // through frameDirty.
                        if (!mainTexture.uploaded) {
                            mainTexture.upload(gl);
                            frameDirty = true;
                        }
                        gl.glBindTexture(3553, mainTexture.id);
                        if (frameDirty) {
                            try {
                                // Offsets (80, 45) put the frame at columns 80 to 431 and rows 45
                                // to 332 of the 512x512 texture. A failed upload is ignored, and
                                // frameDirty is cleared anyway, so no retry happens until
                                // something marks it dirty again.
                                gl.glTexSubImage2D(3553, 0, 80, 45, 352, 288, 6408, 5121, this.frameBuffer); // GL_RGBA, GL_UNSIGNED_BYTE
                            } catch (Exception ignored) {
                            }
                            frameDirty = false;
                        }
                        gl.glBegin(7);
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex3f(frameQuadsD[1].getX(), frameQuadsD[1].getY(), frameQuadsD[1].getZ());
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex3f(frameQuadsD[2].getX(), frameQuadsD[2].getY(), frameQuadsD[2].getZ());
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex3f(frameQuadsD[3].getX(), frameQuadsD[3].getY(), frameQuadsD[3].getZ());
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex3f(frameQuadsD[0].getX(), frameQuadsD[0].getY(), frameQuadsD[0].getZ());
                        gl.glEnd();
                    }
                    border: {
                        if (showBorder) {
                            if (cursorTexture == null) {
                                cursorTexture = new GlTexture(32, 32);
                            }
                            if (!cursorTexture.loaded) {
                                if (cursorTexture.loading) {
                                    break border;
                                }
                                cursorTexture.loading = true;
                                textureLoader.startSmallBannerRender(cursorTexture);
                                if (!skip) {
                                    break border;
                                }
                            }
                            if (!cursorTexture.uploaded) {
                                cursorTexture.upload(gl);
                            }
                            gl.glBindTexture(3553, cursorTexture.id);
                            gl.glBegin(7);
                            gl.glTexCoord2f(0.0f, 0.0f);
                            gl.glVertex3f(frameQuadsH[1].getX(), frameQuadsH[1].getY(), frameQuadsH[1].getZ());
                            gl.glTexCoord2f(1.0f, 0.0f);
                            gl.glVertex3f(frameQuadsH[2].getX(), frameQuadsH[2].getY(), frameQuadsH[2].getZ());
                            gl.glTexCoord2f(1.0f, 1.0f);
                            gl.glVertex3f(frameQuadsH[3].getX(), frameQuadsH[3].getY(), frameQuadsH[3].getZ());
                            gl.glTexCoord2f(0.0f, 1.0f);
                            gl.glVertex3f(frameQuadsH[0].getX(), frameQuadsH[0].getY(), frameQuadsH[0].getZ());
                            gl.glEnd();
                            cursorActive = true;
                            if (skip) {
                                cursorActive = false;
                            }
                        } else {
                            cursorActive = false;
                        }
                    }
                    // While the lock texture loads the method returns, so hoverActive keeps its
                    // previous value for that frame.
                    if (locked) {
                        if (hoverTexture == null) {
                            hoverTexture = new GlTexture(32, 32);
                        }
                        if (!hoverTexture.loaded) {
                            if (hoverTexture.loading) {
                                return;
                            }
                            hoverTexture.loading = true;
                            textureLoader.startTitleBannerRender(hoverTexture);
                            if (!skip) {
                                return;
                            }
                        }
                        if (!hoverTexture.uploaded) {
                            hoverTexture.upload(gl);
                        }
                        gl.glBindTexture(3553, hoverTexture.id);
                        gl.glBegin(7);
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex3f(frameQuadsG[1].getX(), frameQuadsG[1].getY(), frameQuadsG[1].getZ());
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex3f(frameQuadsG[2].getX(), frameQuadsG[2].getY(), frameQuadsG[2].getZ());
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex3f(frameQuadsG[3].getX(), frameQuadsG[3].getY(), frameQuadsG[3].getZ());
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex3f(frameQuadsG[0].getX(), frameQuadsG[0].getY(), frameQuadsG[0].getZ());
                        gl.glEnd();
                        hoverActive = true;
                        if (!skip) {
                            return;
                        }
                    }
                    hoverActive = false;
                    if (!skip) {
                        return;
                    }
                }
                // The footer is drawn only in details mode, because the non-details branch returns
                // before this point.
                if (footerTexture == null) {
                    footerTexture = new GlTexture(128, 32);
                }
                if (!footerTexture.loaded) {
                    if (footerTexture.loading) {
                        return;
                    }
                    footerTexture.loading = true;
                    textureLoader.startStatusRender(footerTexture);
                    if (!skip) {
                        return;
                    }
                }
                if (!footerTexture.uploaded) {
                    footerTexture.upload(gl);
                }
                gl.glBindTexture(3553, footerTexture.id);
                gl.glBegin(7);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsI[1].getX(), frameQuadsI[1].getY(), frameQuadsI[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsI[2].getX(), frameQuadsI[2].getY(), frameQuadsI[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsI[3].getX(), frameQuadsI[3].getY(), frameQuadsI[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsI[0].getX(), frameQuadsI[0].getY(), frameQuadsI[0].getZ());
                gl.glEnd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hovered variant of drawOverlayA, reached only from it. It uses panelTexture from
     * startSquareIconRender, the tertiary label, and icons at x 25 and 89. Unlike drawOverlayA, a
     * settled frame here does not set selected.
     */
    private void drawOverlayB(GL gl, GLU glu) {
        boolean skip = GlTexture.created != 0;
        try {
            if (!initialized) return;
            if (targetPose == null) return;
            if (panelTexture == null) {
                panelTexture = new GlTexture(128, 64);
            }
            if (!panelTexture.loaded) {
                if (!panelTexture.loading) {
                    panelTexture.loading = true;
                    textureLoader.startSquareIconRender(panelTexture);
                }
                return;
            }
            // Keeps only a compact, alternate, valid label and otherwise asks getTertiaryBuffer
            // for one.
            if (bufferKey != null && (!bufferKey.compact || !bufferKey.alternate || bufferKey.invalid)) {
                activeBuffer = getTertiaryBuffer();
                bufferDirty = true;
            }
            gl.glPixelTransferf(3356, 1.0f);
            pose: {
                if (currentPose == null || moveStep == 6) {
                    if (moveApplied) {
                        break pose;
                    }
                    redraw = false;
                    setTransform(targetPose.x, targetPose.y, targetPose.z, targetPose.angle,
                            targetPose.rotX, targetPose.rotY, targetPose.rotZ);
                    moveApplied = true;
                    if (!skip) {
                        break pose;
                    }
                }
                redraw = true;
                advancePose();
                setTransform(currentPose.x, currentPose.y, currentPose.z, currentPose.angle,
                        currentPose.rotX, currentPose.rotY, currentPose.rotZ);
            }
            if (!panelTexture.uploaded) {
                panelTexture.upload(gl);
            }
            gl.glBindTexture(3553, panelTexture.id);
            gl.glBegin(7);
            gl.glTexCoord2f(0.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[1].getX(), frameQuadsA[1].getY(), frameQuadsA[1].getZ());
            gl.glTexCoord2f(1.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[2].getX(), frameQuadsA[2].getY(), frameQuadsA[2].getZ());
            gl.glTexCoord2f(1.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[3].getX(), frameQuadsA[3].getY(), frameQuadsA[3].getZ());
            gl.glTexCoord2f(0.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[0].getX(), frameQuadsA[0].getY(), frameQuadsA[0].getZ());
            gl.glEnd();
            if (activeBuffer != null) {
                if (bufferDirty) {
                    uploadStripTexture(gl);
                    bufferDirty = false;
                    textDirty = true;
                }
                gl.glBindTexture(3553, textureIds[0]);
                if (textDirty || pieceSetAlt.enabled) {
                    int iconX = 25;
                    leftIcon: {
                        if (pieceSetAlt.connected) {
                            if (PieceSet.iconSlot3 == null) {
                                break leftIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, PieceSet.iconSlot3);
                            if (!skip) {
                                break leftIcon;
                            }
                        }
                        if (pieceSetAlt.recording) {
                            if (PieceSet.iconSlot4 == null) {
                                break leftIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, PieceSet.iconSlot4);
                            if (!skip) {
                                break leftIcon;
                            }
                        }
                        if (pieceSetAlt.sending) {
                            if (PieceSet.iconSlot2 == null) {
                                break leftIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, PieceSet.iconSlot2);
                            if (!skip) {
                                break leftIcon;
                            }
                        }
                        if (PieceSet.iconSlot1 != null) {
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, PieceSet.iconSlot1);
                        }
                    }
                    pieceSetAlt.enabled = false;
                }
                if (textDirty || highlightSet.enabled) {
                    int iconX = 89;
                    rightIcon: {
                        if (highlightSet.connected) {
                            if (((HighlightSetBase) highlightSet).iconSlot3 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, ((HighlightSetBase) highlightSet).iconSlot3);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (highlightSet.recording) {
                            if (((HighlightSetBase) highlightSet).iconSlot4 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, ((HighlightSetBase) highlightSet).iconSlot4);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (highlightSet.sending) {
                            if (((HighlightSetBase) highlightSet).iconSlot2 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, ((HighlightSetBase) highlightSet).iconSlot2);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (((HighlightSetBase) highlightSet).iconSlot1 != null) {
                            gl.glTexSubImage2D(3553, 0, iconX, 0, 14, 14, 6408, 5121, ((HighlightSetBase) highlightSet).iconSlot1);
                        }
                    }
                    highlightSet.enabled = false;
                }
                textDirty = false;
                gl.glBegin(7);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsC[1].getX(), frameQuadsC[1].getY(), frameQuadsC[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsC[2].getX(), frameQuadsC[2].getY(), frameQuadsC[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsC[3].getX(), frameQuadsC[3].getY(), frameQuadsC[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsC[0].getX(), frameQuadsC[0].getY(), frameQuadsC[0].getZ());
                gl.glEnd();
                if (!showDetails) {
                    if (mainTexture == null) {
                        mainTexture = new GlTexture(512, 512);
                    }
                    main: {
                        if (!mainTexture.loaded) {
                            if (mainTexture.loading) {
                                break main;
                            }
                            mainTexture.loading = true;
                            textureLoader.copyBufferOrDisableAlt(mainTexture);
                            if (!skip) {
                                break main;
                            }
                        }
                        if (!mainTexture.uploaded) {
                            mainTexture.upload(gl);
                            frameDirty = true;
                        }
                        gl.glBindTexture(3553, mainTexture.id);
                        if (frameDirty) {
                            try {
                                gl.glTexSubImage2D(3553, 0, 80, 45, 352, 288, 6408, 5121, this.frameBuffer);
                            } catch (Exception ignored) {
                            }
                            frameDirty = false;
                        }
                        gl.glBegin(7);
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex3f(frameQuadsD[1].getX(), frameQuadsD[1].getY(), frameQuadsD[1].getZ());
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex3f(frameQuadsD[2].getX(), frameQuadsD[2].getY(), frameQuadsD[2].getZ());
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex3f(frameQuadsD[3].getX(), frameQuadsD[3].getY(), frameQuadsD[3].getZ());
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex3f(frameQuadsD[0].getX(), frameQuadsD[0].getY(), frameQuadsD[0].getZ());
                        gl.glEnd();
                    }
                    border: {
                        if (showBorder) {
                            if (cursorTexture == null) {
                                cursorTexture = new GlTexture(32, 32);
                            }
                            if (!cursorTexture.loaded) {
                                if (cursorTexture.loading) {
                                    break border;
                                }
                                cursorTexture.loading = true;
                                textureLoader.startSmallBannerRender(cursorTexture);
                                if (!skip) {
                                    break border;
                                }
                            }
                            if (!cursorTexture.uploaded) {
                                cursorTexture.upload(gl);
                            }
                            gl.glBindTexture(3553, cursorTexture.id);
                            gl.glBegin(7);
                            gl.glTexCoord2f(0.0f, 0.0f);
                            gl.glVertex3f(frameQuadsH[1].getX(), frameQuadsH[1].getY(), frameQuadsH[1].getZ());
                            gl.glTexCoord2f(1.0f, 0.0f);
                            gl.glVertex3f(frameQuadsH[2].getX(), frameQuadsH[2].getY(), frameQuadsH[2].getZ());
                            gl.glTexCoord2f(1.0f, 1.0f);
                            gl.glVertex3f(frameQuadsH[3].getX(), frameQuadsH[3].getY(), frameQuadsH[3].getZ());
                            gl.glTexCoord2f(0.0f, 1.0f);
                            gl.glVertex3f(frameQuadsH[0].getX(), frameQuadsH[0].getY(), frameQuadsH[0].getZ());
                            gl.glEnd();
                            cursorActive = true;
                            if (skip) {
                                cursorActive = false;
                            }
                        } else {
                            cursorActive = false;
                        }
                    }
                    if (locked) {
                        if (hoverTexture == null) {
                            hoverTexture = new GlTexture(32, 32);
                        }
                        if (!hoverTexture.loaded) {
                            if (hoverTexture.loading) {
                                return;
                            }
                            hoverTexture.loading = true;
                            textureLoader.startTitleBannerRender(hoverTexture);
                            if (!skip) {
                                return;
                            }
                        }
                        if (!hoverTexture.uploaded) {
                            hoverTexture.upload(gl);
                        }
                        gl.glBindTexture(3553, hoverTexture.id);
                        gl.glBegin(7);
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex3f(frameQuadsG[1].getX(), frameQuadsG[1].getY(), frameQuadsG[1].getZ());
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex3f(frameQuadsG[2].getX(), frameQuadsG[2].getY(), frameQuadsG[2].getZ());
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex3f(frameQuadsG[3].getX(), frameQuadsG[3].getY(), frameQuadsG[3].getZ());
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex3f(frameQuadsG[0].getX(), frameQuadsG[0].getY(), frameQuadsG[0].getZ());
                        gl.glEnd();
                        hoverActive = true;
                        if (!skip) {
                            return;
                        }
                    }
                    hoverActive = false;
                    if (!skip) {
                        return;
                    }
                }
                if (footerTexture == null) {
                    footerTexture = new GlTexture(128, 32);
                }
                if (!footerTexture.loaded) {
                    if (footerTexture.loading) {
                        return;
                    }
                    footerTexture.loading = true;
                    textureLoader.startStatusRender(footerTexture);
                    if (!skip) {
                        return;
                    }
                }
                if (!footerTexture.uploaded) {
                    footerTexture.upload(gl);
                }
                gl.glBindTexture(3553, footerTexture.id);
                gl.glBegin(7);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsI[1].getX(), frameQuadsI[1].getY(), frameQuadsI[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsI[2].getX(), frameQuadsI[2].getY(), frameQuadsI[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsI[3].getX(), frameQuadsI[3].getY(), frameQuadsI[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsI[0].getX(), frameQuadsI[0].getY(), frameQuadsI[0].getZ());
                gl.glEnd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Overlay path for dragging mode, reading the IconBuffers icons that init creates when
     * dragging. It draws the 64x64 infoTexture and a 64x16 placeholder label with one 16x16 icon,
     * then bannerTexture carrying the still, alternate or streamed frame on frameQuadsD, followed
     * by the border and lock quads. There is no details or footer variant.
     */
    public void drawOverlayC(GL gl, GLU glu) {
        boolean skip = GlTexture.created != 0;
        try {
            if (!initialized) return;
            if (targetPose == null) return;
            if (infoTexture == null) {
                infoTexture = new GlTexture(64, 64);
            }
            if (!infoTexture.loaded) {
                if (!infoTexture.loading) {
                    infoTexture.loading = true;
                    textureLoader.startIconPanelRender(infoTexture);
                }
                return;
            }
            // Only a compact label is acceptable here, so a full label left by drawFrame is
            // swapped for the placeholder from getMaskBuffer.
            if (bufferKey != null && !bufferKey.compact) {
                activeBuffer = getMaskBuffer();
                bufferDirty = true;
            }
            boolean useAlt = session.showsAltFrame();
            // As in drawFrame, locking discards the streamed pixels at once.
            if (locked && pixelData != null) {
                pixelData.clear();
                pixelData = null;
            }
            gl.glPixelTransferf(3356, 1.0f);
            pose: {
                if (currentPose == null || moveStep == 6) {
                    if (moveApplied) {
                        break pose;
                    }
                    redraw = false;
                    selected = true;
                    setTransform(targetPose.x, targetPose.y, targetPose.z, targetPose.angle,
                            targetPose.rotX, targetPose.rotY, targetPose.rotZ);
                    moveApplied = true;
                    if (!skip) {
                        break pose;
                    }
                }
                redraw = true;
                advancePose();
                setTransform(currentPose.x, currentPose.y, currentPose.z, currentPose.angle,
                        currentPose.rotX, currentPose.rotY, currentPose.rotZ);
            }
            if (!infoTexture.uploaded) {
                infoTexture.upload(gl);
            }
            gl.glBindTexture(3553, infoTexture.id);
            gl.glBegin(7);
            gl.glTexCoord2f(0.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[1].getX(), frameQuadsA[1].getY(), frameQuadsA[1].getZ());
            gl.glTexCoord2f(1.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[2].getX(), frameQuadsA[2].getY(), frameQuadsA[2].getZ());
            gl.glTexCoord2f(1.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[3].getX(), frameQuadsA[3].getY(), frameQuadsA[3].getZ());
            gl.glTexCoord2f(0.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[0].getX(), frameQuadsA[0].getY(), frameQuadsA[0].getZ());
            gl.glEnd();
            if (activeBuffer != null) {
                if (bufferDirty) {
                    uploadIconTexture(gl);
                    bufferDirty = false;
                    textDirty = true;
                }
                gl.glBindTexture(3553, textureIds[0]);
                // Only the right icon is drawn. Its state comes from highlightSet and it fills the
                // last 16 columns, 48 to 63, of the 64-wide label.
                if (textDirty || highlightSet.enabled) {
                    rightIcon: {
                        if (highlightSet.connected) {
                            if (((IconBuffers) highlightSet).iconSlot3 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 48, 0, 16, 16, 6408, 5121, ((IconBuffers) highlightSet).iconSlot3);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (highlightSet.recording) {
                            if (((IconBuffers) highlightSet).iconSlot4 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 48, 0, 16, 16, 6408, 5121, ((IconBuffers) highlightSet).iconSlot4);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (highlightSet.sending) {
                            if (((IconBuffers) highlightSet).iconSlot2 == null) {
                                break rightIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 48, 0, 16, 16, 6408, 5121, ((IconBuffers) highlightSet).iconSlot2);
                            if (!skip) {
                                break rightIcon;
                            }
                        }
                        if (((IconBuffers) highlightSet).iconSlot1 != null) {
                            gl.glTexSubImage2D(3553, 0, 48, 0, 16, 16, 6408, 5121, ((IconBuffers) highlightSet).iconSlot1);
                        }
                    }
                    highlightSet.enabled = false;
                }
                textDirty = false;
                gl.glBegin(7);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsC[1].getX(), frameQuadsC[1].getY(), frameQuadsC[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsC[2].getX(), frameQuadsC[2].getY(), frameQuadsC[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsC[3].getX(), frameQuadsC[3].getY(), frameQuadsC[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsC[0].getX(), frameQuadsC[0].getY(), frameQuadsC[0].getZ());
                gl.glEnd();
            }
            if (bannerTexture == null) {
                bannerTexture = new GlTexture(512, 512);
            }
            banner: {
                if (!bannerTexture.loaded) {
                    if (bannerTexture.loading) {
                        break banner;
                    }
                    bannerTexture.loading = true;
                    textureLoader.copyBufferOrDisableAlt(bannerTexture);
                    if (!skip) {
                        break banner;
                    }
                }
                // A newly uploaded bannerTexture is marked so the still frame is copied in on this
                // same frame.
                if (!bannerTexture.uploaded) {
                    bannerTexture.upload(gl);
                    frameDirty = true;
                }
                gl.glBindTexture(3553, bannerTexture.id);
                // Same conditions as in drawFrame. The images go to (80, 80), covering columns 80
                // to 431 and rows 80 to 367 of the 512x512 texture.
                boolean usePixelPath = session.isStreaming() && !locked && hasPixels && !showPanel;
                preview: {
                    try {
                        if (usePixelPath) {
                            if (useAlt) {
                                if (altFrameBuffer == null) {
                                    buildCacheImage();
                                    if (!frameDirty) {
                                        break preview;
                                    }
                                    gl.glTexSubImage2D(3553, 0, 80, 80, 352, 288, 6408, 5121, this.frameBuffer);
                                    frameDirty = false;
                                    if (!skip) {
                                        break preview;
                                    }
                                }
                                gl.glTexSubImage2D(3553, 0, 80, 80, 352, 288, 6408, 5121, this.altFrameBuffer);
                                if (!skip) {
                                    break preview;
                                }
                            }
                            if (pixelData != null) {
                                // Here frameDirty is set only when pixelData exists. With no
                                // pixels and a clean flag nothing is uploaded, where drawFrame
                                // would upload the still frame again.
                                frameDirty = true;
                                if (usePixels) {
                                    gl.glTexSubImage2D(3553, 0, 80, 80, 352, 288, 6407, 32818, pixelData);
                                    if (!skip) {
                                        break preview;
                                    }
                                }
                                gl.glTexSubImage2D(3553, 0, 80, 80, 352, 288, 32993, 5121, pixelData);
                                if (!skip) {
                                    break preview;
                                }
                            }
                            if (!frameDirty) {
                                break preview;
                            }
                            gl.glTexSubImage2D(3553, 0, 80, 80, 352, 288, 6408, 5121, this.frameBuffer);
                            frameDirty = false;
                            if (!skip) {
                                break preview;
                            }
                        }
                        if (useAlt) {
                            if (altFrameBuffer == null) {
                                buildCacheImage();
                                if (!frameDirty) {
                                    break preview;
                                }
                                gl.glTexSubImage2D(3553, 0, 80, 80, 352, 288, 6408, 5121, this.frameBuffer);
                                frameDirty = false;
                                if (!skip) {
                                    break preview;
                                }
                            }
                            gl.glTexSubImage2D(3553, 0, 80, 80, 352, 288, 6408, 5121, this.altFrameBuffer);
                            if (!skip) {
                                break preview;
                            }
                        }
                        if (frameDirty) {
                            gl.glTexSubImage2D(3553, 0, 80, 80, 352, 288, 6408, 5121, this.frameBuffer);
                            frameDirty = false;
                        }
                    } catch (Exception ex) {
                        if (frameDirty) {
                            gl.glTexSubImage2D(3553, 0, 80, 80, 352, 288, 6408, 5121, this.frameBuffer);
                            frameDirty = false;
                        }
                        if (usePixelPath) {
                            session.resetStream();
                        }
                    }
                }
                gl.glBegin(7);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsD[1].getX(), frameQuadsD[1].getY(), frameQuadsD[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsD[2].getX(), frameQuadsD[2].getY(), frameQuadsD[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsD[3].getX(), frameQuadsD[3].getY(), frameQuadsD[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsD[0].getX(), frameQuadsD[0].getY(), frameQuadsD[0].getZ());
                gl.glEnd();
            }
            // Border and lock are drawn as in the other paths, independent of showDetails.
            border: {
                if (showBorder) {
                    if (cursorTexture == null) {
                        cursorTexture = new GlTexture(32, 32);
                    }
                    if (!cursorTexture.loaded) {
                        if (cursorTexture.loading) {
                            break border;
                        }
                        cursorTexture.loading = true;
                        textureLoader.startSmallBannerRender(cursorTexture);
                        if (!skip) {
                            break border;
                        }
                    }
                    if (!cursorTexture.uploaded) {
                        cursorTexture.upload(gl);
                    }
                    gl.glBindTexture(3553, cursorTexture.id);
                    gl.glBegin(7);
                    gl.glTexCoord2f(0.0f, 0.0f);
                    gl.glVertex3f(frameQuadsH[1].getX(), frameQuadsH[1].getY(), frameQuadsH[1].getZ());
                    gl.glTexCoord2f(1.0f, 0.0f);
                    gl.glVertex3f(frameQuadsH[2].getX(), frameQuadsH[2].getY(), frameQuadsH[2].getZ());
                    gl.glTexCoord2f(1.0f, 1.0f);
                    gl.glVertex3f(frameQuadsH[3].getX(), frameQuadsH[3].getY(), frameQuadsH[3].getZ());
                    gl.glTexCoord2f(0.0f, 1.0f);
                    gl.glVertex3f(frameQuadsH[0].getX(), frameQuadsH[0].getY(), frameQuadsH[0].getZ());
                    gl.glEnd();
                    cursorActive = true;
                    if (skip) {
                        cursorActive = false;
                    }
                } else {
                    cursorActive = false;
                }
            }
            if (locked) {
                if (hoverTexture == null) {
                    hoverTexture = new GlTexture(32, 32);
                }
                if (!hoverTexture.loaded) {
                    if (hoverTexture.loading) {
                        return;
                    }
                    hoverTexture.loading = true;
                    textureLoader.startTitleBannerRender(hoverTexture);
                    if (!skip) {
                        return;
                    }
                }
                if (!hoverTexture.uploaded) {
                    hoverTexture.upload(gl);
                }
                gl.glBindTexture(3553, hoverTexture.id);
                gl.glBegin(7);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsG[1].getX(), frameQuadsG[1].getY(), frameQuadsG[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsG[2].getX(), frameQuadsG[2].getY(), frameQuadsG[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsG[3].getX(), frameQuadsG[3].getY(), frameQuadsG[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsG[0].getX(), frameQuadsG[0].getY(), frameQuadsG[0].getZ());
                gl.glEnd();
                hoverActive = true;
                if (!skip) {
                    return;
                }
            }
            hoverActive = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Legacy card path; with hovered set, drawOverlayE draws instead. It draws the 128x64
     * titleTexture on frameQuadsA, then the card label, uploaded as 128x64, over the same quad,
     * with a status icon for extended, unflipped sessions.
     */
    public void drawOverlayD(GL gl, GLU glu) {
        boolean skip = GlTexture.created != 0;
        try {
            if (hovered) {
                drawOverlayE(gl, glu);
                return;
            }
            if (!initialized) return;
            if (targetPose == null) return;
            if (titleTexture == null) {
                titleTexture = new GlTexture(128, 64);
            }
            // The alpha scale is reset even on frames that only wait for the title texture.
            gl.glPixelTransferf(3356, 1.0f);
            if (!titleTexture.loaded) {
                if (!titleTexture.loading) {
                    titleTexture.loading = true;
                    textureLoader.startCardRender(titleTexture);
                }
                return;
            }
            // The card is rebuilt when the flipped state differs from cursorFlag, with cursorFlag
            // then updated, or when the label is not a plain card. When GlTexture.created is zero,
            // an unflipped plain card already in the key is reused. loadBuffer never caches
            // flipped cards, so each rebuild while flipped renders again.
            boolean flipped = session.isFlipped();
            card: {
                if (bufferKey != null) {
                    if (!flipped) {
                        if (cursorFlag) {
                            activeBuffer = loadBuffer(flipped);
                            bufferDirty = true;
                            cursorFlag = false;
                            if (!skip) {
                                break card;
                            }
                        }
                        if (!bufferKey.card || bufferKey.alternate) {
                            activeBuffer = loadBuffer(flipped);
                            bufferDirty = true;
                            if (!skip) {
                                break card;
                            }
                        }
                        if (!bufferKey.alternate) {
                            break card;
                        }
                        activeBuffer = loadBuffer(flipped);
                        bufferDirty = true;
                        if (!skip) {
                            break card;
                        }
                    }
                    if (flipped) {
                        if (!cursorFlag) {
                            activeBuffer = loadBuffer(flipped);
                            bufferDirty = true;
                            cursorFlag = true;
                            if (!skip) {
                                break card;
                            }
                        }
                        if (!bufferKey.card || bufferKey.alternate) {
                            activeBuffer = loadBuffer(flipped);
                            bufferDirty = true;
                            if (!skip) {
                                break card;
                            }
                        }
                        if (bufferKey.alternate) {
                            activeBuffer = loadBuffer(flipped);
                            bufferDirty = true;
                        }
                    }
                }
            }
            pose: {
                if (currentPose == null || moveStep == 6) {
                    if (moveApplied) {
                        break pose;
                    }
                    redraw = false;
                    setTransform(targetPose.x, targetPose.y, targetPose.z, targetPose.angle,
                            targetPose.rotX, targetPose.rotY, targetPose.rotZ);
                    moveApplied = true;
                    if (!skip) {
                        break pose;
                    }
                }
                redraw = true;
                advancePose();
                setTransform(currentPose.x, currentPose.y, currentPose.z, currentPose.angle,
                        currentPose.rotX, currentPose.rotY, currentPose.rotZ);
            }
            if (!titleTexture.uploaded) {
                titleTexture.upload(gl);
            }
            gl.glBindTexture(3553, titleTexture.id);
            gl.glBegin(7);
            gl.glTexCoord2f(0.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[1].getX(), frameQuadsA[1].getY(), frameQuadsA[1].getZ());
            gl.glTexCoord2f(1.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[2].getX(), frameQuadsA[2].getY(), frameQuadsA[2].getZ());
            gl.glTexCoord2f(1.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[3].getX(), frameQuadsA[3].getY(), frameQuadsA[3].getZ());
            gl.glTexCoord2f(0.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[0].getX(), frameQuadsA[0].getY(), frameQuadsA[0].getZ());
            gl.glEnd();
            if (activeBuffer != null) {
                if (bufferDirty) {
                    uploadMidTexture(gl);
                    bufferDirty = false;
                    textDirty = true;
                }
                gl.glBindTexture(3553, textureIds[0]);
                // The status icon needs an extended, unflipped session. It is redrawn on a full
                // redraw, after a label upload, or when a status handler set statusSet.enabled.
                if (!flipped && session.isExtended() && (redraw || textDirty || statusSet.enabled)) {
                    statusIcon: {
                        if (statusSet.connected) {
                            if (SpriteLoader.iconSlot3 == null) {
                                break statusIcon;
                            }
                            // The 30x21 icon at (78, 10) ends at column 107 and row 30 of the
                            // 128x64 card label.
                            gl.glTexSubImage2D(3553, 0, 78, 10, 30, 21, 6408, 5121, SpriteLoader.iconSlot3);
                            if (!skip) {
                                break statusIcon;
                            }
                        }
                        if (statusSet.recording) {
                            if (SpriteLoader.iconSlot4 == null) {
                                break statusIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 78, 10, 30, 21, 6408, 5121, SpriteLoader.iconSlot4);
                            if (!skip) {
                                break statusIcon;
                            }
                        }
                        if (statusSet.sending) {
                            if (SpriteLoader.iconSlot2 == null) {
                                break statusIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 78, 10, 30, 21, 6408, 5121, SpriteLoader.iconSlot2);
                            if (!skip) {
                                break statusIcon;
                            }
                        }
                        if (SpriteLoader.iconSlot1 != null) {
                            gl.glTexSubImage2D(3553, 0, 78, 10, 30, 21, 6408, 5121, SpriteLoader.iconSlot1);
                        }
                    }
                    statusSet.enabled = false;
                }
                textDirty = false;
                gl.glBegin(7);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsA[1].getX(), frameQuadsA[1].getY(), frameQuadsA[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsA[2].getX(), frameQuadsA[2].getY(), frameQuadsA[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsA[3].getX(), frameQuadsA[3].getY(), frameQuadsA[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsA[0].getX(), frameQuadsA[0].getY(), frameQuadsA[0].getZ());
                gl.glEnd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hovered variant of drawOverlayD, reached only from it. It uses stripTexture from
     * startCardAltRender and the alternate card from loadAltBuffer, sets textDirty on each
     * rebuild, and places the status icon at (66, 10).
     */
    private void drawOverlayE(GL gl, GLU glu) {
        boolean skip = GlTexture.created != 0;
        try {
            if (!initialized) return;
            if (targetPose == null) return;
            if (stripTexture == null) {
                stripTexture = new GlTexture(128, 64);
            }
            if (!stripTexture.loaded) {
                if (!stripTexture.loading) {
                    stripTexture.loading = true;
                    textureLoader.startCardAltRender(stripTexture);
                }
                return;
            }
            boolean flipped = session.isFlipped();
            card: {
                if (bufferKey != null) {
                    // While flipped, a cursorFlag that is still false forces a rebuild and is set
                    // true; a key that is already an alternate card is kept. While unflipped, a
                    // true cursorFlag forces a rebuild and is cleared, and any key that is not an
                    // alternate card is rebuilt.
                    if (flipped) {
                        if (!cursorFlag) {
                            activeBuffer = loadAltBuffer(flipped);
                            bufferDirty = true;
                            textDirty = true;
                            cursorFlag = true;
                            if (!skip) {
                                break card;
                            }
                        }
                        if (bufferKey.card && bufferKey.alternate) {
                            break card;
                        }
                        activeBuffer = loadAltBuffer(flipped);
                        bufferDirty = true;
                        textDirty = true;
                        if (!skip) {
                            break card;
                        }
                    }
                    if (cursorFlag) {
                        activeBuffer = loadAltBuffer(flipped);
                        bufferDirty = true;
                        textDirty = true;
                        cursorFlag = false;
                        if (!skip) {
                            break card;
                        }
                    }
                    if (!bufferKey.card || !bufferKey.alternate) {
                        activeBuffer = loadAltBuffer(flipped);
                        bufferDirty = true;
                        textDirty = true;
                    }
                }
            }
            // Unlike drawOverlayD, the alpha scale is reset here only after the strip texture has
            // loaded.
            gl.glPixelTransferf(3356, 1.0f);
            pose: {
                if (currentPose == null || moveStep == 6) {
                    if (moveApplied) {
                        break pose;
                    }
                    redraw = false;
                    setTransform(targetPose.x, targetPose.y, targetPose.z, targetPose.angle,
                            targetPose.rotX, targetPose.rotY, targetPose.rotZ);
                    moveApplied = true;
                    if (!skip) {
                        break pose;
                    }
                }
                redraw = true;
                advancePose();
                setTransform(currentPose.x, currentPose.y, currentPose.z, currentPose.angle,
                        currentPose.rotX, currentPose.rotY, currentPose.rotZ);
            }
            if (!stripTexture.uploaded) {
                stripTexture.upload(gl);
            }
            gl.glBindTexture(3553, stripTexture.id);
            gl.glBegin(7);
            gl.glTexCoord2f(0.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[1].getX(), frameQuadsA[1].getY(), frameQuadsA[1].getZ());
            gl.glTexCoord2f(1.0f, 0.0f);
            gl.glVertex3f(frameQuadsA[2].getX(), frameQuadsA[2].getY(), frameQuadsA[2].getZ());
            gl.glTexCoord2f(1.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[3].getX(), frameQuadsA[3].getY(), frameQuadsA[3].getZ());
            gl.glTexCoord2f(0.0f, 1.0f);
            gl.glVertex3f(frameQuadsA[0].getX(), frameQuadsA[0].getY(), frameQuadsA[0].getZ());
            gl.glEnd();
            if (activeBuffer != null) {
                if (bufferDirty) {
                    uploadMidTexture(gl);
                    bufferDirty = false;
                    textDirty = true;
                }
                gl.glBindTexture(3553, textureIds[0]);
                if (!flipped && session.isExtended() && (redraw || textDirty || statusSet.enabled)) {
                    statusIcon: {
                        if (statusSet.connected) {
                            if (SpriteLoader.iconSlot3 == null) {
                                break statusIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 66, 10, 30, 21, 6408, 5121, SpriteLoader.iconSlot3);
                            if (!skip) {
                                break statusIcon;
                            }
                        }
                        if (statusSet.recording) {
                            if (SpriteLoader.iconSlot4 == null) {
                                break statusIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 66, 10, 30, 21, 6408, 5121, SpriteLoader.iconSlot4);
                            if (!skip) {
                                break statusIcon;
                            }
                        }
                        if (statusSet.sending) {
                            if (SpriteLoader.iconSlot2 == null) {
                                break statusIcon;
                            }
                            gl.glTexSubImage2D(3553, 0, 66, 10, 30, 21, 6408, 5121, SpriteLoader.iconSlot2);
                            if (!skip) {
                                break statusIcon;
                            }
                        }
                        if (SpriteLoader.iconSlot1 != null) {
                            gl.glTexSubImage2D(3553, 0, 66, 10, 30, 21, 6408, 5121, SpriteLoader.iconSlot1);
                        }
                    }
                    statusSet.enabled = false;
                }
                textDirty = false;
                gl.glBegin(7);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(frameQuadsA[1].getX(), frameQuadsA[1].getY(), frameQuadsA[1].getZ());
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(frameQuadsA[2].getX(), frameQuadsA[2].getY(), frameQuadsA[2].getZ());
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(frameQuadsA[3].getX(), frameQuadsA[3].getY(), frameQuadsA[3].getZ());
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(frameQuadsA[0].getX(), frameQuadsA[0].getY(), frameQuadsA[0].getZ());
                gl.glEnd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Moves the current pose one step towards the target pose, snapping each axis once it is reached.
    private void advancePose() {
        // The deltas are added first and the snapping follows, so an axis that overshoots its
        // target is pulled back to it within the same step. Rotations are never snapped. With
        // moveStep set to 1 by animateTo, five calls bring it to 6. Example: x moving from 0 to 12
        // gets deltaB 2 and reaches 10 after five steps, and the settled branch of the draw method
        // then applies the exact target 12.
        boolean skip = GlTexture.created != 0;
        try {
            currentPose.x = currentPose.x + deltaB;
            currentPose.y = currentPose.y + deltaC;
            currentPose.z = currentPose.z + deltaD;
            currentPose.angle = currentPose.angle + deltaA;
            currentPose.rotX = currentPose.rotX + deltaE;
            currentPose.rotY = currentPose.rotY + deltaF;
            currentPose.rotZ = currentPose.rotZ + deltaG;
            // A positive delta snaps once the value reaches or passes the target and a negative
            // one once it reaches or drops below it; the delta is then zeroed so later steps leave
            // that axis alone. A zero delta never snaps.
            stepY: {
                if (deltaC > 0.0f) {
                    if (!(currentPose.y >= targetPose.y)) {
                        break stepY;
                    }
                    currentPose.y = targetPose.y;
                    deltaC = 0.0f;
                    if (!skip) {
                        break stepY;
                    }
                }
                if (deltaC < 0.0f && currentPose.y <= targetPose.y) {
                    currentPose.y = targetPose.y;
                    deltaC = 0.0f;
                }
            }
            stepX: {
                if (deltaB > 0.0f) {
                    if (!(currentPose.x >= targetPose.x)) {
                        break stepX;
                    }
                    currentPose.x = targetPose.x;
                    deltaB = 0.0f;
                    if (!skip) {
                        break stepX;
                    }
                }
                if (deltaB < 0.0f && currentPose.x <= targetPose.x) {
                    currentPose.x = targetPose.x;
                    deltaB = 0.0f;
                }
            }
            stepZ: {
                if (deltaD > 0.0f) {
                    if (!(currentPose.z >= targetPose.z)) {
                        break stepZ;
                    }
                    currentPose.z = targetPose.z;
                    deltaD = 0.0f;
                    if (!skip) {
                        break stepZ;
                    }
                }
                if (deltaD < 0.0f && currentPose.z <= targetPose.z) {
                    currentPose.z = targetPose.z;
                    deltaD = 0.0f;
                }
            }
            stepAngle: {
                if (deltaA > 0.0f) {
                    if (!(currentPose.angle >= targetPose.angle)) {
                        break stepAngle;
                    }
                    currentPose.angle = targetPose.angle;
                    deltaA = 0.0f;
                    if (!skip) {
                        break stepAngle;
                    }
                }
                if (deltaA < 0.0f && currentPose.angle <= targetPose.angle) {
                    currentPose.angle = targetPose.angle;
                    deltaA = 0.0f;
                }
            }
            // The count advances even when every delta is zero, so a move always lasts five draw
            // calls.
            moveStep++;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets a new target pose and either schedules a five-step move or a direct jump. It also
     * resets shake and overlay state, marks the frame, label and scene for redraw, and arms a
     * fade. Calling it in the middle of a move recomputes the deltas from the pose reached so far,
     * so the motion changes course without a jump.
     */
    public void animateTo(float angle, float x, float y, float z, float rotX, float rotY, float rotZ,
            boolean reservedFlag, boolean animate, boolean reservedFlag2, boolean fadeOut, boolean fadeIn) {
        boolean skip = GlTexture.created != 0;
        try {
            shakeStep = 0;
            shaking = false;
            moveApplied = false;
            fadingOut = fadeOut;
            fadingIn = fadeIn;
            overlayMode = false;
            overlayPending = false;
            frameDirty = true;
            textDirty = true;
            redraw = true;
            // A fade-in sets initialized through setReady(true), so the draw methods resume even
            // after a fade-out stopped them.
            if (fadingIn) {
                setReady(true);
            }
            // A fade-out restarts from full alpha. A fade-in keeps the current level and climbs
            // from there, usually from near zero after a fade-out.
            if (fadingOut) {
                fadeLevel = 1.0f;
            }
            poses: {
                // On the very first call a fresh target pose is created. When GlTexture.created is
                // zero, currentPose stays null here, so the code below jumps straight to the
                // target instead of animating from an arbitrary start.
                if (targetPose == null) {
                    targetPose = new Pose();
                    if (!skip) {
                        break poses;
                    }
                }
                if (currentPose == null) {
                    currentPose = new Pose();
                }
                // A settled renderer starts the new move from its old target, which is where it is
                // drawn.
                if (moveStep == 6) {
                    currentPose.set(targetPose);
                }
            }
            targetPose.angle = angle;
            targetPose.x = x;
            targetPose.y = y;
            targetPose.z = z;
            targetPose.rotX = rotX;
            targetPose.rotY = rotY;
            targetPose.rotZ = rotZ;
            if (animate || moveStep != 6) {
                if (currentPose != null) {
                    // The remaining distance is split into six parts. Example: angle from 30 to 90
                    // gives deltaA 10, so five steps reach 80 and the settled frame sets 90.
                    deltaA = (targetPose.angle - currentPose.angle) / 6.0f;
                    deltaB = (targetPose.x - currentPose.x) / 6.0f;
                    deltaC = (targetPose.y - currentPose.y) / 6.0f;
                    deltaD = (targetPose.z - currentPose.z) / 6.0f;
                    deltaE = (targetPose.rotX - currentPose.rotX) / 6.0f;
                    deltaF = (targetPose.rotY - currentPose.rotY) / 6.0f;
                    deltaG = (targetPose.rotZ - currentPose.rotZ) / 6.0f;
                    moveStep = 1;
                    if (!skip) {
                        return;
                    }
                }
                // With no current pose there is nothing to animate from, so the current pose
                // becomes the target and moveStep 6 makes the next frame apply it directly.
                if (currentPose == null) {
                    currentPose = new Pose(targetPose);
                }
                deltaA = 0.0f;
                deltaB = 0.0f;
                deltaC = 0.0f;
                deltaD = 0.0f;
                deltaE = 0.0f;
                deltaF = 0.0f;
                deltaG = 0.0f;
                moveStep = 6;
                if (!skip) {
                    return;
                }
            }
            // A non-animated call on a settled renderer only replaces the target. moveApplied is
            // false, so the next settled frame applies it.
            moveStep = 6;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts the five-frame wobble that drawFrame plays on settled frames. The current pose is
     * reset to the target first so the wobble is measured from the rest pose. moveApplied is
     * cleared so the settled branch reaches the shake code.
     */
    public void startShake() {
        try {
            moveApplied = false;
            shaking = true;
            shakeStep = 0;
            redraw = true;
            if (currentPose == null) {
                currentPose = new Pose();
            }
            currentPose.set(targetPose);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Like animateTo, but the angle is forced to 0 and never interpolated. The hover argument sets
     * hovered, which sends drawOverlayA and drawOverlayD to their hovered variants. There is no
     * fade handling.
     */
    public void animateToPlane(float x, float y, float z, float rotX, float rotY, float rotZ,
            boolean hover, boolean animate) {
        boolean skip = GlTexture.created != 0;
        try {
            moveApplied = false;
            shakeStep = 0;
            shaking = false;
            hovered = hover;
            overlayMode = false;
            overlayPending = false;
            frameDirty = true;
            textDirty = true;
            redraw = true;
            poses: {
                if (targetPose == null) {
                    targetPose = new Pose();
                    if (currentPose != null) {
                        break poses;
                    }
                    // With no current pose, one is seeded from zero and the requested x, y and z.
                    // A first animated call then interpolates from that seed instead of jumping.
                    currentPose = new Pose(0.0f, x, y, z, 0.0f, 0.0f, 0.0f);
                    if (!skip) {
                        break poses;
                    }
                }
                if (currentPose == null) {
                    currentPose = new Pose(0.0f, x, y, z, 0.0f, 0.0f, 0.0f);
                    if (!skip) {
                        break poses;
                    }
                }
                if (moveStep == 6) {
                    currentPose.set(targetPose);
                }
            }
            targetPose.angle = 0.0f;
            targetPose.x = x;
            targetPose.y = y;
            targetPose.z = z;
            targetPose.rotX = rotX;
            targetPose.rotY = rotY;
            targetPose.rotZ = rotZ;
            if (animate || moveStep != 6) {
                if (currentPose != null) {
                    deltaA = 0.0f;
                    deltaB = (targetPose.x - currentPose.x) / 6.0f;
                    deltaC = (targetPose.y - currentPose.y) / 6.0f;
                    deltaD = (targetPose.z - currentPose.z) / 6.0f;
                    deltaE = (targetPose.rotX - currentPose.rotX) / 6.0f;
                    deltaF = (targetPose.rotY - currentPose.rotY) / 6.0f;
                    deltaG = (targetPose.rotZ - currentPose.rotZ) / 6.0f;
                    moveStep = 1;
                    if (!skip) {
                        return;
                    }
                }
                if (currentPose == null) {
                    currentPose = new Pose(targetPose);
                }
                deltaA = 0.0f;
                deltaB = 0.0f;
                deltaC = 0.0f;
                deltaD = 0.0f;
                deltaE = 0.0f;
                deltaF = 0.0f;
                deltaG = 0.0f;
                moveStep = 6;
                if (!skip) {
                    return;
                }
            }
            moveStep = 6;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * IntBuffer.wrap shares the given array, so later writes into it appear in the next upload
     * without calling this again. A null array raises an exception that is printed, and the
     * previous pixelData is returned unchanged.
     */
    public IntBuffer wrapPixels(int[] pixels) {
        try {
            pixelData = IntBuffer.wrap(pixels, 0, pixels.length);
            hasPixels = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pixelData;
    }

    /**
     * Same as wrapPixels without returning the buffer.
     */
    public void setPixels(int[] pixels) {
        try {
            pixelData = IntBuffer.wrap(pixels, 0, pixels.length);
            hasPixels = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void update() {}

    public void setState(boolean state) {}

    /**
     * Shows the session's plain name in MainFrame.nameDisplay when both a session and that display
     * exist.
     */
    private void publishName() {
        try {
            if (session != null && MainFrame.nameDisplay != null) {
                String name = session.getInfo().getName();
                MainFrame.nameDisplay.show(name);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void prepareReset() {}

    /**
     * While selected, the right-button press marks highlightSet, which the overlays draw.
     * Otherwise it marks pieceSet, which drawFrame draws. enabled asks the next draw to repaint
     * that icon.
     */
    @Override
    public void pressRightButton() {
        try {
            if (selected) {
                highlightSet.recording = true;
                highlightSet.enabled = true;
                if (GlTexture.created == 0) {
                    return;
                }
            }
            pieceSet.recording = true;
            pieceSet.enabled = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void releaseRightButton() {}

    /**
     * Clears the press and hover state of the unselected right icon before switching to selected
     * mode. It also clears active, so a move finishing in drawFrame does not call setEnabled2 at
     * its end.
     */
    public void select() {
        try {
            pieceSet.recording = false;
            pieceSet.sending = false;
            pieceSet.enabled = true;
            selected = true;
            active = false;
            // The callback runs only when not dragging. It calls hoverLeftButton(false) after
            // selected is set, so it clears the pieceSetAlt hover.
            if (!dragging) {
                onSelected();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears highlightSet, the selected right icon, and leaves selected mode.
     */
    public void deselect() {
        try {
            highlightSet.recording = false;
            highlightSet.sending = false;
            highlightSet.enabled = true;
            selected = false;
            if (!dragging) {
                onDeselected();
            }
            // Runs after selected is cleared, so the left hover being reset is that of cursorSet.
            hoverLeftButton(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ignored in legacy mode. A call that repeats the current hover state returns without marking
     * anything, so repeated mouse-move events cause no icon redraw. Leaving the button also
     * cancels a press.
     */
    @Override
    public void hoverRightButton(boolean hover) {
        try {
            if (!legacyMode) {
                if (selected) {
                    if (highlightSet.sending == hover) {
                        return;
                    }
                    highlightSet.sending = hover;
                    if (!hover) {
                        highlightSet.recording = false;
                    }
                    highlightSet.enabled = true;
                    if (GlTexture.created == 0) {
                        return;
                    }
                }
                if (pieceSet.sending != hover) {
                    pieceSet.sending = hover;
                    if (!hover) {
                        pieceSet.recording = false;
                    }
                    pieceSet.enabled = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears press and hover on the left icon of the current mode: overlaySet in overlay mode,
     * pieceSetAlt while selected, cursorSet otherwise. It then forwards to onLeftButtonReleased in
     * every mode.
     */
    @Override
    public void releaseLeftButton(GLCanvas canvas, Point point) {
        boolean skip = GlTexture.created != 0;
        try {
            reset: {
                if (!legacyMode) {
                    if (overlayMode) {
                        if (overlaySet == null) {
                            break reset;
                        }
                        overlaySet.recording = false;
                        overlaySet.sending = false;
                        overlaySet.enabled = true;
                        if (!skip) {
                            break reset;
                        }
                    }
                    if (selected) {
                        pieceSetAlt.recording = false;
                        pieceSetAlt.sending = false;
                        pieceSetAlt.enabled = true;
                        if (skip) {
                            cursorSet.recording = false;
                            cursorSet.sending = false;
                            cursorSet.enabled = true;
                        }
                    } else {
                        cursorSet.recording = false;
                        cursorSet.sending = false;
                        cursorSet.enabled = true;
                    }
                }
            }
            onLeftButtonReleased(canvas, point);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks the left icon of the current mode as pressed, using the same routing as
     * releaseLeftButton. In overlay mode with no overlaySet nothing is marked. Ignored in legacy
     * mode.
     */
    @Override
    public void pressLeftButton() {
        boolean skip = GlTexture.created != 0;
        try {
            if (!legacyMode) {
                if (overlayMode) {
                    if (overlaySet == null) {
                        return;
                    }
                    overlaySet.recording = true;
                    overlaySet.enabled = true;
                    if (!skip) {
                        return;
                    }
                }
                if (selected) {
                    pieceSetAlt.recording = true;
                    pieceSetAlt.enabled = true;
                    if (!skip) {
                        return;
                    }
                }
                cursorSet.recording = true;
                cursorSet.enabled = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Routes the hover state with the same rules as pressLeftButton and skips calls that repeat
     * the current state. Leaving the button clears a press on pieceSetAlt and cursorSet, but not
     * on overlaySet.
     */
    @Override
    public void hoverLeftButton(boolean hover) {
        boolean skip = GlTexture.created != 0;
        try {
            if (!legacyMode) {
                if (overlayMode) {
                    if (overlaySet == null || overlaySet.sending == hover) {
                        return;
                    }
                    overlaySet.sending = hover;
                    overlaySet.enabled = true;
                    if (!skip) {
                        return;
                    }
                }
                if (selected) {
                    if (pieceSetAlt.sending == hover) {
                        return;
                    }
                    pieceSetAlt.sending = hover;
                    if (!hover) {
                        pieceSetAlt.recording = false;
                    }
                    pieceSetAlt.enabled = true;
                    if (!skip) {
                        return;
                    }
                }
                if (cursorSet.sending != hover) {
                    cursorSet.sending = hover;
                    if (!hover) {
                        cursorSet.recording = false;
                    }
                    cursorSet.enabled = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * statusSet is created only in legacy mode, so these status handlers act only when the session
     * is extended.
     */
    @Override
    public void pressStatusButton() {
        try {
            if (session.isExtended()) {
                statusSet.recording = true;
                statusSet.enabled = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only a change of hover state marks the status icon for redraw, and leaving the button also
     * drops its pressed state.
     */
    @Override
    public void hoverStatusButton(boolean hover) {
        try {
            if (session.isExtended() && statusSet.sending != hover) {
                statusSet.sending = hover;
                if (!hover) {
                    statusSet.recording = false;
                }
                statusSet.enabled = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the status icon to idle and asks the next draw to repaint it.
     */
    public void resetStatusButton() {
        try {
            if (session.isExtended()) {
                statusSet.sending = false;
                statusSet.recording = false;
                statusSet.enabled = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void releaseStatusButton() {}

    /**
     * Publishes the name, then clears the left-button hover so the label icon shows idle.
     */
    public void showSessionName() {
        try {
            publishName();
            hoverLeftButton(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * active is read by drawFrame at the end of a move, where setEnabled2(true) is called when it
     * is set.
     */
    @Override
    public void deactivate() {
        try {
            active = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void activate() {
        try {
            active = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * onStart, onStop, onSelected, onDeselected and onFinish each only clear the hover of
     * whichever left icon set hoverLeftButton targets in the current mode.
     */
    public void onStart() {
        try {
            hoverLeftButton(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onStop() {
        try {
            hoverLeftButton(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onSelected() {
        try {
            hoverLeftButton(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onDeselected() {
        try {
            hoverLeftButton(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onFinish() {
        try {
            hoverLeftButton(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as the callbacks above, but exceptions are swallowed without printing.
     */
    public void onReset() {
        try {
            prepareReset();
            hoverLeftButton(false);
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    public boolean isLegacyMode() {
        return legacyMode;
    }

    /**
     * Unlike setWaiting, this does not rebuild the label. The new value is compared the next time
     * getPrimaryBuffer runs.
     */
    public void setPaused(boolean paused) {
        try {
            this.paused = paused;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * waiting is part of the label key, so the label is rebuilt at once and marked for upload.
     */
    public void setWaiting(boolean waiting) {
        try {
            this.waiting = waiting;
            refreshBuffer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ViewState getViewState() {
        return null;
    }

    /**
     * initialized gates every draw method. Clearing it, as a finished fade-out does, stops drawing
     * until it is set again.
     */
    public void setReady(boolean ready) {
        initialized = ready;
    }

    /**
     * Rebuilds activeBuffer for the current mode. Outside legacy mode, a selected renderer gets
     * the mask label when dragging, the tertiary label when hovered, or the secondary label
     * otherwise; an unselected one gets the primary label. In legacy mode a hovered renderer gets
     * loadBuffer and any other gets loadAltBuffer. bufferDirty is then set even when the cached
     * buffer came back.
     */
    private void refreshBuffer() {
        boolean skip = GlTexture.created != 0;
        try {
            update: {
                if (!legacyMode) {
                    if (selected) {
                        if (dragging) {
                            activeBuffer = getMaskBuffer();
                            if (!skip) {
                                break update;
                            }
                        }
                        if (hovered) {
                            activeBuffer = getTertiaryBuffer();
                            if (!skip) {
                                break update;
                            }
                        }
                        activeBuffer = getSecondaryBuffer();
                        if (!skip) {
                            break update;
                        }
                    }
                    activeBuffer = getPrimaryBuffer();
                    if (!skip) {
                        break update;
                    }
                }
                boolean flipped = session.isFlipped();
                if (hovered) {
                    activeBuffer = loadBuffer(flipped);
                    if (skip) {
                        activeBuffer = loadAltBuffer(flipped);
                    }
                } else {
                    activeBuffer = loadAltBuffer(flipped);
                }
            }
            bufferDirty = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLeftButtonReleased(GLCanvas canvas, Point point) {}

    /**
     * Disposes the shared details texture and keeps the reference. Exceptions are swallowed
     * silently.
     */
    public static void disposeOverlayTexture() {
        try {
            if (overlayTexture != null) {
                overlayTexture.dispose();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Returns null when there is no session or no session info, or when reading the name throws.
     */
    public String getName() {
        try {
            if (session == null || session.getInfo() == null) {
                return null;
            }
            return session.getInfo().getName();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * redraw makes the next draw repaint the icons. drawFrame and drawOverlayC also drop pixelData
     * on that frame and add the lock quad.
     */
    public void setLocked(boolean locked) {
        try {
            this.locked = locked;
            redraw = true;
        } catch (Exception ex) {
        }
    }

    /**
     * The border quad is added or left out on the next frame; redraw makes the icons repaint with
     * it.
     */
    public void setShowBorder(boolean showBorder) {
        try {
            this.showBorder = showBorder;
            redraw = true;
        } catch (Exception ex) {
        }
    }

    /**
     * frameDirty is set because switching details changes which quads drawFrame and drawOverlayA/B
     * draw, and the still frame is uploaded again on the next frame.
     */
    public void setShowDetails(boolean showDetails) {
        try {
            this.showDetails = showDetails;
            redraw = true;
            frameDirty = true;
        } catch (Exception ex) {
        }
    }

    /**
     * While the panel shows, the streamed image is not used. frameDirty lets the still frame
     * replace the last streamed image on the next frame.
     */
    public void setShowPanel(boolean showPanel) {
        try {
            this.showPanel = showPanel;
            redraw = true;
            frameDirty = true;
        } catch (Exception ex) {
        }
    }
}
