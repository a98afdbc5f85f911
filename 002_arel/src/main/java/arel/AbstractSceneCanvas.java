/*
 * Keeps one scene item's placement and shape. Translation, scale and a rotation quaternion are
 * combined into modelViewMatrix, and a large flag-driven choice then pushes one family of static
 * four-corner templates through that matrix into per-instance quad arrays. Subclasses and the
 * layers read those quads. Five CollisionVisitor layers are built in the constructor and a text
 * layer on demand; they take their textures from the same flags, are shown, hidden, sized and
 * picked as a group, and are disposed together by releaseLayers. Most methods read the global
 * Config2.mode and Config1.flag, and both steer nearly every branch.
 */
package arel;

import java.awt.Point;
import java.util.List;

import javax.media.opengl.GLCanvas;

/**
 * Subclasses supply the input and lifecycle callbacks declared abstract below, and the TEXTURE_
 * constants used without qualifier come from TextureIds. Most per-item flags are public fields, so
 * outside code can change them directly. Nothing here reacts to such a write until updateTransform
 * runs again for the corners, or updateLayerStates for the textures.
 */
public abstract class AbstractSceneCanvas implements TextureIds {
    /**
     * Sixteen floats with ones at indexes 0, 5, 10 and 15, which is the identity in a 4x4 layout
     * whether read by rows or by columns. The field is public, static and not final, and the array
     * is mutable, so one write through any reference changes it for every item.
     */
    public static float[] DEFAULT_MATRIX = {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
            1.0F};
    /**
     * When true, updateState skips both routes to applyCompactVertices: Config1.flag 3 or 4 with
     * pressed set, and the pressed fallback after the stateC switch. Compact corners therefore
     * appear only while this is false.
     */
    public boolean compact = false;
    public boolean dragging = false;
    /**
     * Corner count of every quad. Each template below holds exactly four corners, and every
     * allocation and copy loop runs up to this bound. It is static and not final, so raising it
     * would make the loops index past the four-element templates.
     */
    protected static int ARRAY_SIZE = 4;
    /**
     * Shared by all items even though it is final: only the reference is fixed and the vector
     * itself can change, which is why each constructor sets it back to (0, 0, 1). updateTransform
     * and applyTransform push it through their matrix into rotation.
     */
    protected static final Vector3 UP_AXIS = new Vector3(0.0F, 0.0F, 1.0F);
    /**
     * Offset that updateTransform writes into column 3 of translationMatrix. setTransform
     * overwrites it together with scale and rotationQuat, so there the placement is always
     * replaced as a whole.
     */
    protected Vector3 translation = new Vector3();
    /**
     * Diagonal of scaleMatrix. The default halves x and y and keeps z, so with no rotation or
     * translation a template corner at (0.5, 0.5) shrinks to (0.25, 0.25) before the projection
     * step.
     */
    protected Vector3 scale = new Vector3(0.5F, 0.5F, 1.0F);
    /**
     * An output, not an input. It receives UP_AXIS pushed through the finished matrix in
     * updateTransform and applyTransform, and release is called on it right after.
     */
    protected Vector3 rotation = new Vector3();
    /**
     * Rotation input for updateTransform. setTransform sets it to a turn about Vector3.UP by an
     * angle given in degrees.
     */
    protected Quaternion rotationQuat = new Quaternion();
    /**
     * Final matrix that every apply*Vertices method pushes template corners through.
     * updateTransform rebuilds it from identity on each call, so no earlier placement carries
     * over.
     */
    protected Matrix4 modelViewMatrix = new Matrix4();
    protected Matrix4 scaleMatrix = new Matrix4();
    protected Matrix4 rotationMatrix = new Matrix4();
    protected Matrix4 translationMatrix = new Matrix4();
    /**
     * Scratch product shared by updateTransform and applyTransform. Both overwrite it, so neither
     * can rely on its contents after the other has run.
     */
    protected Matrix4 tempMatrix = new Matrix4();
    /**
     * Null until the constructor builds it. initLayers writes its upper three rows, so that step
     * has to follow, and every transform multiplies by it last.
     */
    protected Matrix4 projectionMatrix = null;
    /**
     * Per-item destination quads, one Vector3 per corner, filled in place by the apply*Vertices
     * methods. Which are allocated depends on editable: an editable item gets handleQuad and
     * leaves leftIconQuad and rightIconQuad null, and a non-editable item gets the reverse. When a
     * layout method does not write a slot, the corners from the previous layout stay there.
     */
    protected Vector3[] outlineQuad = null;
    protected Vector3[] bodyQuad = null;
    protected Vector3[] titleQuad = null;
    protected Vector3[] baseQuad = null;
    protected Vector3[] edgeQuad = null;
    protected Vector3[] altQuad = null;
    protected Vector3[] leftIconQuad = null;
    protected Vector3[] rightIconQuad = null;
    protected Vector3[] leftMarkerQuad = null;
    protected Vector3[] rightMarkerQuad = null;
    protected Vector3[] badgeQuad = null;
    protected Vector3[] footerQuad = null;
    protected Vector3[] handleQuad = null;
    protected Vector3[] detailQuad = null;
    /**
     * Second set of destination quads, used only by applyVertices. They stay null until its first
     * call, which allocates them through initMarkerArrays.
     */
    protected Vector3[] largeOutlineQuad = null;
    protected Vector3[] largeBodyQuad = null;
    protected Vector3[] largeTitleQuad = null;
    protected Vector3[] largeBaseQuad = null;
    protected Vector3[] largeEdgeQuad = null;
    protected Vector3[] largeAltQuad = null;
    protected Vector3[] largeIconQuad = null;
    protected Vector3[] largeFooterQuad = null;
    protected int quadCount = 0;
    /**
     * Hit and draw layers, each given this item and its own listener in initLayers.
     * backgroundLayer and indicatorLayer are built whatever editable is. overlayLayer and
     * contentLayer exist only for a non-editable item, and handleLayer only for an editable one
     * with handles enabled. textLayer appears only after setTextLayerBounds.
     */
    public CollisionVisitor backgroundLayer = null;
    public CollisionVisitor contentLayer = null;
    public CollisionVisitor overlayLayer = null;
    public CollisionVisitor handleLayer = null;
    public CollisionVisitor indicatorLayer = null;
    public CollisionVisitor textLayer = null;
    /**
     * Gate for both pick methods: addPointer and collectHits return at once while it is false.
     * setVisible writes it after it has updated the layers.
     */
    protected boolean visible = false;
    public boolean attached = false;
    public boolean cached = false;
    /**
     * Both pick methods return at once while this is true, so with the default value no picking
     * happens until something clears it.
     */
    public boolean sceneReady = true;
    /**
     * Volatile, so a write from another thread is seen by the next read. It selects the busy
     * textures and layouts and decides whether badge corners are written.
     */
    public volatile boolean busy = false;
    public byte stateA = 0;
    /**
     * Only the value 1 counts. With it, updateLayerStates and updateState choose the active, busy
     * or wide-active variants; any other value gives the plain ones.
     */
    public byte stateB = 0;
    /**
     * Case selector for the texture switch, which handles 0 to 4, and the layout switch, which
     * handles 0, 1, 2, 4 and 7. Any other value leaves the textures unchanged, and it sends
     * updateState on to its pressed, hidden and frame checks. hasFlagSet reports whether it is
     * exactly 1.
     */
    public byte stateC = 0;
    protected boolean flagged = false;
    protected boolean armed = false;
    /**
     * Checked ahead of most other state. It sends textures to the hidden set, and layouts that the
     * stateC switch did not claim to the panel families.
     */
    protected boolean hidden = false;
    protected boolean selected = false;
    /**
     * A locked item adds the indicator layer to picking and visibility. With busy also set, it
     * gets indicator bounds in setLayout. In the hidden layouts it selects the locked panel
     * corners.
     */
    public boolean locked = false;
    /**
     * Read only for editable items. Without it no handle layer is built, and handle picking,
     * visibility and bounds are skipped.
     */
    protected boolean handlesEnabled = true;
    /**
     * Set by the constructor for editable items. In updateState it sends an unhidden item, once no
     * earlier case applied, to the mini layouts. While busy, it keeps the content layer out of
     * both pick methods.
     */
    public boolean showsFrame = false;
    /**
     * With showsFrame set and busy clear, it selects the mini overlay layout. In addPointer with
     * isHandled, it also skips the early background pick for a busy item without showsFrame.
     */
    public boolean showsOverlay = false;
    public boolean editable = false;
    /**
     * In addPointer, a pressed item tests only the background layer. In collectHits it skips the
     * bounds test and the overlay and content picks. In updateState it leads to the compact
     * corners when compact is false.
     */
    public boolean pressed = false;
    /**
     * A hovered item skips collectHits' bounds test. When no other layer was hit, its text layer
     * is also picked.
     */
    public boolean hovered = false;
    public boolean dirty = false;
    /**
     * The corners the layers' pick rays are tested against: the item's outline quad, as the
     * current layout left it.
     */
    public Vector3[] vertices = null;
    /**
     * Set to keep the pick rays off layers: the handle layer (collisionDisabled), the content and
     * overlay layers (skipIntersection) and the text layer (collisionsSuspended).
     */
    public boolean collisionDisabled = false;
    public boolean skipIntersection = false;
    public boolean collisionsSuspended = false;
    /**
     * hoverTracked: the item follows the pointer with a hover look; hoverActive: it shows that look
     * now. DrawingController calls onHoverLost when the pointer has left every item.
     */
    public boolean hoverTracked = false;
    public boolean hoverActive = false;
    /**
     * Last box from setLayout. collectHits treats originX and originY as the centre of a viewWidth
     * by viewHeight box, and the marker methods scale by viewWidth over the background's base
     * width. All four are 0 until setLayout runs.
     */
    private int viewWidth;
    private int viewHeight;
    private int originX;
    private int originY;
    protected IconFactory iconFactory;
    /**
     * Texture regions whose width, height and offsets size the content, overlay and handle layers
     * in setLayout and the update*Bounds methods. When one is null, those methods skip placing its
     * layer.
     */
    protected TextureAtlas leftMarker;
    protected TextureAtlas rightMarker;
    protected TextureAtlas centerMarker;
    /**
     * Static corner templates in item-local units, grouped by layout family. Most list their
     * corners as top-left, bottom-left, bottom-right, top-right, the order that TRIANGLE_INDICES
     * splits into two triangles. This class passes them only as the source argument of
     * transformPoint, but they are mutable and shared by every item.
     */
    private static Vector3[] mediumOutline = {new Vector3(-0.5F, 0.5F, 0.0F), new Vector3(-0.5F, -0.5F, 0.0F), new Vector3(0.5F, -0.5F, 0.0F),
            new Vector3(0.5F, 0.5F, 0.0F)};
    /**
     * Normal family. The outline is a unit square centred on the origin, the title, body and badge
     * regions lie inside it, and the base, edge and alt frames reach past it. The alt frame spans
     * x from -1.004 to 1.001, about twice the outline's width.
     */
    private static Vector3[] normalOutline = {new Vector3(-0.5F, 0.5F, 0.0F), new Vector3(-0.5F, -0.5F, 0.0F), new Vector3(0.5F, -0.5F, 0.0F),
            new Vector3(0.5F, 0.5F, 0.0F)};
    private static Vector3[] normalTitle = {new Vector3(-0.5F, 0.375F, 0.0F), new Vector3(-0.5F, 0.24F, 0.0F), new Vector3(0.5F, 0.24F, 0.0F),
            new Vector3(0.5F, 0.375F, 0.0F)};
    private static Vector3[] normalBody = {new Vector3(-0.35F, 0.305F, 0.0F), new Vector3(-0.35F, -0.34F, 0.0F),
            new Vector3(0.35F, -0.34F, 0.0F), new Vector3(0.35F, 0.305F, 0.0F)};
    private static Vector3[] normalBase = {new Vector3(-0.502F, 0.46F, 0.0F), new Vector3(-0.502F, -0.5415F, 0.0F),
            new Vector3(0.495F, -0.5415F, 0.0F), new Vector3(0.495F, 0.46F, 0.0F)};
    private static Vector3[] normalEdge = {new Vector3(-0.55F, 0.56F, 0.0F), new Vector3(-0.55F, -0.645F, 0.0F),
            new Vector3(0.55F, -0.645F, 0.0F), new Vector3(0.55F, 0.56F, 0.0F)};
    private static Vector3[] normalAlt = {new Vector3(-1.004F, 0.955F, 0.0F), new Vector3(-1.004F, -1.037F, 0.0F),
            new Vector3(1.001F, -1.037F, 0.0F), new Vector3(1.001F, 0.955F, 0.0F)};
    /**
     * These icons sit in the title strip near the body's ends. normalLeftIcon spans x from -0.339
     * to -0.2962 and normalRightIcon from 0.295 to 0.345, against the body's x range of -0.35 to
     * 0.35.
     */
    private static Vector3[] normalLeftIcon = {new Vector3(-0.339F, 0.2935F, 0.0F), new Vector3(-0.339F, 0.239F, 0.0F),
            new Vector3(-0.2962F, 0.239F, 0.0F), new Vector3(-0.2962F, 0.2935F, 0.0F)};
    private static Vector3[] normalRightIcon = {new Vector3(0.295F, 0.2935F, 0.0F), new Vector3(0.295F, 0.239F, 0.0F),
            new Vector3(0.345F, 0.239F, 0.0F), new Vector3(0.345F, 0.2935F, 0.0F)};
    private static Vector3[] normalLeftMarker = {new Vector3(-0.34F, 0.235F, 0.0F), new Vector3(-0.34F, 0.165F, 0.0F),
            new Vector3(-0.27F, 0.165F, 0.0F), new Vector3(-0.27F, 0.235F, 0.0F)};
    private static Vector3[] normalRightMarker = {new Vector3(0.27F, 0.235F, 0.0F), new Vector3(0.27F, 0.165F, 0.0F), new Vector3(0.34F, 0.165F, 0.0F),
            new Vector3(0.34F, 0.235F, 0.0F)};
    private static Vector3[] normalBadge = {new Vector3(0.2F, -0.18F, 0.0F), new Vector3(0.2F, -0.32F, 0.0F), new Vector3(0.34F, -0.32F, 0.0F),
            new Vector3(0.34F, -0.18F, 0.0F)};
    private static Vector3[] normalFooter = {new Vector3(-0.5F, -0.13F, 0.0F), new Vector3(-0.5F, -0.38F, 0.0F), new Vector3(0.5F, -0.38F, 0.0F),
            new Vector3(0.5F, -0.13F, 0.0F)};
    /**
     * Wide family, used by applyEdgeVertices. wideOutline and wideBody are both the full unit
     * square, and wideRightMarker repeats normalRightMarker corner for corner.
     */
    private static Vector3[] wideOutline = {new Vector3(-0.5F, 0.5F, 0.0F), new Vector3(-0.5F, -0.5F, 0.0F), new Vector3(0.5F, -0.5F, 0.0F),
            new Vector3(0.5F, 0.5F, 0.0F)};
    private static Vector3[] wideEdge = {new Vector3(-0.5F, 0.49F, 0.0F), new Vector3(-0.5F, -0.52F, 0.0F), new Vector3(0.5F, -0.52F, 0.0F),
            new Vector3(0.5F, 0.49F, 0.0F)};
    private static Vector3[] wideTitle = {new Vector3(-0.5F, 0.29F, 0.0F), new Vector3(-0.5F, 0.218F, 0.0F), new Vector3(0.5F, 0.218F, 0.0F),
            new Vector3(0.5F, 0.29F, 0.0F)};
    private static Vector3[] wideBody = {new Vector3(-0.5F, 0.5F, 0.0F), new Vector3(-0.5F, -0.5F, 0.0F), new Vector3(0.5F, -0.5F, 0.0F),
            new Vector3(0.5F, 0.5F, 0.0F)};
    private static Vector3[] wideLeftIcon = {new Vector3(-0.339F, 0.2935F, 0.0F), new Vector3(-0.339F, 0.2391F, 0.0F),
            new Vector3(-0.2962F, 0.2391F, 0.0F), new Vector3(-0.2962F, 0.2935F, 0.0F)};
    private static Vector3[] wideRightIcon = {new Vector3(0.29F, 0.293F, 0.0F), new Vector3(0.29F, 0.239F, 0.0F),
            new Vector3(0.316F, 0.239F, 0.0F), new Vector3(0.316F, 0.293F, 0.0F)};
    private static Vector3[] wideLeftMarker = {new Vector3(-0.31F, 0.215F, 0.0F), new Vector3(-0.31F, 0.133F, 0.0F),
            new Vector3(-0.23F, 0.133F, 0.0F), new Vector3(-0.23F, 0.215F, 0.0F)};
    private static Vector3[] wideRightMarker = {new Vector3(0.27F, 0.235F, 0.0F), new Vector3(0.27F, 0.165F, 0.0F), new Vector3(0.34F, 0.165F, 0.0F),
            new Vector3(0.34F, 0.235F, 0.0F)};
    /**
     * Corners for applyBaseVertices. wideActiveLeftMarker runs from x -0.125 to -0.165, right to
     * left, so its corner indexes are mirrored against most other templates.
     */
    private static Vector3[] wideActiveEdge = {new Vector3(-0.285F, 0.29F, 0.0F), new Vector3(-0.285F, -0.325F, 0.0F),
            new Vector3(0.285F, -0.325F, 0.0F), new Vector3(0.285F, 0.29F, 0.0F)};
    private static Vector3[] wideFooter = {new Vector3(-0.5F, -0.13F, 0.0F), new Vector3(-0.5F, -0.255F, 0.0F),
            new Vector3(0.5F, -0.255F, 0.0F), new Vector3(0.5F, -0.13F, 0.0F)};
    private static Vector3[] wideActiveOutline = {new Vector3(-0.175F, 0.128F, 0.0F), new Vector3(-0.175F, -0.156F, 0.0F),
            new Vector3(0.175F, -0.156F, 0.0F), new Vector3(0.175F, 0.128F, 0.0F)};
    private static Vector3[] wideActiveTitle = {new Vector3(-0.5F, 0.25F, 0.0F), new Vector3(-0.5F, 0.12F, 0.0F), new Vector3(0.5F, 0.12F, 0.0F),
            new Vector3(0.5F, 0.25F, 0.0F)};
    private static Vector3[] wideActiveBody = {new Vector3(-0.5F, 0.5F, 0.0F), new Vector3(-0.5F, -0.5F, 0.0F), new Vector3(0.5F, -0.5F, 0.0F),
            new Vector3(0.5F, 0.5F, 0.0F)};
    private static Vector3[] wideActiveLeftMarker = {new Vector3(-0.125F, 0.115F, 0.0F), new Vector3(-0.125F, 0.075F, 0.0F),
            new Vector3(-0.165F, 0.075F, 0.0F), new Vector3(-0.165F, 0.115F, 0.0F)};
    private static Vector3[] wideActiveFooter = {new Vector3(-0.31F, -0.05F, 0.0F), new Vector3(-0.31F, -0.205F, 0.0F),
            new Vector3(0.31F, -0.205F, 0.0F), new Vector3(0.31F, -0.05F, 0.0F)};
    /**
     * Mini family, used by the hover layout. The outline is 0.47 wide and 0.265 tall. miniLeftIcon
     * and miniRightIcon list their lower edge first, at y 0.058, and their upper edge at 0.11
     * second, so their corner order is turned upside down compared with the outline.
     */
    private static Vector3[] miniOutline = {new Vector3(-0.235F, 0.1325F, 0.0F), new Vector3(-0.235F, -0.1325F, 0.0F),
            new Vector3(0.235F, -0.1325F, 0.0F), new Vector3(0.235F, 0.1325F, 0.0F)};
    private static Vector3[] miniBody = {new Vector3(-0.185F, 0.1175F, 0.0F), new Vector3(-0.185F, -0.111F, 0.0F),
            new Vector3(0.185F, -0.111F, 0.0F), new Vector3(0.185F, 0.1175F, 0.0F)};
    private static Vector3[] miniBase = {new Vector3(-0.135F, 0.1F, 0.0F), new Vector3(-0.135F, -0.16F, 0.0F),
            new Vector3(0.135F, -0.16F, 0.0F), new Vector3(0.135F, 0.1F, 0.0F)};
    private static Vector3[] miniEdge = {new Vector3(-0.155F, 0.125F, 0.0F), new Vector3(-0.155F, -0.18F, 0.0F),
            new Vector3(0.155F, -0.18F, 0.0F), new Vector3(0.155F, 0.125F, 0.0F)};
    private static Vector3[] miniTitle = {new Vector3(-0.235F, 0.122F, 0.0F), new Vector3(-0.235F, 0.062F, 0.0F),
            new Vector3(0.235F, 0.062F, 0.0F), new Vector3(0.235F, 0.122F, 0.0F)};
    private static Vector3[] miniFooter = {new Vector3(-0.235F, 0.04F, 0.0F), new Vector3(-0.235F, -0.11F, 0.0F),
            new Vector3(0.235F, -0.11F, 0.0F), new Vector3(0.235F, 0.04F, 0.0F)};
    private static Vector3[] miniLeftIcon = {new Vector3(-0.18F, 0.058F, 0.0F), new Vector3(-0.18F, 0.11F, 0.0F),
            new Vector3(-0.122F, 0.11F, 0.0F), new Vector3(-0.122F, 0.058F, 0.0F)};
    private static Vector3[] miniRightIcon = {new Vector3(0.122F, 0.058F, 0.0F), new Vector3(0.122F, 0.11F, 0.0F), new Vector3(0.18F, 0.11F, 0.0F),
            new Vector3(0.18F, 0.058F, 0.0F)};
    private static Vector3[] miniLeftMarker = {new Vector3(-0.18F, 0.04F, 0.0F), new Vector3(-0.18F, -0.025F, 0.0F),
            new Vector3(-0.115F, -0.025F, 0.0F), new Vector3(-0.115F, 0.04F, 0.0F)};
    private static Vector3[] miniRightMarker = {new Vector3(0.115F, 0.04F, 0.0F), new Vector3(0.115F, -0.025F, 0.0F),
            new Vector3(0.18F, -0.025F, 0.0F), new Vector3(0.18F, 0.04F, 0.0F)};
    /**
     * Busy variant of the mini family, used by applyResetVertices. Its outline is 0.25 wide
     * instead of miniOutline's 0.47.
     */
    private static Vector3[] miniBusyOutline = {new Vector3(-0.125F, 0.1425F, 0.0F), new Vector3(-0.125F, -0.1225F, 0.0F),
            new Vector3(0.125F, -0.1225F, 0.0F), new Vector3(0.125F, 0.1425F, 0.0F)};
    private static Vector3[] miniBusyTitle = {new Vector3(-0.125F, 0.142F, 0.0F), new Vector3(-0.125F, 0.084F, 0.0F),
            new Vector3(0.125F, 0.084F, 0.0F), new Vector3(0.125F, 0.142F, 0.0F)};
    private static Vector3[] miniBusyBody = {new Vector3(-0.125F, 0.14F, 0.0F), new Vector3(-0.125F, -0.12F, 0.0F),
            new Vector3(0.125F, -0.12F, 0.0F), new Vector3(0.125F, 0.14F, 0.0F)};
    private static Vector3[] miniBusyEdge = {new Vector3(-0.167F, 0.175F, 0.0F), new Vector3(-0.167F, -0.207F, 0.0F),
            new Vector3(0.161F, -0.207F, 0.0F), new Vector3(0.161F, 0.175F, 0.0F)};
    private static Vector3[] miniBusyBase = {new Vector3(-0.155F, 0.14F, 0.0F), new Vector3(-0.155F, -0.18F, 0.0F),
            new Vector3(0.155F, -0.18F, 0.0F), new Vector3(0.155F, 0.14F, 0.0F)};
    private static Vector3[] miniBusyBadge = {new Vector3(-0.01F, -0.0F, 0.0F), new Vector3(-0.01F, -0.11F, 0.0F), new Vector3(0.1F, -0.11F, 0.0F),
            new Vector3(0.1F, -0.0F, 0.0F)};
    private static Vector3[] miniBusyRightIcon = {new Vector3(0.055F, 0.065F, 0.0F), new Vector3(0.055F, 0.115F, 0.0F),
            new Vector3(0.115F, 0.115F, 0.0F), new Vector3(0.115F, 0.065F, 0.0F)};
    private static Vector3[] miniBusyLeftMarker = {new Vector3(-0.11F, 0.07F, 0.0F), new Vector3(-0.11F, 0.01F, 0.0F),
            new Vector3(-0.045F, 0.01F, 0.0F), new Vector3(-0.045F, 0.07F, 0.0F)};
    private static Vector3[] miniBusyRightMarker = {new Vector3(0.045F, 0.07F, 0.0F), new Vector3(0.045F, 0.01F, 0.0F), new Vector3(0.11F, 0.01F, 0.0F),
            new Vector3(0.11F, 0.07F, 0.0F)};
    /**
     * Overlay variant, used by applyAltVertices. That method combines these title, body, footer,
     * icon and marker corners with the plain mini outline, base, edge and alt.
     */
    private static Vector3[] miniOverlayTitle = {new Vector3(-0.22F, 0.124F, 0.0F), new Vector3(-0.22F, 0.06F, 0.0F), new Vector3(0.22F, 0.06F, 0.0F),
            new Vector3(0.22F, 0.124F, 0.0F)};
    private static Vector3[] miniOverlayFooter = {new Vector3(-0.2F, 0.04F, 0.0F), new Vector3(-0.2F, -0.11F, 0.0F), new Vector3(0.2F, -0.11F, 0.0F),
            new Vector3(0.2F, 0.04F, 0.0F)};
    private static Vector3[] miniOverlayBody = {new Vector3(-0.16F, 0.1175F, 0.0F), new Vector3(-0.16F, -0.111F, 0.0F),
            new Vector3(0.16F, -0.111F, 0.0F), new Vector3(0.16F, 0.1175F, 0.0F)};
    private static Vector3[] miniOverlayLeftIcon = {new Vector3(-0.13F, 0.06F, 0.0F), new Vector3(-0.13F, 0.12F, 0.0F), new Vector3(-0.08F, 0.12F, 0.0F),
            new Vector3(-0.08F, 0.06F, 0.0F)};
    private static Vector3[] miniOverlayRightIcon = {new Vector3(0.08F, 0.06F, 0.0F), new Vector3(0.08F, 0.12F, 0.0F), new Vector3(0.13F, 0.12F, 0.0F),
            new Vector3(0.13F, 0.06F, 0.0F)};
    private static Vector3[] miniOverlayLeftMarker = {new Vector3(-0.11F, 0.04F, 0.0F), new Vector3(-0.11F, -0.025F, 0.0F),
            new Vector3(-0.045F, -0.025F, 0.0F), new Vector3(-0.045F, 0.04F, 0.0F)};
    private static Vector3[] miniOverlayRightMarker = {new Vector3(0.045F, 0.04F, 0.0F), new Vector3(0.045F, -0.025F, 0.0F),
            new Vector3(0.11F, -0.025F, 0.0F), new Vector3(0.11F, 0.04F, 0.0F)};
    /**
     * Medium corners for applyDefaultVertices. That method also uses mediumOutline near the top of
     * the list and mediumAlt further down, and mediumAlt repeats mediumBase's corners.
     */
    private static Vector3[] mediumBase = {new Vector3(-0.28F, 0.22F, 0.0F), new Vector3(-0.28F, -0.32F, 0.0F),
            new Vector3(0.28F, -0.32F, 0.0F), new Vector3(0.28F, 0.22F, 0.0F)};
    private static Vector3[] mediumTitle = {new Vector3(-0.5F, 0.225F, 0.0F), new Vector3(-0.5F, 0.1F, 0.0F), new Vector3(0.5F, 0.1F, 0.0F),
            new Vector3(0.5F, 0.225F, 0.0F)};
    private static Vector3[] mediumFooter = {new Vector3(-0.5F, 0.085F, 0.0F), new Vector3(-0.5F, -0.165F, 0.0F),
            new Vector3(0.5F, -0.165F, 0.0F), new Vector3(0.5F, 0.085F, 0.0F)};
    private static Vector3[] mediumLeftMarker = {new Vector3(-0.295F, 0.115F, 0.0F), new Vector3(-0.295F, -0.025F, 0.0F),
            new Vector3(-0.155F, -0.025F, 0.0F), new Vector3(-0.155F, 0.115F, 0.0F)};
    private static Vector3[] mediumRightMarker = {new Vector3(0.045F, 0.115F, 0.0F), new Vector3(0.045F, -0.025F, 0.0F),
            new Vector3(0.11F, -0.025F, 0.0F), new Vector3(0.11F, 0.115F, 0.0F)};
    /**
     * Busy medium family, used by applyFrameVertices. mediumBusyBody is the full unit square,
     * while the outline is only 0.645 wide.
     */
    private static Vector3[] mediumBusyOutline = {new Vector3(-0.325F, 0.26F, 0.0F), new Vector3(-0.325F, -0.37F, 0.0F),
            new Vector3(0.32F, -0.37F, 0.0F), new Vector3(0.32F, 0.26F, 0.0F)};
    private static Vector3[] mediumBusyBody = {new Vector3(-0.5F, 0.5F, 0.0F), new Vector3(-0.5F, -0.5F, 0.0F), new Vector3(0.5F, -0.5F, 0.0F),
            new Vector3(0.5F, 0.5F, 0.0F)};
    private static Vector3[] mediumBusyTitle = {new Vector3(-0.5F, 0.26F, 0.0F), new Vector3(-0.5F, 0.135F, 0.0F), new Vector3(0.5F, 0.135F, 0.0F),
            new Vector3(0.5F, 0.26F, 0.0F)};
    private static Vector3[] mediumBusyLeftMarker = {new Vector3(-0.22F, 0.115F, 0.0F), new Vector3(-0.22F, -0.025F, 0.0F),
            new Vector3(-0.08F, -0.025F, 0.0F), new Vector3(-0.08F, 0.115F, 0.0F)};
    private static Vector3[] mediumBusyBadge = {new Vector3(-0.02F, 0.0F, 0.0F), new Vector3(-0.02F, -0.24F, 0.0F), new Vector3(0.22F, -0.24F, 0.0F),
            new Vector3(0.22F, 0.0F, 0.0F)};
    private static Vector3[] mediumBusyRightMarker = {new Vector3(0.07F, 0.115F, 0.0F), new Vector3(0.07F, -0.025F, 0.0F),
            new Vector3(0.21F, -0.025F, 0.0F), new Vector3(0.21F, 0.115F, 0.0F)};
    private static Vector3[] mediumBusyBase = {new Vector3(-0.3F, 0.26F, 0.0F), new Vector3(-0.3F, -0.37F, 0.0F), new Vector3(0.3F, -0.37F, 0.0F),
            new Vector3(0.3F, 0.26F, 0.0F)};
    private static Vector3[] mediumBusyEdge = {new Vector3(-0.345F, 0.315F, 0.0F), new Vector3(-0.345F, -0.43F, 0.0F),
            new Vector3(0.345F, -0.43F, 0.0F), new Vector3(0.345F, 0.315F, 0.0F)};
    /**
     * Thin strip, 1 wide and 0.125 tall. The stateC 7 case of updateState writes it into
     * outlineQuad alone when Config1.flag is 1, and every other quad keeps its earlier corners.
     */
    private static Vector3[] collapsedOutline = {new Vector3(-0.5F, 0.0625F, 0.0F), new Vector3(-0.5F, -0.0625F, 0.0F),
            new Vector3(0.5F, -0.0625F, 0.0F), new Vector3(0.5F, 0.0625F, 0.0F)};
    /**
     * Handle corners for editable items in the hover and alt layouts. Both templates list their
     * lower edge first.
     */
    private static Vector3[] miniHandle = {new Vector3(0.05F, -0.1F, 0.0F), new Vector3(0.05F, -0.02F, 0.0F), new Vector3(0.16F, -0.02F, 0.0F),
            new Vector3(0.16F, -0.1F, 0.0F)};
    private static Vector3[] miniOverlayHandle = {new Vector3(0.01F, -0.1F, 0.0F), new Vector3(0.01F, -0.02F, 0.0F), new Vector3(0.12F, -0.02F, 0.0F),
            new Vector3(0.12F, -0.1F, 0.0F)};
    /**
     * Panel family for hidden items that are neither locked nor selected (applyPressVertices).
     * panelRightMarker starts at the outer x of 0.255, so its corners mirror panelLeftMarker's and
     * run right to left.
     */
    private static Vector3[] panelOutline = {new Vector3(-0.47F, 0.468F, 0.0F), new Vector3(-0.47F, -0.468F, 0.0F),
            new Vector3(0.47F, -0.468F, 0.0F), new Vector3(0.47F, 0.468F, 0.0F)};
    private static Vector3[] panelTitle = {new Vector3(-0.47F, 0.265F, 0.0F), new Vector3(-0.47F, 0.195F, 0.0F),
            new Vector3(0.47F, 0.195F, 0.0F), new Vector3(0.47F, 0.265F, 0.0F)};
    private static Vector3[] panelBody = {new Vector3(-0.26F, 0.24F, 0.0F), new Vector3(-0.26F, -0.24F, 0.0F),
            new Vector3(0.26F, -0.24F, 0.0F), new Vector3(0.26F, 0.24F, 0.0F)};
    private static Vector3[] panelBase = {new Vector3(-0.378F, 0.345F, 0.0F), new Vector3(-0.378F, -0.4F, 0.0F),
            new Vector3(0.378F, -0.4F, 0.0F), new Vector3(0.378F, 0.345F, 0.0F)};
    private static Vector3[] panelEdge = {new Vector3(-0.416F, 0.42F, 0.0F), new Vector3(-0.416F, -0.475F, 0.0F),
            new Vector3(0.416F, -0.475F, 0.0F), new Vector3(0.416F, 0.42F, 0.0F)};
    private static Vector3[] panelBadge = {new Vector3(0.133F, -0.113F, 0.0F), new Vector3(0.133F, -0.235F, 0.0F),
            new Vector3(0.255F, -0.235F, 0.0F), new Vector3(0.255F, -0.113F, 0.0F)};
    private static Vector3[] panelLeftIcon = {new Vector3(-0.27F, 0.2F, 0.0F), new Vector3(-0.27F, 0.25F, 0.0F), new Vector3(-0.22F, 0.25F, 0.0F),
            new Vector3(-0.22F, 0.2F, 0.0F)};
    private static Vector3[] panelLeftMarker = {new Vector3(-0.255F, 0.18F, 0.0F), new Vector3(-0.255F, 0.08F, 0.0F),
            new Vector3(-0.155F, 0.08F, 0.0F), new Vector3(-0.155F, 0.18F, 0.0F)};
    private static Vector3[] panelRightMarker = {new Vector3(0.255F, 0.18F, 0.0F), new Vector3(0.255F, 0.08F, 0.0F), new Vector3(0.155F, 0.08F, 0.0F),
            new Vector3(0.155F, 0.18F, 0.0F)};
    private static Vector3[] panelAlt = {new Vector3(-0.757F, 0.718F, 0.0F), new Vector3(-0.757F, -0.775F, 0.0F),
            new Vector3(0.757F, -0.775F, 0.0F), new Vector3(0.757F, 0.718F, 0.0F)};
    private static Vector3[] panelHandle = {new Vector3(0.05F, -0.04F, 0.0F), new Vector3(0.05F, 0.04F, 0.0F), new Vector3(0.16F, 0.04F, 0.0F),
            new Vector3(0.16F, -0.04F, 0.0F)};
    private static Vector3[] panelFooter = {new Vector3(-0.47F, -0.04F, 0.0F), new Vector3(-0.47F, -0.28F, 0.0F),
            new Vector3(0.47F, -0.28F, 0.0F), new Vector3(0.47F, -0.04F, 0.0F)};
    /**
     * Selected panel family for hidden, unlocked, selected items (applyDragVertices). Its outline
     * is 0.6 square, smaller than the panel outline of 0.94 by 0.936.
     */
    private static Vector3[] selectedPanelOutline = {new Vector3(-0.3F, 0.3F, 0.0F), new Vector3(-0.3F, -0.3F, 0.0F), new Vector3(0.3F, -0.3F, 0.0F),
            new Vector3(0.3F, 0.3F, 0.0F)};
    private static Vector3[] selectedPanelTitle = {new Vector3(-0.3F, 0.215F, 0.0F), new Vector3(-0.3F, 0.15F, 0.0F), new Vector3(0.3F, 0.15F, 0.0F),
            new Vector3(0.3F, 0.215F, 0.0F)};
    private static Vector3[] selectedPanelBody = {new Vector3(-0.283F, 0.19F, 0.0F), new Vector3(-0.282F, -0.19F, 0.0F),
            new Vector3(0.283F, -0.19F, 0.0F), new Vector3(0.283F, 0.19F, 0.0F)};
    private static Vector3[] selectedPanelBase = {new Vector3(-0.295F, 0.268F, 0.0F), new Vector3(-0.295F, -0.318F, 0.0F),
            new Vector3(0.295F, -0.318F, 0.0F), new Vector3(0.295F, 0.268F, 0.0F)};
    private static Vector3[] selectedPanelAlt = {new Vector3(-0.5855F, 0.56F, 0.0F), new Vector3(-0.5855F, -0.61F, 0.0F),
            new Vector3(0.5855F, -0.61F, 0.0F), new Vector3(0.5855F, 0.56F, 0.0F)};
    private static Vector3[] selectedPanelEdge = {new Vector3(-0.3258F, 0.32F, 0.0F), new Vector3(-0.3258F, -0.365F, 0.0F),
            new Vector3(0.3258F, -0.365F, 0.0F), new Vector3(0.3258F, 0.32F, 0.0F)};
    private static Vector3[] selectedPanelBadge = {new Vector3(0.083F, -0.073F, 0.0F), new Vector3(0.083F, -0.195F, 0.0F),
            new Vector3(0.205F, -0.195F, 0.0F), new Vector3(0.205F, -0.073F, 0.0F)};
    private static Vector3[] selectedPanelLeftIcon = {new Vector3(-0.27F, 0.145F, 0.0F), new Vector3(-0.27F, 0.19F, 0.0F),
            new Vector3(-0.22F, 0.19F, 0.0F), new Vector3(-0.22F, 0.145F, 0.0F)};
    private static Vector3[] selectedPanelLeftMarker = {new Vector3(-0.2F, 0.145F, 0.0F), new Vector3(-0.2F, 0.05F, 0.0F), new Vector3(-0.105F, 0.05F, 0.0F),
            new Vector3(-0.105F, 0.145F, 0.0F)};
    private static Vector3[] selectedPanelRightMarker = {new Vector3(0.2F, 0.145F, 0.0F), new Vector3(0.2F, 0.05F, 0.0F), new Vector3(0.105F, 0.05F, 0.0F),
            new Vector3(0.105F, 0.145F, 0.0F)};
    private static Vector3[] selectedPanelHandle = {new Vector3(0.05F, -0.08F, 0.0F), new Vector3(0.05F, 0.0F, 0.0F), new Vector3(0.16F, 0.0F, 0.0F),
            new Vector3(0.16F, -0.08F, 0.0F)};
    private static Vector3[] selectedPanelFooter = {new Vector3(-0.3F, 0.0F, 0.0F), new Vector3(-0.3F, -0.24F, 0.0F), new Vector3(0.3F, -0.24F, 0.0F),
            new Vector3(0.3F, 0.0F, 0.0F)};
    /**
     * Alt frames for the medium, mini and busy families. mediumAlt repeats mediumBase and miniAlt
     * repeats miniEdge corner for corner, while the two busy frames reach well beyond their
     * outlines.
     */
    private static Vector3[] mediumAlt = {new Vector3(-0.28F, 0.22F, 0.0F), new Vector3(-0.28F, -0.32F, 0.0F),
            new Vector3(0.28F, -0.32F, 0.0F), new Vector3(0.28F, 0.22F, 0.0F)};
    private static Vector3[] miniAlt = {new Vector3(-0.155F, 0.125F, 0.0F), new Vector3(-0.155F, -0.18F, 0.0F),
            new Vector3(0.155F, -0.18F, 0.0F), new Vector3(0.155F, 0.125F, 0.0F)};
    private static Vector3[] mediumBusyAlt = {new Vector3(-0.64F, 0.559F, 0.0F), new Vector3(-0.64F, -0.669F, 0.0F),
            new Vector3(0.64F, -0.669F, 0.0F), new Vector3(0.64F, 0.559F, 0.0F)};
    private static Vector3[] miniBusyAlt = {new Vector3(-0.303F, 0.301F, 0.0F), new Vector3(-0.303F, -0.338F, 0.0F),
            new Vector3(0.3F, -0.338F, 0.0F), new Vector3(0.3F, 0.301F, 0.0F)};
    /**
     * Locked panel family for hidden, locked, unselected items (applySelectVertices). It adds a
     * detail quad and has no base, edge or alt templates, so those quads and the shape fields keep
     * what the previous layout left.
     */
    private static Vector3[] lockedPanelOutline = {new Vector3(-0.47F, 0.253F, 0.0F), new Vector3(-0.47F, -0.253F, 0.0F),
            new Vector3(0.47F, -0.253F, 0.0F), new Vector3(0.47F, 0.253F, 0.0F)};
    private static Vector3[] lockedPanelTitle = {new Vector3(-0.47F, 0.14F, 0.0F), new Vector3(-0.47F, 0.07F, 0.0F),
            new Vector3(0.47F, 0.07F, 0.0F), new Vector3(0.47F, 0.14F, 0.0F)};
    private static Vector3[] lockedPanelBody = {new Vector3(-0.27F, 0.14F, 0.0F), new Vector3(-0.27F, -0.14F, 0.0F),
            new Vector3(0.27F, -0.14F, 0.0F), new Vector3(0.27F, 0.14F, 0.0F)};
    private static Vector3[] lockedPanelLeftIcon = {new Vector3(-0.16F, 0.11F, 0.0F), new Vector3(-0.16F, 0.16F, 0.0F), new Vector3(-0.13F, 0.16F, 0.0F),
            new Vector3(-0.13F, 0.11F, 0.0F)};
    private static Vector3[] lockedPanelRightMarker = {new Vector3(0.256F, 0.054F, 0.0F), new Vector3(0.256F, -0.026F, 0.0F),
            new Vector3(0.176F, -0.026F, 0.0F), new Vector3(0.175F, 0.054F, 0.0F)};
    private static Vector3[] lockedPanelFooter = {new Vector3(-0.245F, 0.1265F, 0.0F), new Vector3(-0.245F, -0.1265F, 0.0F),
            new Vector3(0.223F, -0.1265F, 0.0F), new Vector3(0.223F, 0.1265F, 0.0F)};
    private static Vector3[] lockedPanelDetail = {new Vector3(-0.1F, 0.015F, 0.0F), new Vector3(-0.1F, -0.065F, 0.0F),
            new Vector3(0.22F, -0.065F, 0.0F), new Vector3(0.22F, 0.015F, 0.0F)};
    /**
     * For hidden, locked and selected items (applyLabelVertices). selectedLockedPanelFooter
     * repeats selectedLockedPanelOutline's corners.
     */
    private static Vector3[] selectedLockedPanelOutline = {new Vector3(-0.3F, 0.15F, 0.0F), new Vector3(-0.3F, -0.15F, 0.0F), new Vector3(0.3F, -0.15F, 0.0F),
            new Vector3(0.3F, 0.15F, 0.0F)};
    private static Vector3[] selectedLockedPanelTitle = {new Vector3(-0.3F, 0.155F, 0.0F), new Vector3(-0.3F, 0.09F, 0.0F), new Vector3(0.3F, 0.09F, 0.0F),
            new Vector3(0.3F, 0.155F, 0.0F)};
    private static Vector3[] selectedLockedPanelBody = {new Vector3(-0.28F, 0.14F, 0.0F), new Vector3(-0.28F, -0.14F, 0.0F),
            new Vector3(0.28F, -0.14F, 0.0F), new Vector3(0.28F, 0.14F, 0.0F)};
    private static Vector3[] selectedLockedPanelLeftIcon = {new Vector3(-0.16F, 0.11F, 0.0F), new Vector3(-0.16F, 0.16F, 0.0F), new Vector3(-0.13F, 0.16F, 0.0F),
            new Vector3(-0.13F, 0.11F, 0.0F)};
    private static Vector3[] selectedLockedPanelRightMarker = {new Vector3(0.26F, 0.07F, 0.0F), new Vector3(0.26F, -0.015F, 0.0F),
            new Vector3(0.16F, -0.015F, 0.0F), new Vector3(0.16F, 0.07F, 0.0F)};
    private static Vector3[] selectedLockedPanelFooter = {new Vector3(-0.3F, 0.15F, 0.0F), new Vector3(-0.3F, -0.15F, 0.0F), new Vector3(0.3F, -0.15F, 0.0F),
            new Vector3(0.3F, 0.15F, 0.0F)};
    private static Vector3[] selectedLockedPanelDetail = {new Vector3(-0.11F, 0.05F, 0.0F), new Vector3(-0.11F, -0.09F, 0.0F),
            new Vector3(0.19F, -0.09F, 0.0F), new Vector3(0.19F, 0.05F, 0.0F)};
    /**
     * Compact family. updateState reaches it only while compact is false and pressed is true,
     * either directly for Config1.flag 3 or 4, or after the stateC switch has written nothing.
     */
    private static Vector3[] compactOutline = {new Vector3(-0.96F, 0.78F, 0.0F), new Vector3(-0.96F, -0.78F, 0.0F),
            new Vector3(0.96F, -0.78F, 0.0F), new Vector3(0.96F, 0.78F, 0.0F)};
    private static Vector3[] compactTitle = {new Vector3(-0.96F, 0.68F, 0.0F), new Vector3(-0.96F, 0.44F, 0.0F), new Vector3(0.96F, 0.44F, 0.0F),
            new Vector3(0.96F, 0.68F, 0.0F)};
    private static Vector3[] compactBody = {new Vector3(-1.0F, 0.81F, 0.0F), new Vector3(-1.0F, -0.745F, 0.0F), new Vector3(1.0F, -0.745F, 0.0F),
            new Vector3(1.0F, 0.81F, 0.0F)};
    private static Vector3[] compactBase = {new Vector3(-1.36F, 1.125F, 0.0F), new Vector3(-1.36F, -1.13F, 0.0F),
            new Vector3(1.36F, -1.13F, 0.0F), new Vector3(1.36F, 1.125F, 0.0F)};
    private static Vector3[] compactEdge = {new Vector3(-1.5F, 1.35F, 0.0F), new Vector3(-1.5F, -1.35F, 0.0F), new Vector3(1.5F, -1.35F, 0.0F),
            new Vector3(1.5F, 1.35F, 0.0F)};
    private static Vector3[] compactBadge = {new Vector3(0.133F, -0.113F, 0.0F), new Vector3(0.133F, -0.235F, 0.0F),
            new Vector3(0.255F, -0.235F, 0.0F), new Vector3(0.255F, -0.113F, 0.0F)};
    private static Vector3[] compactLeftMarker = {new Vector3(-0.92F, 0.62F, 0.0F), new Vector3(-0.92F, 0.38F, 0.0F), new Vector3(-0.62F, 0.38F, 0.0F),
            new Vector3(-0.62F, 0.62F, 0.0F)};
    private static Vector3[] compactRightMarker = {new Vector3(0.92F, 0.62F, 0.0F), new Vector3(0.92F, 0.38F, 0.0F), new Vector3(0.62F, 0.38F, 0.0F),
            new Vector3(0.62F, 0.62F, 0.0F)};
    private static Vector3[] compactAlt = {new Vector3(-2.68F, 2.305F, 0.0F), new Vector3(-2.68F, -2.31F, 0.0F),
            new Vector3(2.68F, -2.31F, 0.0F), new Vector3(2.68F, 2.305F, 0.0F)};
    /**
     * Large family, protected so subclasses can read it. Only applyVertices, driven by
     * applyTransform, pushes these templates through a matrix, and they go into the large* quads.
     */
    protected static Vector3[] largeOutline = {new Vector3(-0.96F, 0.78F, 0.0F), new Vector3(-0.96F, -0.78F, 0.0F),
            new Vector3(0.96F, -0.78F, 0.0F), new Vector3(0.96F, 0.78F, 0.0F)};
    protected static Vector3[] largeTitle = {new Vector3(-0.96F, 1.12F, 0.0F), new Vector3(-0.96F, 0.85F, 0.0F),
            new Vector3(0.96F, 0.85F, 0.0F), new Vector3(0.96F, 1.12F, 0.0F)};
    protected static Vector3[] largeBody = {new Vector3(-1.0F, 0.815F, 0.0F), new Vector3(-1.0F, -0.815F, 0.0F),
            new Vector3(1.0F, -0.815F, 0.0F), new Vector3(1.0F, 0.815F, 0.0F)};
    protected static Vector3[] largeBase = {new Vector3(-1.45F, 1.76F, 0.0F), new Vector3(-1.45F, -1.76F, 0.0F),
            new Vector3(1.45F, -1.76F, 0.0F), new Vector3(1.45F, 1.76F, 0.0F)};
    protected static Vector3[] largeEdge = {new Vector3(-1.6F, 2.11F, 0.0F), new Vector3(-1.6F, -2.11F, 0.0F), new Vector3(1.6F, -2.11F, 0.0F),
            new Vector3(1.6F, 2.11F, 0.0F)};
    protected static Vector3[] largeAlt = {new Vector3(-3.32F, 3.66F, 0.0F), new Vector3(-3.32F, -3.66F, 0.0F),
            new Vector3(3.32F, -3.66F, 0.0F), new Vector3(3.32F, 3.66F, 0.0F)};
    /**
     * Off-centre: a 0.1 square whose lower-left corner is at the origin.
     */
    protected static Vector3[] largeIcon = {new Vector3(0.0F, 0.1F, 0.0F), new Vector3(0.0F, 0.0F, 0.0F), new Vector3(0.1F, 0.0F, 0.0F),
            new Vector3(0.1F, 0.1F, 0.0F)};
    protected static Vector3[] largeFooter = {new Vector3(-0.97F, -0.3F, 0.0F), new Vector3(-0.97F, -0.72F, 0.0F),
            new Vector3(0.97F, -0.72F, 0.0F), new Vector3(0.97F, -0.3F, 0.0F)};
    private static Vector3[] largeBadge = {new Vector3(0.73F, -0.62F, 0.0F), new Vector3(0.73F, -0.82F, 0.0F), new Vector3(0.93F, -0.82F, 0.0F),
            new Vector3(0.93F, -0.62F, 0.0F)};
    /**
     * Most apply*Vertices methods set these to the untransformed template arrays of the chosen
     * layout, not to transformed corners. applyEdgeVertices and applyBaseVertices set only
     * shapeEdge, and applyLabelVertices and applySelectVertices set none, so in those cases the
     * other fields keep the earlier layout's arrays. applyDefaultVertices points shapeEdge at
     * normalBase.
     */
    protected Vector3[] shapeBase;
    protected Vector3[] shapeAlt;
    protected Vector3[] shapeEdge;
    /**
     * Splits one four-corner quad into triangles 0-1-2 and 0-2-3. With the top-left, bottom-left,
     * bottom-right, top-right order used by most templates, both triangles turn counter-clockwise.
     */
    protected static final int[] TRIANGLE_INDICES = {0, 1, 2, 0, 2, 3};

    /**
     * Builds the item in a fixed order: flags, matrices, quad arrays, vertices, layers, then the
     * first transform. Each step relies on the one before it: initLayers writes projectionMatrix,
     * and updateTransform fills the arrays that initVertexArrays allocated. An exception at any
     * step is dropped without output and stops all later steps.
     */
    public AbstractSceneCanvas(boolean editable, boolean handlesEnabled) {
        // Read once. With a value other than 0, the flag block and the projection setup are
        // skipped, and projectionMatrix stays null.
        int mode = Config2.mode;
        try {
            this.editable = editable;
            this.handlesEnabled = handlesEnabled;
            if (mode == 0) {
                // Editable items start with showsFrame set, which sends them to the mini layouts
                // in updateState whenever no earlier case there applies.
                if (editable) {
                    showsFrame = true;
                }
                visible = true;
                attached = true;
            }
            Matrix4 matrix = this.modelViewMatrix;
            if (mode == 0) {
                if (matrix == null) {
                    this.modelViewMatrix = new Matrix4();
                }
                this.modelViewMatrix.setIdentity();
                outlineQuad = null;
                projectionMatrix = new Matrix4();
                matrix = projectionMatrix;
            }
            matrix.setIdentity();
            // Restores the shared up axis, which is static and could have been changed through
            // another item.
            UP_AXIS.set(0.0F, 0.0F, 1.0F);
            // Has to come before the next statement, which makes vertices share the outlineQuad
            // array allocated here; otherwise vertices would be null. releaseLayers later clears
            // outlineQuad but leaves vertices holding this array.
            initVertexArrays();
            vertices = outlineQuad;
            // Creates the layers and their first textures. It needs projectionMatrix from above
            // and runs before updateTransform multiplies by that matrix.
            initLayers();
            // First placement. It builds modelViewMatrix from the current translation, scale and
            // rotationQuat, then lets updateState choose and fill a layout.
            updateTransform();
        } catch (Exception e) {}
    }

    /**
     * Shows the background layer and, for a non-editable item, also the overlay layer and the
     * content layer unless busy. Handle, indicator and text layers keep their state, so this is
     * not the exact inverse of hideLayers, which also hides the text layer.
     */
    public void showLayers() {
        int mode = Config2.mode;
        try {
            if (mode == 0) {
                if (this.backgroundLayer != null) {
                    if (mode == 0) {
                        // The background ends up visible whether or not busy is set; only the
                        // content layer below depends on busy.
                        if (this.busy) {
                            backgroundLayer.setVisible(true);
                            if (mode != 0) {
                                this.backgroundLayer.setVisible(true);
                            }
                        } else {
                            this.backgroundLayer.setVisible(true);
                        }
                    } else {
                        this.backgroundLayer.setVisible(true);
                    }
                }
            }
            // Editable items were built without content and overlay layers, so the method stops
            // here for them.
            if (mode == 0) {
                if (this.editable) {
                    return;
                }
            }
            CollisionVisitor layer = this.contentLayer;
            if (mode == 0) {
                if (layer != null) {
                    if (mode == 0) {
                        // A busy item has its content layer hidden rather than shown.
                        if (this.busy) {
                            contentLayer.setVisible(false);
                            if (mode != 0) {
                                this.contentLayer.setVisible(true);
                            }
                        } else {
                            this.contentLayer.setVisible(true);
                        }
                    } else {
                        this.contentLayer.setVisible(true);
                    }
                }
                layer = overlayLayer;
            }
            if (mode == 0) {
                if (layer == null) {
                    return;
                }
                layer = overlayLayer;
            }
            // Reached only with a non-null overlay layer, which exists only for a non-editable
            // item.
            layer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the background and, if built, the text layer. For a non-editable item it also hides
     * the content and overlay layers. Handle and indicator layers keep their visibility.
     */
    public void hideLayers() {
        int mode = Config2.mode;
        try {
            CollisionVisitor layer = backgroundLayer;
            textLayerCheck: {
                if (mode == 0) {
                    if (layer != null) {
                        backgroundLayer.setVisible(false);
                    }
                    if (mode != 0) {
                        break textLayerCheck;
                    }
                    layer = this.textLayer;
                }
                if (layer != null) {
                    textLayer.setVisible(false);
                }
            }
            // Editable items have no content or overlay layer, so nothing more needs hiding.
            if (mode == 0) {
                if (this.editable) {
                    return;
                }
            }
            CollisionVisitor other = this.contentLayer;
            if (mode == 0) {
                if (other != null) {
                    contentLayer.setVisible(false);
                }
                other = overlayLayer;
            }
            if (mode == 0) {
                if (other == null) {
                    return;
                }
                other = overlayLayer;
            }
            other.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layers and their listeners, sets each layer's fill, depth, wireframe, blend and
     * click flags, then picks textures. Which layers exist is fixed here by editable and
     * handlesEnabled. The text layer is the exception: setTextLayerBounds adds it later.
     */
    private void initLayers() {
        int mode = Config2.mode;
        try {
            // Sets rows 0 to 2 of the projection matrix to the identity with zero translation. Row
            // 3 keeps whatever setIdentity left there in the constructor.
            projectionMatrix.set(0, 0, 1.0F);
            projectionMatrix.set(1, 0, 0.0F);
            projectionMatrix.set(2, 0, 0.0F);
            projectionMatrix.set(0, 1, 0.0F);
            projectionMatrix.set(1, 1, 1.0F);
            projectionMatrix.set(2, 1, 0.0F);
            projectionMatrix.set(0, 2, 0.0F);
            projectionMatrix.set(1, 2, 0.0F);
            projectionMatrix.set(2, 2, 1.0F);
            projectionMatrix.set(0, 3, 0.0F);
            projectionMatrix.set(1, 3, 0.0F);
            projectionMatrix.set(2, 3, 0.0F);
            backgroundLayer = new TriangleCollector(this);
            backgroundSetup: {
                if (mode == 0) {
                    // Editable items get a wireframe background with no fill, no depth test and no
                    // clicks. Other items get a filled, depth-tested, clickable background. Both
                    // get blending off and the same forwarding listener.
                    if (this.editable) {
                        backgroundLayer.setFilled(false);
                        backgroundLayer.setDepthTested(false);
                        backgroundLayer.setWireframe(true);
                        backgroundLayer.setClickable(false);
                        if (mode == 0) {
                            break backgroundSetup;
                        }
                    }
                    backgroundLayer.setFilled(true);
                    backgroundLayer.setDepthTested(true);
                    backgroundLayer.setWireframe(false);
                }
                this.backgroundLayer.setClickable(true);
            }
            backgroundLayer.setBlended(false);
            CanvasEventForwarder forwarder = new CanvasEventForwarder(this);
            backgroundLayer.setListener(forwarder);
            indicatorSetup: {
                contentSetup: {
                    if (mode == 0) {
                        // An editable item gets a handle layer if handlesEnabled is set, and
                        // neither an overlay nor a content layer. A non-editable item gets an
                        // overlay and then a content layer. Every item then gets the indicator
                        // layer.
                        if (this.editable) {
                            if (mode != 0) {
                                break indicatorSetup;
                            }
                            if (!this.handlesEnabled) {
                                break contentSetup;
                            }
                            handleLayer = new TriangleHitCollector(this);
                            handleLayer.setDepthTested(false);
                            handleLayer.setFilled(false);
                            handleLayer.setBlended(true);
                            handleLayer.setClickable(true);
                            handleLayer.setWireframe(false);
                            HandleCollisionListener handleListener = new HandleCollisionListener(this);
                            handleLayer.setListener(handleListener);
                            if (mode == 0) {
                                break contentSetup;
                            }
                        }
                        overlayLayer = new RayIntersectionCollector(this);
                        overlayLayer.setDepthTested(false);
                        overlayLayer.setFilled(false);
                        overlayLayer.setBlended(true);
                        overlayLayer.setClickable(true);
                    }
                    this.overlayLayer.setWireframe(false);
                    SceneCanvasMouseHandler overlayListener = new SceneCanvasMouseHandler(this);
                    overlayLayer.setListener(overlayListener);
                    contentLayer = new ContentCollider(this);
                    contentLayer.setDepthTested(false);
                    contentLayer.setFilled(false);
                    contentLayer.setBlended(true);
                    contentLayer.setClickable(true);
                    contentLayer.setWireframe(false);
                    CanvasMouseHandler contentListener = new CanvasMouseHandler(this);
                    contentLayer.setListener(contentListener);
                }
                indicatorLayer = new IntersectionCollector(this);
                indicatorLayer.setDepthTested(false);
                indicatorLayer.setFilled(false);
                indicatorLayer.setBlended(true);
                indicatorLayer.setClickable(true);
            }
            this.indicatorLayer.setWireframe(false);
            IndicatorCollisionListener indicatorListener = new IndicatorCollisionListener(this);
            indicatorLayer.setListener(indicatorListener);
            // Textures come last because updateLayerStates calls setTexture on the layers created
            // above. A subclass override of it runs here, inside the base constructor, before the
            // subclass's own field initializers.
            updateLayerStates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Chooses the textures of the layers from the editing, hidden and state flags.
    protected void updateLayerStates() {
        // Decision order. An editable item with Config1.flag 1 gets the edit textures and stops.
        // Then hidden takes priority. Then Config1.flag 1 with stateC other than 1 chooses by
        // stateB and busy. Everything else falls through to a switch on stateC. The content and
        // overlay layers are tested for null because editable items lack them.
        int mode = Config2.mode;
        try {
            int state = this.editable ? 1 : 0;
            if (mode == 0) {
                if (state != 0) {
                    state = Config1.flag;
                    if (mode == 0) {
                        if (state == 1) {
                            // While Config1.flag is 1, the edit textures replace everything else
                            // for editable items, and the content and overlay layers are left
                            // untouched.
                            backgroundLayer.setTexture(TEXTURE_BACKGROUND_EDIT);
                            handleLayer.setTexture(TEXTURE_HANDLE_EDIT);
                            return;
                        }
                        state = hidden ? 1 : 0;
                    }
                } else {
                    state = hidden ? 1 : 0;
                }
            }
            if (mode == 0) {
                // Hidden items get the hidden background, with a variant for selected. Unless
                // locked, the content layer gets the active marker. The overlay layer keeps its
                // previous texture.
                if (state != 0) {
                    if (mode == 0) {
                        if (this.selected) {
                            backgroundLayer.setTexture(TEXTURE_BACKGROUND_HIDDEN_SELECTED);
                            if (mode != 0) {
                                this.backgroundLayer.setTexture(TEXTURE_BACKGROUND_HIDDEN);
                            }
                        } else {
                            this.backgroundLayer.setTexture(TEXTURE_BACKGROUND_HIDDEN);
                        }
                    } else {
                        this.backgroundLayer.setTexture(TEXTURE_BACKGROUND_HIDDEN);
                    }
                    if (mode == 0) {
                        if (this.locked) {
                            return;
                        }
                    }
                    CollisionVisitor layer = this.contentLayer;
                    if (mode == 0) {
                        if (layer == null) {
                            return;
                        }
                        layer = contentLayer;
                    }
                    layer.setTexture(TEXTURE_MARKER_ACTIVE);
                    return;
                }
                state = Config1.flag;
            }
            if (mode == 0) {
                // Config1.flag 1 with stateC other than 1 is settled here. stateB 1 with busy
                // gives the busy background and overlay, stateB 1 without busy gives the active
                // set, and any other stateB gives the plain set. In both stateB 1 cases the
                // content layer gets the active marker.
                if (state == 1) {
                    state = stateC;
                    if (mode == 0) {
                        if (state != 1) {
                            if (mode == 0) {
                                if (this.stateB == 1) {
                                    if (mode == 0) {
                                        if (this.isBusy()) {
                                            backgroundLayer.setTexture(TEXTURE_BACKGROUND_BUSY);
                                            CollisionVisitor layer = contentLayer;
                                            if (mode == 0) {
                                                if (layer != null) {
                                                    contentLayer.setTexture(TEXTURE_MARKER_ACTIVE);
                                                }
                                                layer = overlayLayer;
                                            }
                                            if (mode == 0) {
                                                if (layer == null) {
                                                    return;
                                                }
                                                layer = overlayLayer;
                                            }
                                            layer.setTexture(TEXTURE_OVERLAY_BUSY);
                                            if (mode == 0) {
                                                return;
                                            }
                                        }
                                        backgroundLayer.setTexture(TEXTURE_BACKGROUND_ACTIVE);
                                    }
                                    CollisionVisitor layer = this.contentLayer;
                                    if (mode == 0) {
                                        if (layer != null) {
                                            contentLayer.setTexture(TEXTURE_MARKER_ACTIVE);
                                        }
                                        layer = overlayLayer;
                                    }
                                    if (mode == 0) {
                                        if (layer == null) {
                                            return;
                                        }
                                        layer = overlayLayer;
                                    }
                                    layer.setTexture(TEXTURE_OVERLAY_ACTIVE);
                                    if (mode == 0) {
                                        return;
                                    }
                                }
                                backgroundLayer.setTexture(TEXTURE_BACKGROUND);
                            }
                            CollisionVisitor layer = this.contentLayer;
                            if (mode == 0) {
                                if (layer != null) {
                                    contentLayer.setTexture(TEXTURE_MARKER);
                                }
                                layer = overlayLayer;
                            }
                            if (mode == 0) {
                                if (layer == null) {
                                    return;
                                }
                                layer = overlayLayer;
                            }
                            layer.setTexture(TEXTURE_OVERLAY);
                            return;
                        }
                        state = stateC;
                    }
                } else {
                    state = stateC;
                }
            }
            // Switch on stateC, reached when Config1.flag is not 1 or stateC is 1. Case 0 chooses
            // active or plain by stateB. Case 1 gives the alt textures. Case 2 repeats the
            // editable, stateB and busy choice. Cases 3 and 4 choose busy or plain by stateB.
            // Other values return with nothing changed. Example: a non-editable, unhidden item
            // with flag 2, stateC 3 and stateB 1 gets the busy background, the active content
            // marker and the busy overlay.
            caseOne: {
                caseThreeOrFour: {
                    caseTwo: {
                        caseZero: {
                            if (mode == 0) {
                                switch (state) {
                                    case 0:
                                        if (mode == 0) {
                                            state = this.stateB;
                                            break;
                                        }
                                        break caseZero;
                                    case 1:
                                        break caseOne;
                                    case 2:
                                        break caseTwo;
                                    case 3:
                                    case 4:
                                        break caseThreeOrFour;
                                    default:
                                        return;
                                }
                            }
                            if (state == 1) {
                                backgroundLayer.setTexture(TEXTURE_BACKGROUND_ACTIVE);
                                CollisionVisitor layer = contentLayer;
                                if (mode == 0) {
                                    if (layer != null) {
                                        contentLayer.setTexture(TEXTURE_MARKER_ACTIVE);
                                    }
                                    layer = overlayLayer;
                                }
                                if (mode == 0) {
                                    if (layer == null) {
                                        return;
                                    }
                                    layer = overlayLayer;
                                }
                                layer.setTexture(TEXTURE_OVERLAY_ACTIVE);
                                if (mode == 0) {
                                    return;
                                }
                            }
                            backgroundLayer.setTexture(TEXTURE_BACKGROUND);
                        }
                        CollisionVisitor layer = this.contentLayer;
                        if (mode == 0) {
                            if (layer != null) {
                                contentLayer.setTexture(TEXTURE_MARKER);
                            }
                            layer = overlayLayer;
                        }
                        if (mode == 0) {
                            if (layer == null) {
                                return;
                            }
                            layer = overlayLayer;
                        }
                        layer.setTexture(TEXTURE_OVERLAY);
                        if (mode == 0) {
                            return;
                        }
                    }
                    // Case 2 gives editable items the edit textures whatever Config1.flag is.
                    // Other items get busy, active or plain by stateB and busy, as in the
                    // Config1.flag 1 branch.
                    int editableState = this.editable ? 1 : 0;
                    editCheck: {
                        if (mode == 0) {
                            if (editableState != 0) {
                                backgroundLayer.setTexture(TEXTURE_BACKGROUND_EDIT);
                                handleLayer.setTexture(TEXTURE_HANDLE_EDIT);
                                return;
                            }
                            if (mode != 0) {
                                break editCheck;
                            }
                            editableState = this.stateB;
                        }
                        if (editableState == 1) {
                            if (mode == 0) {
                                if (this.busy) {
                                    backgroundLayer.setTexture(TEXTURE_BACKGROUND_BUSY);
                                    CollisionVisitor layer = contentLayer;
                                    if (mode == 0) {
                                        if (layer != null) {
                                            contentLayer.setTexture(TEXTURE_MARKER_ACTIVE);
                                        }
                                        layer = overlayLayer;
                                    }
                                    if (mode == 0) {
                                        if (layer == null) {
                                            return;
                                        }
                                        layer = overlayLayer;
                                    }
                                    layer.setTexture(TEXTURE_OVERLAY_BUSY);
                                    if (mode == 0) {
                                        return;
                                    }
                                }
                                backgroundLayer.setTexture(TEXTURE_BACKGROUND_ACTIVE);
                            }
                            CollisionVisitor layer = this.contentLayer;
                            if (mode == 0) {
                                if (layer != null) {
                                    contentLayer.setTexture(TEXTURE_MARKER_ACTIVE);
                                }
                                layer = overlayLayer;
                            }
                            if (mode == 0) {
                                if (layer == null) {
                                    return;
                                }
                                layer = overlayLayer;
                            }
                            layer.setTexture(TEXTURE_OVERLAY_ACTIVE);
                            if (mode == 0) {
                                return;
                            }
                        }
                        backgroundLayer.setTexture(TEXTURE_BACKGROUND);
                    }
                    CollisionVisitor layer = this.contentLayer;
                    if (mode == 0) {
                        if (layer != null) {
                            contentLayer.setTexture(TEXTURE_MARKER);
                        }
                        layer = overlayLayer;
                    }
                    if (mode == 0) {
                        if (layer == null) {
                            return;
                        }
                        layer = overlayLayer;
                    }
                    layer.setTexture(TEXTURE_OVERLAY);
                    if (mode == 0) {
                        return;
                    }
                }
                // Cases 3 and 4 ignore busy: stateB 1 alone selects the busy background and
                // overlay.
                if (mode == 0) {
                    if (this.stateB == 1) {
                        backgroundLayer.setTexture(TEXTURE_BACKGROUND_BUSY);
                        CollisionVisitor layer = contentLayer;
                        if (mode == 0) {
                            if (layer != null) {
                                contentLayer.setTexture(TEXTURE_MARKER_ACTIVE);
                            }
                            layer = overlayLayer;
                        }
                        if (mode == 0) {
                            if (layer == null) {
                                return;
                            }
                            layer = overlayLayer;
                        }
                        layer.setTexture(TEXTURE_OVERLAY_BUSY);
                        if (mode == 0) {
                            return;
                        }
                    }
                    backgroundLayer.setTexture(TEXTURE_BACKGROUND);
                }
                CollisionVisitor layer = this.contentLayer;
                if (mode == 0) {
                    if (layer != null) {
                        contentLayer.setTexture(TEXTURE_MARKER);
                    }
                    layer = overlayLayer;
                }
                if (mode == 0) {
                    if (layer == null) {
                        return;
                    }
                    layer = overlayLayer;
                }
                layer.setTexture(TEXTURE_OVERLAY);
                if (mode == 0) {
                    return;
                }
            }
            // Case 1: stateB 1 gives the alt-active set. Otherwise the background gets the alt
            // texture, and both the content and the overlay layer get TEXTURE_MARKER.
            if (mode == 0) {
                if (this.stateB == 1) {
                    backgroundLayer.setTexture(TEXTURE_BACKGROUND_ALT_ACTIVE);
                    CollisionVisitor layer = contentLayer;
                    if (mode == 0) {
                        if (layer != null) {
                            contentLayer.setTexture(TEXTURE_MARKER_ALT_ACTIVE);
                        }
                        layer = overlayLayer;
                    }
                    if (mode == 0) {
                        if (layer == null) {
                            return;
                        }
                        layer = overlayLayer;
                    }
                    layer.setTexture(TEXTURE_OVERLAY_ALT_ACTIVE);
                    if (mode == 0) {
                        return;
                    }
                }
                backgroundLayer.setTexture(TEXTURE_BACKGROUND_ALT);
            }
            CollisionVisitor layer = this.contentLayer;
            if (mode == 0) {
                if (layer != null) {
                    contentLayer.setTexture(TEXTURE_MARKER);
                }
                layer = overlayLayer;
            }
            if (mode == 0) {
                if (layer == null) {
                    return;
                }
                layer = overlayLayer;
            }
            layer.setTexture(TEXTURE_MARKER);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * The pointer left the item while it showed its hover look.
     */
    public void onHoverLost(GLCanvas canvas, Point point) {
        // hoverActive is cleared first, so the subclass's onRefresh already sees the item without
        // its hover look.
        hoverActive = false;
        onRefresh();
    }

    /**
     * Reads the volatile field, so a value set on another thread is visible here.
     */
    public boolean isBusy() {
        return busy;
    }

    /**
     * True only when stateC is exactly 1. With Config2.mode 0 the value is first reduced to 1 or
     * 0, so stateC 3 gives false even though its lowest bit is set. Otherwise the lowest bit alone
     * decides.
     */
    public boolean hasFlagSet() {
        byte value = this.stateC;
        if (Config2.mode == 0) {
            value = value == 1 ? (byte) 1 : (byte) 0;
        }
        return (value & 1) != 0;
    }

    /**
     * Hooks each subclass provides. Of these, this class calls only onRefresh, from onHoverLost,
     * and setFocusable, setSelectable, setHoverable and setLocked, from resetInteraction.
     */
    public abstract void onActivate();

    public abstract void onDeactivate();

    public abstract void setHoverable(boolean p0);

    public abstract void mousePressed(GLCanvas p0, Point p1);

    public abstract void onShow();

    public abstract void setSelectable(boolean p0);

    public abstract void onHoverEnter();

    public abstract void onHide();

    public abstract void onPress();

    public abstract void mouseDragged(GLCanvas p0, Point p1);

    public abstract void mouseReleased(GLCanvas p0, Point p1);

    public abstract void mouseEntered(GLCanvas p0, Point p1);

    public abstract void onRefresh();

    public abstract void setFocusable(boolean p0);

    public abstract void onRelease();

    public abstract void setLocked(boolean p0);

    public abstract void onReset();

    /**
     * Clears interaction modes. An editable item only loses focusability. A non-editable item
     * loses selection and hover and, if locked, is passed to setLocked(false); whether the locked
     * field changes is up to the subclass.
     */
    public void resetInteraction() {
        int mode = Config2.mode;
        try {
            boolean flag = this.editable;
            lockCheck: {
                if (mode == 0) {
                    if (flag) {
                        setFocusable(false);
                        if (mode == 0) {
                            return;
                        }
                    }
                    setSelectable(false);
                    setHoverable(false);
                    if (mode != 0) {
                        break lockCheck;
                    }
                    flag = this.locked;
                }
                if (!flag) {
                    return;
                }
            }
            this.setLocked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole placement and at once rebuilds the matrix and corners. The angle is in
     * degrees, so 90 becomes about 1.5708 radians before the quaternion is set.
     */
    public void setTransform(float x, float y, float z, float angle, float scaleX, float scaleY, float scaleZ) {
        try {
            float radians = (float) Math.toRadians(angle);
            // The turn is about Vector3.UP, not the instance's UP_AXIS. UP_AXIS only feeds the
            // rotation output.
            rotationQuat.setAxisAngle(Vector3.UP, radians);
            translation.set(x, y, z);
            scale.set(scaleX, scaleY, scaleZ);
            updateTransform();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the large quads by a separate placement. The matrix is built from the arguments
     * alone, and translation, scale and rotationQuat are not touched, so modelViewMatrix and the
     * main quads keep their values. It still overwrites tempMatrix, rotation and the shape fields,
     * and it creates new vectors and matrices on every call.
     */
    public void applyTransform(float x, float y, float z, float angle, float scaleX, float scaleY, float scaleZ) {
        try {
            Vector3 tmpScale = new Vector3();
            Vector3 tmpTrans = new Vector3();
            Quaternion tmpQuat = new Quaternion();
            tmpTrans.set(x, y, z);
            tmpScale.set(scaleX, scaleY, scaleZ);
            float radians = (float) Math.toRadians(angle);
            tmpQuat.setAxisAngle(Vector3.UP, radians);
            Matrix4 tmpMatrixS = new Matrix4();
            tmpMatrixS.setIdentity();
            tmpMatrixS.set(0, 0, tmpScale.getX());
            tmpMatrixS.set(1, 1, tmpScale.getY());
            tmpMatrixS.set(2, 2, tmpScale.getZ());
            Matrix4 tmpMatrixR = new Matrix4();
            tmpMatrixR.setIdentity();
            tmpMatrixR.accept(tmpQuat);
            Matrix4 tmpMatrixT = new Matrix4();
            tmpMatrixT.setIdentity();
            tmpMatrixT.set(0, 3, tmpTrans.getX());
            tmpMatrixT.set(1, 3, tmpTrans.getY());
            tmpMatrixT.set(2, 3, tmpTrans.getZ());
            tempMatrix.setIdentity();
            // Same product order as updateTransform: translation with rotation first, then that
            // result with scale, then the projection.
            tempMatrix.multiplyInto(tmpMatrixT, tmpMatrixR);
            Matrix4 transform = new Matrix4();
            transform.setIdentity();
            transform.multiplyInto(tempMatrix, tmpMatrixS);
            // rotation is overwritten with UP_AXIS pushed through this large-quad matrix, so it no
            // longer matches modelViewMatrix until the next updateTransform.
            transform.transformPoint(UP_AXIS, rotation);
            rotation.release();
            // The projection is multiplied in last, as in updateTransform, before the large
            // corners are written.
            transform.copyFrom(transform.multiply(projectionMatrix));
            applyVertices(transform);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds modelViewMatrix from translation, rotationQuat and scale, multiplies in the
     * projection, then calls updateState so the corners follow the new matrix. Call it after
     * changing the placement or any flag that chooses the layout, because updateState is not
     * called from anywhere else in this class.
     */
    public void updateTransform() {
        try {
            scaleMatrix.setIdentity();
            scaleMatrix.set(0, 0, scale.getX());
            scaleMatrix.set(1, 1, scale.getY());
            scaleMatrix.set(2, 2, scale.getZ());
            // The rotation block starts from a fresh identity and is loaded from rotationQuat, so
            // neither scale nor translation enters it.
            rotationMatrix.setIdentity();
            rotationMatrix.accept(rotationQuat);
            translationMatrix.setIdentity();
            translationMatrix.set(0, 3, translation.getX());
            translationMatrix.set(1, 3, translation.getY());
            translationMatrix.set(2, 3, translation.getZ());
            tempMatrix.setIdentity();
            // Translation sits in column 3, so the matrices act on column vectors. If multiplyInto
            // stores its first argument times its second, a corner is scaled first, then rotated,
            // then moved. Example with no rotation, scale (0.5, 0.5, 1) and translation (10, 0,
            // 0): corner (0.5, 0.5, 0) becomes (10.25, 0.25, 0).
            tempMatrix.multiplyInto(translationMatrix, rotationMatrix);
            modelViewMatrix.setIdentity();
            modelViewMatrix.multiplyInto(tempMatrix, scaleMatrix);
            modelViewMatrix.transformPoint(UP_AXIS, rotation);
            rotation.release();
            Matrix4 mvpMatrix = modelViewMatrix.multiply(projectionMatrix);
            modelViewMatrix.copyFrom(mvpMatrix);
            // The layout is chosen after the matrix is final because every apply*Vertices method
            // reads modelViewMatrix.
            updateState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload for an unhandled ray, which means the background layer is tested after every other
     * layer.
     */
    public void addPointer(Vector3 origin, Vector3 direction, List coordList) {
        addPointer(origin, direction, coordList, false);
    }

    /**
     * Collects ray hits from the layers into coordList, passing this item to each pick. Nothing is
     * tested unless visible is true and sceneReady is false. A pressed item tests only the
     * background, and nothing at all when isHandled is set. Otherwise the layers tested depend on
     * editable, hidden, locked, busy and showsFrame. The background may be tested before the other
     * layers when isHandled is set, and is tested after them when it is not.
     */
    public void addPointer(Vector3 origin, Vector3 direction, List coordList, boolean isHandled) {
        int mode = Config2.mode;
        try {
            boolean flag = visible;
            if (mode == 0) {
                if (!flag) {
                    return;
                }
                flag = sceneReady;
            }
            if (mode == 0) {
                if (flag) {
                    return;
                }
                flag = pressed;
            }
            if (mode == 0) {
                if (flag) {
                    if (isHandled) {
                        return;
                    }
                    backgroundLayer.pick(origin, direction, coordList, this);
                    if (mode == 0) {
                        return;
                    }
                }
                flag = isHandled;
            }
            if (mode == 0) {
                // With isHandled, the background is tested up front unless the item is busy and
                // shows a frame or an overlay. This is the only background test on the handled
                // path.
                if (flag) {
                    if (mode == 0) {
                        if (!this.hidden) {
                            if (mode != 0) {
                                this.backgroundLayer.pick(origin, direction, coordList, this);
                                flag = editable;
                            } else if (this.busy) {
                                flag = busy;
                                if (mode == 0) {
                                    if (flag) {
                                        flag = showsFrame;
                                        if (mode == 0) {
                                            if (!flag) {
                                                flag = showsOverlay;
                                                if (mode == 0) {
                                                    if (!flag) {
                                                        this.backgroundLayer.pick(origin, direction, coordList, this);
                                                    }
                                                    flag = editable;
                                                }
                                            } else {
                                                flag = editable;
                                            }
                                        }
                                    } else {
                                        flag = editable;
                                    }
                                }
                            } else {
                                this.backgroundLayer.pick(origin, direction, coordList, this);
                                flag = editable;
                            }
                        } else {
                            this.backgroundLayer.pick(origin, direction, coordList, this);
                            flag = editable;
                        }
                    } else {
                        this.backgroundLayer.pick(origin, direction, coordList, this);
                        flag = editable;
                    }
                } else {
                    flag = editable;
                }
            }
            backgroundCheck: {
                layersDone: {
                    if (mode == 0) {
                        // Editable items test only the handle layer, and only when handlesEnabled
                        // is set.
                        if (flag) {
                            flag = handlesEnabled;
                            if (mode != 0) {
                                break backgroundCheck;
                            }
                            if (!flag) {
                                break layersDone;
                            }
                            handleLayer.pick(origin, direction, coordList, this);
                            if (mode == 0) {
                                break layersDone;
                            }
                        }
                        flag = hidden;
                    }
                    boolean lockedFlag;
                    busyCheck: {
                        overlayPick: {
                            // Non-editable items: a hidden or locked item tests the content layer,
                            // and a locked one then the indicator layer. The rest test overlay
                            // first and then content, leaving content out when busy with
                            // showsFrame set. Example: a visible, unlocked, unhidden, idle item
                            // with isHandled false is tested against overlay, content, then
                            // background, in that order.
                            if (mode == 0) {
                                if (!flag) {
                                    lockedFlag = this.locked;
                                    if (mode != 0) {
                                        break busyCheck;
                                    }
                                    if (!lockedFlag) {
                                        break overlayPick;
                                    }
                                }
                                contentLayer.pick(origin, direction, coordList, this);
                                flag = this.locked;
                            }
                            if (mode != 0) {
                                break backgroundCheck;
                            }
                            if (!flag) {
                                break layersDone;
                            }
                            indicatorLayer.pick(origin, direction, coordList, this);
                            if (mode == 0) {
                                break layersDone;
                            }
                        }
                        overlayLayer.pick(origin, direction, coordList, this);
                        if (mode != 0) {
                            this.contentLayer.pick(origin, direction, coordList, this);
                            break layersDone;
                        }
                        lockedFlag = this.busy;
                    }
                    if (lockedFlag) {
                        flag = busy;
                        if (mode != 0) {
                            break backgroundCheck;
                        }
                        if (flag) {
                            flag = showsFrame;
                            if (mode != 0) {
                                break backgroundCheck;
                            }
                            if (!flag) {
                                this.contentLayer.pick(origin, direction, coordList, this);
                            }
                        }
                    } else {
                        this.contentLayer.pick(origin, direction, coordList, this);
                    }
                }
                flag = isHandled;
            }
            // Unhandled rays end with the background layer, so its hits come after any layer hits
            // already collected.
            if (!flag) {
                backgroundLayer.pick(origin, direction, coordList, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen-point counterpart of addPointer. It converts targetPoint to a centre-origin point on
     * the shared scene canvas and adds layer hits to hitList. Unlike addPointer, later layers are
     * tested only while hitList is still empty. The text layer comes last, for a hovered item when
     * nothing else was hit.
     */
    public void collectHits(Point targetPoint, List hitList) {
        int mode = Config2.mode;
        try {
            int value = visible ? 1 : 0;
            if (mode == 0) {
                if (value == 0) {
                    return;
                }
                value = sceneReady ? 1 : 0;
            }
            if (mode == 0) {
                if (value != 0) {
                    return;
                }
                // The canvas size is read from the scene behind the VideoCallController singleton
                // on each call, not taken from setLayout.
                value = VideoCallController.getInstance().getScene().view.canvas.getWidth();
            }
            int width = value;
            int height = VideoCallController.getInstance().getScene().view.canvas.getHeight();
            Point localPoint = new Point();
            // Moves the origin to the canvas centre and makes y grow upward. Example: on an 800 by
            // 600 canvas, (500, 100) becomes (100, 200). Odd sizes lose half a unit to integer
            // division.
            localPoint.x = targetPoint.x - width / 2;
            localPoint.y = height / 2 - targetPoint.y;
            if (dragging) {}
            int check = this.hovered ? 1 : 0;
            boundsCheck: {
                if (mode == 0) {
                    if (check == 0) {
                        check = pressed ? 1 : 0;
                        if (mode == 0) {
                            if (check == 0) {
                                // An item that is neither hovered nor pressed must contain the
                                // point: it has to lie within half the view size of (originX,
                                // originY) on each axis. Example: originX 100 and viewWidth 200
                                // accept x from 0 to 200, and a point exactly on the edge counts.
                                check = Math.abs(originX - localPoint.x);
                                int limit = viewWidth / 2;
                                if (mode == 0) {
                                    if (check > limit) {
                                        return;
                                    }
                                    check = Math.abs(originY - localPoint.y);
                                    if (mode != 0) {
                                        break boundsCheck;
                                    }
                                    limit = viewHeight / 2;
                                }
                                if (check > limit) {
                                    return;
                                }
                                check = editable ? 1 : 0;
                            } else {
                                check = editable ? 1 : 0;
                            }
                        }
                    } else {
                        check = editable ? 1 : 0;
                    }
                }
            }
            layersDone: {
                if (mode == 0) {
                    // Editable items test only the handle layer, when handlesEnabled is set. check
                    // then holds the list size, which also counts any entries the caller put in
                    // before the call.
                    if (check != 0) {
                        check = handlesEnabled ? 1 : 0;
                        if (mode != 0) {
                            break layersDone;
                        }
                        if (check == 0) {
                            check = hitList.size();
                            break layersDone;
                        }
                        handleLayer.pick(localPoint, hitList, this);
                        if (mode == 0) {
                            check = hitList.size();
                            break layersDone;
                        }
                    }
                    check = hidden ? 1 : 0;
                }
                if (mode == 0) {
                    // Hidden items test the content layer unless locked. A hidden item that is
                    // locked and busy tests the indicator layer and returns, skipping the
                    // background and text tests.
                    if (check != 0) {
                        check = locked ? 1 : 0;
                        if (mode == 0) {
                            if (check == 0) {
                                contentLayer.pick(localPoint, hitList, this);
                            }
                            check = locked ? 1 : 0;
                        }
                        if (mode == 0) {
                            if (check != 0) {
                                check = busy ? 1 : 0;
                                if (mode != 0) {
                                    break layersDone;
                                }
                                if (check != 0) {
                                    indicatorLayer.pick(localPoint, hitList, this);
                                    return;
                                }
                            }
                            check = hitList.size();
                        }
                        break layersDone;
                    }
                    check = pressed ? 1 : 0;
                }
                // An unhidden, unpressed item tests the overlay first. Content is tested when the
                // overlay added nothing and the item is idle, or whenever the item is busy unless
                // showsFrame is set. A pressed item tests neither.
                if (mode == 0) {
                    if (check == 0) {
                        overlayLayer.pick(localPoint, hitList, this);
                        check = hitList.size();
                        if (mode == 0) {
                            if (check == 0) {
                                if (mode != 0) {
                                    this.contentLayer.pick(localPoint, hitList, this);
                                    check = hitList.size();
                                    break layersDone;
                                }
                                if (!this.busy) {
                                    this.contentLayer.pick(localPoint, hitList, this);
                                    check = hitList.size();
                                    break layersDone;
                                }
                            }
                            check = busy ? 1 : 0;
                        }
                        if (mode == 0) {
                            if (check != 0) {
                                check = showsFrame ? 1 : 0;
                                if (mode == 0) {
                                    if (check == 0) {
                                        this.contentLayer.pick(localPoint, hitList, this);
                                    }
                                    check = hitList.size();
                                }
                            } else {
                                check = hitList.size();
                            }
                        }
                    } else {
                        check = hitList.size();
                    }
                }
            }
            // The background is tested only while hitList is still empty, so a hit on any earlier
            // layer, or any entry already in the list, keeps it out.
            if (mode == 0) {
                if (check == 0) {
                    backgroundLayer.pick(localPoint, hitList, this);
                }
                check = hitList.size();
            }
            // The text layer comes last, and only for a hovered item with an empty list. It is
            // created by setTextLayerBounds, so it may still be null here.
            textPick: {
                hoverCheck: {
                    if (mode == 0) {
                        if (check != 0) {
                            break textPick;
                        }
                        if (mode != 0) {
                            break hoverCheck;
                        }
                        check = this.hovered ? 1 : 0;
                    }
                    if (check == 0) {
                        break textPick;
                    }
                }
                CollisionVisitor layer = this.textLayer;
                if (mode == 0) {
                    if (layer != null) {
                        layer = textLayer;
                        layer.pick(localPoint, hitList, this);
                    }
                } else {
                    layer.pick(localPoint, hitList, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets visibility on the layers this item uses, then records it in visible, which gates
     * picking. Editable items update the background and, with handles, the handle layer. Other
     * items update the background, overlay and content, and the indicator when locked. The text
     * layer is left alone.
     */
    public void setVisible(boolean isVisible) {
        int mode = Config2.mode;
        try {
            if (mode == 0) {
                if (this.backgroundLayer != null) {
                    backgroundLayer.setVisible(isVisible);
                }
            }
            layersDone: {
                if (mode == 0) {
                    if (this.editable) {
                        if (mode != 0) {
                            break layersDone;
                        }
                        if (!this.handlesEnabled) {
                            break layersDone;
                        }
                        handleLayer.setVisible(isVisible);
                        if (mode == 0) {
                            break layersDone;
                        }
                    }
                }
                CollisionVisitor layer = this.overlayLayer;
                contentCheck: {
                    if (mode == 0) {
                        if (layer != null) {
                            overlayLayer.setVisible(isVisible);
                        }
                        if (mode != 0) {
                            break contentCheck;
                        }
                        layer = this.contentLayer;
                    }
                    if (layer != null) {
                        contentLayer.setVisible(isVisible);
                    }
                }
                if (mode == 0) {
                    if (this.locked) {
                        indicatorLayer.setVisible(isVisible);
                    }
                }
            }
            // Written last, so an exception from a layer leaves visible at its old value after
            // some layers have already changed.
            this.visible = isVisible;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Allocates the main quad arrays and one Vector3 per corner. Editable items get handleQuad and
     * no icon quads; other items get both icon quads and no handleQuad.
     */
    private void initVertexArrays() {
        int mode = Config2.mode;
        try {
            outlineQuad = new Vector3[ARRAY_SIZE];
            bodyQuad = new Vector3[ARRAY_SIZE];
            titleQuad = new Vector3[ARRAY_SIZE];
            if (mode == 0) {
                if (this.editable) {
                    handleQuad = new Vector3[ARRAY_SIZE];
                    if (mode != 0) {
                        leftIconQuad = new Vector3[ARRAY_SIZE];
                        this.rightIconQuad = new Vector3[ARRAY_SIZE];
                    }
                } else {
                    leftIconQuad = new Vector3[ARRAY_SIZE];
                    this.rightIconQuad = new Vector3[ARRAY_SIZE];
                }
            } else {
                this.rightIconQuad = new Vector3[ARRAY_SIZE];
            }
            leftMarkerQuad = new Vector3[ARRAY_SIZE];
            badgeQuad = new Vector3[ARRAY_SIZE];
            rightMarkerQuad = new Vector3[ARRAY_SIZE];
            footerQuad = new Vector3[ARRAY_SIZE];
            detailQuad = new Vector3[ARRAY_SIZE];
            baseQuad = new Vector3[ARRAY_SIZE];
            edgeQuad = new Vector3[ARRAY_SIZE];
            altQuad = new Vector3[ARRAY_SIZE];
            // Each pass fills corner i of every allocated array before i advances. The loop ends
            // when i reaches ARRAY_SIZE.
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                outlineQuad[i] = new Vector3();
                bodyQuad[i] = new Vector3();
                titleQuad[i] = new Vector3();
                if (mode != 0) {
                    return;
                }
                iconSetup: {
                    if (mode == 0) {
                        if (this.editable) {
                            handleQuad[i] = new Vector3();
                            if (mode == 0) {
                                break iconSetup;
                            }
                        }
                        leftIconQuad[i] = new Vector3();
                    }
                    this.rightIconQuad[i] = new Vector3();
                }
                leftMarkerQuad[i] = new Vector3();
                rightMarkerQuad[i] = new Vector3();
                badgeQuad[i] = new Vector3();
                footerQuad[i] = new Vector3();
                detailQuad[i] = new Vector3();
                baseQuad[i] = new Vector3();
                edgeQuad[i] = new Vector3();
                altQuad[i] = new Vector3();
                i++;
            } while (mode == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Allocates the large quads and their corner vectors. applyVertices calls it only while
     * largeOutlineQuad is still null.
     */
    private void initMarkerArrays() {
        int mode = Config2.mode;
        try {
            largeOutlineQuad = new Vector3[ARRAY_SIZE];
            largeBodyQuad = new Vector3[ARRAY_SIZE];
            largeTitleQuad = new Vector3[ARRAY_SIZE];
            largeBaseQuad = new Vector3[ARRAY_SIZE];
            largeEdgeQuad = new Vector3[ARRAY_SIZE];
            largeAltQuad = new Vector3[ARRAY_SIZE];
            largeIconQuad = new Vector3[ARRAY_SIZE];
            largeFooterQuad = new Vector3[ARRAY_SIZE];
            int i = 0;
            while (i < ARRAY_SIZE) {
                largeOutlineQuad[i] = new Vector3();
                largeBodyQuad[i] = new Vector3();
                largeTitleQuad[i] = new Vector3();
                largeBaseQuad[i] = new Vector3();
                largeEdgeQuad[i] = new Vector3();
                largeAltQuad[i] = new Vector3();
                largeIconQuad[i] = new Vector3();
                largeFooterQuad[i] = new Vector3();
                i++;
                if (mode != 0) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Picks the vertex layout that matches the current flags and states.
    private void updateState() {
        // Order of checks. Config1.flag 3 or 4 on a non-compact item ends here, with the compact
        // corners if pressed and no change at all if not. Config1.flag 1 with stateB 1 and stateC
        // other than 1 can end at the medium layouts. Then comes a switch on stateC, and then
        // pressed, hidden and showsFrame choose among the remaining layouts. Corners the chosen
        // layout does not write keep their old values.
        int mode = Config2.mode;
        try {
            int handled = 0;
            int state = this.compact ? 1 : 0;
            stateSwitch: {
                int expected;
                flagCheck: {
                    if (mode == 0) {
                        compactCheck: {
                            if (state == 0) {
                                int flag = Config1.flag;
                                if (mode == 0) {
                                    // Flag values 3 and 4 are handled alike and ignore the rest of
                                    // the state. An item that is not pressed keeps its previous
                                    // corners.
                                    if (flag != 3) {
                                        state = Config1.flag;
                                        expected = 4;
                                        if (mode != 0) {
                                            break flagCheck;
                                        }
                                        if (state != expected) {
                                            break compactCheck;
                                        }
                                    }
                                    if (mode != 0) {
                                        applyCompactVertices();
                                        return;
                                    }
                                    flag = pressed ? 1 : 0;
                                }
                                if (flag == 0) {
                                    return;
                                }
                                applyCompactVertices();
                                return;
                            }
                        }
                        state = Config1.flag;
                    }
                    if (mode != 0) {
                        break stateSwitch;
                    }
                    expected = 1;
                }
                // Config1.flag 1, stateC not 1, stateB 1, neither hidden nor selected: a busy item
                // gets the busy medium corners, and any other item the medium ones.
                if (state == expected) {
                    state = stateC;
                    if (mode == 0) {
                        if (state != 1) {
                            state = stateB;
                            if (mode == 0) {
                                if (state == 1) {
                                    state = hidden ? 1 : 0;
                                    if (mode == 0) {
                                        if (state == 0) {
                                            state = selected ? 1 : 0;
                                            if (mode == 0) {
                                                if (state == 0) {
                                                    if (mode == 0) {
                                                        if (this.isBusy()) {
                                                            applyFrameVertices();
                                                            if (mode == 0) {
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    this.applyDefaultVertices();
                                                    return;
                                                }
                                                state = stateC;
                                            }
                                        } else {
                                            state = stateC;
                                        }
                                    }
                                } else {
                                    state = stateC;
                                }
                            }
                        } else {
                            state = stateC;
                        }
                    }
                } else {
                    state = stateC;
                }
            }
            // Switch on stateC. Each case that writes corners sets handled, so the fallback below
            // is skipped. Cases 1, 2 and 4 write nothing for hidden or selected items. Case 1
            // picks wide-active corners for stateB 1 and wide ones otherwise. Case 2 picks busy
            // medium, medium or normal. Case 4 writes normal corners but leaves handled at 0 for
            // stateB 1, so the fallback runs and may replace them. Case 7 writes only the
            // collapsed outline, and only when Config1.flag is 1.
            caseSelection: {
                if (mode == 0) {
                    done: {
                        caseSeven: {
                            caseFour: {
                                caseTwo: {
                                    switch (state) {
                                        case 0:
                                            if (mode != 0) {
                                                break;
                                            }
                                            break done;
                                        case 1:
                                            break;
                                        case 2:
                                            break caseTwo;
                                        case 4:
                                            break caseFour;
                                        case 7:
                                            break caseSeven;
                                        default:
                                            break done;
                                    }
                                    state = hidden ? 1 : 0;
                                    if (mode != 0) {
                                        break caseSelection;
                                    }
                                    if (state != 0) {
                                        break done;
                                    }
                                    state = selected ? 1 : 0;
                                    if (mode != 0) {
                                        break caseSelection;
                                    }
                                    if (state != 0) {
                                        break done;
                                    }
                                    if (mode == 0) {
                                        if (this.stateB == 1) {
                                            applyBaseVertices();
                                            if (mode != 0) {
                                                this.applyEdgeVertices();
                                            }
                                        } else {
                                            this.applyEdgeVertices();
                                        }
                                    } else {
                                        this.applyEdgeVertices();
                                    }
                                    handled = 1;
                                    if (mode == 0) {
                                        break done;
                                    }
                                }
                                state = hidden ? 1 : 0;
                                if (mode != 0) {
                                    break caseSelection;
                                }
                                if (state != 0) {
                                    break done;
                                }
                                state = selected ? 1 : 0;
                                if (mode != 0) {
                                    break caseSelection;
                                }
                                if (state != 0) {
                                    break done;
                                }
                                layoutChosen: {
                                    if (mode == 0) {
                                        if (this.stateB == 1) {
                                            if (mode == 0) {
                                                if (this.isBusy()) {
                                                    applyFrameVertices();
                                                    if (mode == 0) {
                                                        break layoutChosen;
                                                    }
                                                }
                                            }
                                            this.applyDefaultVertices();
                                            if (mode != 0) {
                                                this.applyCornerVertices();
                                            }
                                        } else {
                                            this.applyCornerVertices();
                                        }
                                    } else {
                                        this.applyCornerVertices();
                                    }
                                }
                                handled = 1;
                                if (mode == 0) {
                                    break done;
                                }
                            }
                            state = hidden ? 1 : 0;
                            if (mode != 0) {
                                break caseSelection;
                            }
                            if (state != 0) {
                                break done;
                            }
                            state = selected ? 1 : 0;
                            if (mode != 0) {
                                break caseSelection;
                            }
                            if (state != 0) {
                                break done;
                            }
                            applyListVertices();
                            state = stateB;
                            if (mode != 0) {
                                break caseSelection;
                            }
                            if (state == 1) {
                                break done;
                            }
                            handled = 1;
                            if (mode == 0) {
                                break done;
                            }
                        }
                        state = Config1.flag;
                        if (mode != 0) {
                            break caseSelection;
                        }
                        if (state == 1) {
                            // Only outlineQuad changes here. vertices shares that array, while
                            // every other quad keeps the previous layout.
                            int index = 0;
                            while (true) {
                                if (index < ARRAY_SIZE) {
                                    modelViewMatrix.transformPoint(collapsedOutline[index], outlineQuad[index]);
                                    index++;
                                    if (mode != 0) {
                                        break;
                                    }
                                    if (mode == 0) {
                                        continue;
                                    }
                                }
                                handled = 1;
                                break;
                            }
                        }
                    }
                    state = handled;
                }
            }
            // Fallback when no case wrote corners: a pressed item with compact false takes the
            // compact corners.
            if (mode == 0) {
                if (state != 0) {
                    return;
                }
                state = pressed ? 1 : 0;
            }
            if (mode == 0) {
                if (state != 0) {
                    state = this.compact ? 1 : 0;
                    if (mode == 0) {
                        if (state == 0) {
                            applyCompactVertices();
                            if (mode == 0) {
                                return;
                            }
                        }
                        state = hidden ? 1 : 0;
                    }
                } else {
                    state = hidden ? 1 : 0;
                }
            }
            // Hidden items take a panel family: locked and selected, locked, selected, or plain.
            // Unhidden items with showsFrame take a mini family: busy, showsOverlay, or plain
            // hover. Everything else gets the normal corners. Example: an editable item as
            // constructed, with Config1.flag 2 and stateC 0, not pressed, busy or showsOverlay,
            // lands on the hover corners.
            normalLayout: {
                if (mode == 0) {
                    if (state != 0) {
                        boolean flag = this.locked;
                        pressLayout: {
                            if (mode == 0) {
                                if (flag) {
                                    if (mode == 0) {
                                        if (this.selected) {
                                            applyLabelVertices();
                                            if (mode == 0) {
                                                return;
                                            }
                                        }
                                    }
                                    this.applySelectVertices();
                                    if (mode == 0) {
                                        return;
                                    }
                                }
                                if (mode != 0) {
                                    break pressLayout;
                                }
                                flag = this.selected;
                            }
                            if (flag) {
                                applyDragVertices();
                                if (mode == 0) {
                                    return;
                                }
                            }
                        }
                        this.applyPressVertices();
                        if (mode == 0) {
                            return;
                        }
                    }
                    if (mode != 0) {
                        break normalLayout;
                    }
                    state = this.showsFrame ? 1 : 0;
                }
                if (state != 0) {
                    boolean flag = this.busy;
                    hoverLayout: {
                        if (mode == 0) {
                            if (flag) {
                                applyResetVertices();
                                if (mode == 0) {
                                    return;
                                }
                            }
                            if (mode != 0) {
                                break hoverLayout;
                            }
                            flag = this.showsOverlay;
                        }
                        if (flag) {
                            applyAltVertices();
                            if (mode == 0) {
                                return;
                            }
                        }
                    }
                    this.applyHoverVertices();
                    if (mode == 0) {
                        return;
                    }
                }
            }
            this.applyNormalVertices();
        } catch (Exception e) {}
    }

    /**
     * Writes the normal family into the main quads and points the shape fields at normalBase,
     * normalEdge and normalAlt. Icon corners are written only for non-editable items, and badge
     * corners only while busy. handleQuad and detailQuad keep their old values.
     * applyCornerVertices and applyListVertices write the same corners.
     */
    private void applyNormalVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = normalBase;
            shapeEdge = normalEdge;
            shapeAlt = normalAlt;
            // Each pass transforms corner i of every template used before i advances. The loop
            // ends when i reaches ARRAY_SIZE.
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(normalOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(normalBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(normalBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(normalEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(normalAlt[i], altQuad[i]);
                modelViewMatrix.transformPoint(normalTitle[i], titleQuad[i]);
                if (!this.editable) {
                    modelViewMatrix.transformPoint(normalLeftIcon[i], leftIconQuad[i]);
                    modelViewMatrix.transformPoint(normalRightIcon[i], rightIconQuad[i]);
                }
                modelViewMatrix.transformPoint(normalLeftMarker[i], leftMarkerQuad[i]);
                modelViewMatrix.transformPoint(normalRightMarker[i], rightMarkerQuad[i]);
                if (mode != 0) {
                    return;
                }
                if (mode == 0) {
                    if (this.busy) {
                        modelViewMatrix.transformPoint(normalBadge[i], badgeQuad[i]);
                    }
                }
                this.modelViewMatrix.transformPoint(normalFooter[i], footerQuad[i]);
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Wide layout for stateC 1 when stateB is not 1. Only shapeEdge changes. Base, alt, badge and
     * handle corners are not written, so they keep whatever the previous layout left.
     */
    private void applyEdgeVertices() throws Exception {
        int mode = Config2.mode;
        try {
            shapeEdge = wideEdge;
            int i = 0;
            while (i < ARRAY_SIZE) {
                modelViewMatrix.transformPoint(wideOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(wideBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(wideTitle[i], titleQuad[i]);
                if (!this.editable) {
                    modelViewMatrix.transformPoint(wideLeftIcon[i], leftIconQuad[i]);
                    modelViewMatrix.transformPoint(wideRightIcon[i], rightIconQuad[i]);
                }
                modelViewMatrix.transformPoint(wideLeftMarker[i], leftMarkerQuad[i]);
                modelViewMatrix.transformPoint(wideRightMarker[i], rightMarkerQuad[i]);
                modelViewMatrix.transformPoint(wideFooter[i], footerQuad[i]);
                modelViewMatrix.transformPoint(wideEdge[i], edgeQuad[i]);
                i++;
                if (mode != 0) {
                    return;
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Wide-active layout for stateC 1 with stateB 1. It writes only outline, body, title, left
     * marker, edge and footer, so icon, right marker, base, alt and badge corners stay from the
     * previous layout, and shapeBase and shapeAlt keep their old arrays.
     */
    private void applyBaseVertices() throws Exception {
        int mode = Config2.mode;
        try {
            shapeEdge = wideActiveEdge;
            int i = 0;
            while (i < ARRAY_SIZE) {
                modelViewMatrix.transformPoint(wideActiveOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(wideActiveBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(wideActiveTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(wideActiveLeftMarker[i], leftMarkerQuad[i]);
                modelViewMatrix.transformPoint(wideActiveEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(wideActiveFooter[i], footerQuad[i]);
                i++;
                if (mode != 0) {
                    return;
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Normal layout for stateC 2 when stateB is not 1. It writes exactly what applyNormalVertices
     * writes.
     */
    private void applyCornerVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = normalBase;
            shapeEdge = normalEdge;
            shapeAlt = normalAlt;
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(normalOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(normalBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(normalBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(normalEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(normalAlt[i], altQuad[i]);
                modelViewMatrix.transformPoint(normalTitle[i], titleQuad[i]);
                if (!this.editable) {
                    modelViewMatrix.transformPoint(normalLeftIcon[i], leftIconQuad[i]);
                    modelViewMatrix.transformPoint(normalRightIcon[i], rightIconQuad[i]);
                }
                modelViewMatrix.transformPoint(normalLeftMarker[i], leftMarkerQuad[i]);
                modelViewMatrix.transformPoint(normalRightMarker[i], rightMarkerQuad[i]);
                if (mode != 0) {
                    return;
                }
                if (mode == 0) {
                    if (this.busy) {
                        modelViewMatrix.transformPoint(normalBadge[i], badgeQuad[i]);
                    }
                }
                this.modelViewMatrix.transformPoint(normalFooter[i], footerQuad[i]);
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Medium layout. Outline and body both take mediumOutline's corners, and the edge quad and
     * shapeEdge take normalBase. No icon, handle or badge corners are written.
     */
    private void applyDefaultVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = mediumBase;
            shapeEdge = normalBase;
            shapeAlt = mediumAlt;
            int i = 0;
            while (i < ARRAY_SIZE) {
                modelViewMatrix.transformPoint(mediumOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(mediumBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(mediumAlt[i], altQuad[i]);
                modelViewMatrix.transformPoint(mediumOutline[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(normalBase[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(mediumTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(mediumLeftMarker[i], leftMarkerQuad[i]);
                modelViewMatrix.transformPoint(mediumRightMarker[i], rightMarkerQuad[i]);
                modelViewMatrix.transformPoint(mediumFooter[i], footerQuad[i]);
                i++;
                if (mode != 0) {
                    return;
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Mini overlay layout for unhidden items with showsFrame and showsOverlay but not busy.
     * Outline, base, edge and alt come from the plain mini family, and the rest from the overlay
     * variants. Editable items get handle corners in place of the icons and left marker; the right
     * marker is written for every item.
     */
    private void applyAltVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = miniBase;
            shapeEdge = miniEdge;
            shapeAlt = miniAlt;
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(miniOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(miniOverlayBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(miniOverlayTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(miniEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(miniBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(miniAlt[i], altQuad[i]);
                modelViewMatrix.transformPoint(miniOverlayFooter[i], footerQuad[i]);
                if (mode != 0) {
                    return;
                }
                iconSetup: {
                    if (mode == 0) {
                        if (this.editable) {
                            modelViewMatrix.transformPoint(miniOverlayHandle[i], handleQuad[i]);
                            if (mode == 0) {
                                break iconSetup;
                            }
                        }
                        modelViewMatrix.transformPoint(miniOverlayLeftIcon[i], leftIconQuad[i]);
                        modelViewMatrix.transformPoint(miniOverlayRightIcon[i], rightIconQuad[i]);
                        modelViewMatrix.transformPoint(miniOverlayLeftMarker[i], leftMarkerQuad[i]);
                    }
                    this.modelViewMatrix.transformPoint(miniOverlayRightMarker[i], rightMarkerQuad[i]);
                }
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Plain mini layout, the default for items with showsFrame. As in applyAltVertices, editable
     * items get handle corners instead of the icons and left marker.
     */
    private void applyHoverVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = miniBase;
            shapeEdge = miniEdge;
            shapeAlt = miniAlt;
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(miniOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(miniBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(miniTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(miniBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(miniEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(miniAlt[i], altQuad[i]);
                modelViewMatrix.transformPoint(miniFooter[i], footerQuad[i]);
                if (mode != 0) {
                    return;
                }
                iconSetup: {
                    if (mode == 0) {
                        if (this.editable) {
                            modelViewMatrix.transformPoint(miniHandle[i], handleQuad[i]);
                            if (mode == 0) {
                                break iconSetup;
                            }
                        }
                        modelViewMatrix.transformPoint(miniLeftIcon[i], leftIconQuad[i]);
                        modelViewMatrix.transformPoint(miniRightIcon[i], rightIconQuad[i]);
                        modelViewMatrix.transformPoint(miniLeftMarker[i], leftMarkerQuad[i]);
                    }
                    this.modelViewMatrix.transformPoint(miniRightMarker[i], rightMarkerQuad[i]);
                }
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Panel layout for hidden items that are neither locked nor selected. Editable items get
     * handle corners, other items the left icon and left marker. Every item gets the right marker,
     * and badge corners only while busy. The right icon is not written.
     */
    private void applyPressVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = panelBase;
            shapeEdge = panelEdge;
            shapeAlt = panelAlt;
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(panelOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(panelBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(panelTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(panelBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(panelEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(panelAlt[i], altQuad[i]);
                modelViewMatrix.transformPoint(panelFooter[i], footerQuad[i]);
                if (mode != 0) {
                    return;
                }
                iconSetup: {
                    if (mode == 0) {
                        if (this.editable) {
                            modelViewMatrix.transformPoint(panelHandle[i], handleQuad[i]);
                            if (mode == 0) {
                                break iconSetup;
                            }
                        }
                        modelViewMatrix.transformPoint(panelLeftIcon[i], leftIconQuad[i]);
                        modelViewMatrix.transformPoint(panelLeftMarker[i], leftMarkerQuad[i]);
                    }
                    this.modelViewMatrix.transformPoint(panelRightMarker[i], rightMarkerQuad[i]);
                }
                if (mode == 0) {
                    if (this.busy) {
                        this.modelViewMatrix.transformPoint(panelBadge[i], badgeQuad[i]);
                    }
                } else {
                    this.modelViewMatrix.transformPoint(panelBadge[i], badgeQuad[i]);
                }
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Selected panel layout for hidden, unlocked, selected items. It follows the same editable and
     * busy rules as applyPressVertices, using the selectedPanel templates.
     */
    private void applyDragVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = selectedPanelBase;
            shapeEdge = selectedPanelEdge;
            shapeAlt = selectedPanelAlt;
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(selectedPanelOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(selectedPanelBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(selectedPanelTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(selectedPanelBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(selectedPanelEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(selectedPanelAlt[i], altQuad[i]);
                modelViewMatrix.transformPoint(selectedPanelFooter[i], footerQuad[i]);
                if (mode != 0) {
                    return;
                }
                iconSetup: {
                    if (mode == 0) {
                        if (this.editable) {
                            modelViewMatrix.transformPoint(selectedPanelHandle[i], handleQuad[i]);
                            if (mode == 0) {
                                break iconSetup;
                            }
                        }
                        modelViewMatrix.transformPoint(selectedPanelLeftIcon[i], leftIconQuad[i]);
                        modelViewMatrix.transformPoint(selectedPanelLeftMarker[i], leftMarkerQuad[i]);
                    }
                    this.modelViewMatrix.transformPoint(selectedPanelRightMarker[i], rightMarkerQuad[i]);
                }
                if (mode == 0) {
                    if (this.busy) {
                        this.modelViewMatrix.transformPoint(selectedPanelBadge[i], badgeQuad[i]);
                    }
                } else {
                    this.modelViewMatrix.transformPoint(selectedPanelBadge[i], badgeQuad[i]);
                }
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * For hidden, locked and selected items. It writes the detail quad, which only this method and
     * applySelectVertices fill. It leaves the shape fields and the base, edge, alt and left marker
     * corners from the previous layout.
     */
    private void applyLabelVertices() {
        int mode = Config2.mode;
        try {
            int i = 0;
            while (i < ARRAY_SIZE) {
                modelViewMatrix.transformPoint(selectedLockedPanelOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(selectedLockedPanelBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(selectedLockedPanelTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(selectedLockedPanelLeftIcon[i], leftIconQuad[i]);
                modelViewMatrix.transformPoint(selectedLockedPanelRightMarker[i], rightMarkerQuad[i]);
                modelViewMatrix.transformPoint(selectedLockedPanelFooter[i], footerQuad[i]);
                modelViewMatrix.transformPoint(selectedLockedPanelDetail[i], detailQuad[i]);
                i++;
                if (mode != 0) {
                    return;
                }
            }
        } catch (Exception e) {}
    }

    /**
     * For hidden, locked, unselected items. It writes the same slots as applyLabelVertices, from
     * the lockedPanel templates.
     */
    private void applySelectVertices() {
        int mode = Config2.mode;
        try {
            int i = 0;
            while (i < ARRAY_SIZE) {
                modelViewMatrix.transformPoint(lockedPanelOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(lockedPanelBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(lockedPanelTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(lockedPanelLeftIcon[i], leftIconQuad[i]);
                modelViewMatrix.transformPoint(lockedPanelRightMarker[i], rightMarkerQuad[i]);
                modelViewMatrix.transformPoint(lockedPanelFooter[i], footerQuad[i]);
                modelViewMatrix.transformPoint(lockedPanelDetail[i], detailQuad[i]);
                i++;
                if (mode != 0) {
                    return;
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Busy medium layout, chosen for busy items with stateB 1, either before the switch when
     * Config1.flag is 1 or in stateC case 2. Badge corners are written only while busy.
     */
    private void applyFrameVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = mediumBusyBase;
            shapeEdge = mediumBusyEdge;
            shapeAlt = mediumBusyAlt;
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(mediumBusyOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(mediumBusyBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(mediumBusyTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(mediumBusyLeftMarker[i], leftMarkerQuad[i]);
                modelViewMatrix.transformPoint(mediumBusyRightMarker[i], rightMarkerQuad[i]);
                if (mode != 0) {
                    return;
                }
                if (mode == 0) {
                    if (this.busy) {
                        modelViewMatrix.transformPoint(mediumBusyBadge[i], badgeQuad[i]);
                    }
                    modelViewMatrix.transformPoint(mediumBusyBase[i], baseQuad[i]);
                    modelViewMatrix.transformPoint(mediumBusyEdge[i], edgeQuad[i]);
                }
                this.modelViewMatrix.transformPoint(mediumBusyAlt[i], altQuad[i]);
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Mini busy layout for unhidden, busy items with showsFrame. It writes the right icon but no
     * left icon or handle, and the badge only while busy.
     */
    private void applyResetVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = miniBusyBase;
            shapeEdge = miniBusyEdge;
            shapeAlt = miniBusyAlt;
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(miniBusyOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(miniBusyBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(miniBusyTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(miniBusyBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(miniBusyEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(miniBusyAlt[i], altQuad[i]);
                modelViewMatrix.transformPoint(miniBusyRightIcon[i], rightIconQuad[i]);
                modelViewMatrix.transformPoint(miniBusyLeftMarker[i], leftMarkerQuad[i]);
                modelViewMatrix.transformPoint(miniBusyRightMarker[i], rightMarkerQuad[i]);
                if (mode != 0) {
                    return;
                }
                if (mode == 0) {
                    if (busy) {
                        modelViewMatrix.transformPoint(miniBusyBadge[i], badgeQuad[i]);
                    }
                    i++;
                }
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Normal layout for stateC 4, with the same corners as applyNormalVertices. With stateB 1,
     * updateState does not count it as handled, so the fallback may write another layout over it.
     */
    private void applyListVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = normalBase;
            shapeEdge = normalEdge;
            shapeAlt = normalAlt;
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(normalOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(normalBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(normalBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(normalEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(normalAlt[i], altQuad[i]);
                modelViewMatrix.transformPoint(normalTitle[i], titleQuad[i]);
                if (!this.editable) {
                    modelViewMatrix.transformPoint(normalLeftIcon[i], leftIconQuad[i]);
                    modelViewMatrix.transformPoint(normalRightIcon[i], rightIconQuad[i]);
                }
                modelViewMatrix.transformPoint(normalLeftMarker[i], leftMarkerQuad[i]);
                modelViewMatrix.transformPoint(normalRightMarker[i], rightMarkerQuad[i]);
                if (mode != 0) {
                    return;
                }
                if (mode == 0) {
                    if (this.busy) {
                        modelViewMatrix.transformPoint(normalBadge[i], badgeQuad[i]);
                    }
                }
                this.modelViewMatrix.transformPoint(normalFooter[i], footerQuad[i]);
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Compact layout. Markers are written only for non-editable items. Footer, icon, handle and
     * badge corners keep their previous values.
     */
    private void applyCompactVertices() {
        int mode = Config2.mode;
        try {
            shapeBase = compactBase;
            shapeEdge = compactEdge;
            shapeAlt = compactAlt;
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                modelViewMatrix.transformPoint(compactOutline[i], outlineQuad[i]);
                modelViewMatrix.transformPoint(compactBody[i], bodyQuad[i]);
                modelViewMatrix.transformPoint(compactTitle[i], titleQuad[i]);
                modelViewMatrix.transformPoint(compactBase[i], baseQuad[i]);
                modelViewMatrix.transformPoint(compactEdge[i], edgeQuad[i]);
                modelViewMatrix.transformPoint(compactAlt[i], altQuad[i]);
                if (mode != 0) {
                    return;
                }
                if (mode == 0) {
                    if (!this.editable) {
                        modelViewMatrix.transformPoint(compactLeftMarker[i], leftMarkerQuad[i]);
                        this.modelViewMatrix.transformPoint(compactRightMarker[i], rightMarkerQuad[i]);
                    }
                } else {
                    this.modelViewMatrix.transformPoint(compactRightMarker[i], rightMarkerQuad[i]);
                }
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Fills the large quads through the matrix applyTransform built, allocating them on first use.
     * modelViewMatrix is left alone, and so are the main quads, except that a busy item gets
     * largeBadge written into the shared badgeQuad. Icon corners are written only for non-editable
     * items.
     */
    private void applyVertices(Matrix4 mvpMatrix) {
        int mode = Config2.mode;
        try {
            shapeBase = largeBase;
            shapeEdge = largeEdge;
            shapeAlt = largeAlt;
            if (mode == 0) {
                if (this.largeOutlineQuad == null) {
                    this.initMarkerArrays();
                }
            } else {
                this.initMarkerArrays();
            }
            int i = 0;
            do {
                if (i >= ARRAY_SIZE) {
                    return;
                }
                mvpMatrix.transformPoint(largeOutline[i], largeOutlineQuad[i]);
                mvpMatrix.transformPoint(largeBody[i], largeBodyQuad[i]);
                mvpMatrix.transformPoint(largeTitle[i], largeTitleQuad[i]);
                mvpMatrix.transformPoint(largeBase[i], largeBaseQuad[i]);
                mvpMatrix.transformPoint(largeEdge[i], largeEdgeQuad[i]);
                mvpMatrix.transformPoint(largeAlt[i], largeAltQuad[i]);
                mvpMatrix.transformPoint(largeFooter[i], largeFooterQuad[i]);
                if (mode != 0) {
                    return;
                }
                boolean flag = this.editable;
                if (mode == 0) {
                    if (!flag) {
                        mvpMatrix.transformPoint(largeIcon[i], largeIconQuad[i]);
                    }
                    flag = busy;
                }
                if (flag) {
                    mvpMatrix.transformPoint(largeBadge[i], badgeQuad[i]);
                }
                i++;
            } while (mode == 0);
        } catch (Exception e) {}
    }

    /**
     * Records the item's screen box and sizes the layers from it. The background takes the full
     * box. The content and overlay layers sit at mirrored marker positions below the top edge, and
     * the handle layer near the right edge. The indicator layer gets a 30-unit strip, but only for
     * locked, busy items. Marker sizes scale by viewWidth over the background's base width.
     */
    public void setLayout(int originX, int originY, int viewWidth, int viewHeight) {
        int mode = Config2.mode;
        try {
            this.originX = originX;
            this.originY = originY;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
            // Example: viewWidth 300 with a base width of 150 gives scale 2.0. A base width of 0
            // gives infinity, and the int casts below then saturate at Integer.MAX_VALUE.
            float scale = (float) viewWidth / backgroundLayer.getBaseWidth();
            backgroundLayer.setBounds(originX, originY, viewWidth, viewHeight);
            TextureAtlas marker = this.leftMarker;
            centerCheck: {
                rightCheck: {
                    if (mode == 0) {
                        if (marker != null) {
                            // Each size gets 1 added after truncation, so it is at least 1.
                            // Example: width 20, height 10, offsetX 5 and offsetY 4 at scale 2
                            // give tw 41, th 21, ox 30 (10 plus the integer half 20) and oy 18.
                            int tw = (int) (this.leftMarker.width * scale) + 1;
                            int th = (int) (this.leftMarker.height * scale) + 1;
                            int ox = (int) (this.leftMarker.offsetX * scale + tw / 2);
                            int oy = (int) (this.leftMarker.offsetY * scale + th / 2);
                            // Content is placed ox in from the left edge and oy in from the top.
                            // With originX 100, viewWidth 300 and the numbers above, x is 100 -
                            // 150 + 30 = -20.
                            contentLayer.setBounds(originX - viewWidth / 2 + ox, originY + viewHeight / 2 - oy, tw, th);
                            marker = rightMarker;
                            if (mode != 0) {
                                break rightCheck;
                            }
                            // The overlay mirrors the content layer across the box's vertical
                            // centre. It is placed only when both the left and right markers
                            // exist, and it reuses the left marker's sizes.
                            if (marker != null) {
                                overlayLayer.setBounds(originX + viewWidth / 2 - ox, originY + viewHeight / 2 - oy, tw, th);
                            }
                        }
                        if (mode != 0) {
                            break centerCheck;
                        }
                        marker = this.centerMarker;
                    }
                }
                // Handle layer: its right edge sits offsetX times scale in from the box's right
                // edge, at originY plus 7. Its width and height are truncated without the extra
                // unit.
                if (marker != null) {
                    handleLayer.setBounds(originX + viewWidth / 2 - (int) ((centerMarker.offsetX + centerMarker.width) * scale), originY + 7,
                            (int) (centerMarker.width * scale), (int) (centerMarker.height * scale));
                }
            }
            // Indicator bounds are set only for locked items that are busy; other items keep
            // whatever indicator bounds they had.
            int value = this.locked ? 1 : 0;
            if (mode == 0) {
                if (value == 0) {
                    return;
                }
                value = busy ? 1 : 0;
            }
            if (mode == 0) {
                if (value == 0) {
                    return;
                }
                value = originX + 30;
            }
            // Example: originX 100, originY 200, viewWidth 300 and viewHeight 400 give left 130,
            // top 355, width 270 and height 30.
            int left = value;
            int width = viewWidth - 30;
            int top = originY + viewHeight / 2 - 45;
            indicatorLayer.setBounds(left, top, width, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the text layer on first use, the only way that layer comes to exist, then sets its
     * bounds.
     */
    public void setTextLayerBounds(int x, int y, int width, int height) {
        try {
            CollisionVisitor layer = textLayer;
            if (Config2.mode == 0) {
                if (layer == null) {
                    createTextLayer();
                }
                layer = textLayer;
            }
            layer.setBounds(x, y, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text layer starts visible, depth-tested and not clickable. hideLayers is the only method
     * here that hides it, and collectHits tests it only for hovered items.
     */
    private void createTextLayer() {
        try {
            textLayer = new CollisionFinder(this);
            textLayer.setVisible(true);
            textLayer.setFilled(false);
            textLayer.setDepthTested(true);
            textLayer.setWireframe(false);
            textLayer.setBlended(false);
            textLayer.setClickable(false);
            TextLayerListener listener = new TextLayerListener(this);
            textLayer.setListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats setLayout's content-layer placement from the stored box, for use after leftMarker
     * changes. Before any setLayout the stored width is 0, so scale is 0 and the layer becomes a 1
     * by 1 box at offset 0.
     */
    public void updateLeftMarkerBounds() {
        try {
            float scale = (float) viewWidth / backgroundLayer.getBaseWidth();
            TextureAtlas marker = this.leftMarker;
            if (Config2.mode == 0) {
                if (marker == null) {
                    return;
                }
                marker = this.leftMarker;
            }
            int tw = (int) (marker.width * scale) + 1;
            int th = (int) (this.leftMarker.height * scale) + 1;
            int ox = (int) (this.leftMarker.offsetX * scale + tw / 2);
            int oy = (int) (this.leftMarker.offsetY * scale + th / 2);
            contentLayer.setBounds(originX - viewWidth / 2 + ox, originY + viewHeight / 2 - oy, tw, th);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places both the content and overlay layers from rightMarker's sizes alone, at the same
     * mirrored positions setLayout uses. leftMarker is not consulted.
     */
    public void updateMarkerBounds() {
        try {
            float scale = (float) viewWidth / backgroundLayer.getBaseWidth();
            TextureAtlas marker = this.rightMarker;
            if (Config2.mode == 0) {
                if (marker == null) {
                    return;
                }
                marker = this.rightMarker;
            }
            int tw = (int) (marker.width * scale) + 1;
            int th = (int) (this.rightMarker.height * scale) + 1;
            int ox = (int) (this.rightMarker.offsetX * scale + tw / 2);
            int oy = (int) (this.rightMarker.offsetY * scale + th / 2);
            contentLayer.setBounds(originX - viewWidth / 2 + ox, originY + viewHeight / 2 - oy, tw, th);
            overlayLayer.setBounds(originX + viewWidth / 2 - ox, originY + viewHeight / 2 - oy, tw, th);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handle-layer placement as setLayout. It is skipped when there is no centre marker or no
     * handle layer, which is the case for non-editable items and for items with handles disabled.
     */
    public void updateCenterMarkerBounds() {
        int mode = Config2.mode;
        try {
            float scale = (float) viewWidth / backgroundLayer.getBaseWidth();
            if (mode == 0) {
                if (this.centerMarker == null) {
                    return;
                }
            }
            CollisionVisitor layer = this.handleLayer;
            if (mode == 0) {
                if (layer == null) {
                    return;
                }
                layer = handleLayer;
            }
            layer.setBounds(originX + viewWidth / 2 - (int) ((centerMarker.offsetX + centerMarker.width) * scale), originY + 7,
                    (int) (centerMarker.width * scale), (int) (centerMarker.height * scale));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the empty string for every item, so printed items carry no identifying text.
     */
    @Override
    public String toString() {
        return "";
    }

    /**
     * Releases layers and matrices when the collector finalizes the item, and super.finalize runs
     * even if releaseLayers throws. If releaseLayers already ran, its null checks mean nothing is
     * disposed a second time.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            releaseLayers();
        } finally {
            super.finalize();
        }
    }

    /**
     * Disposes every layer and releases every matrix, then clears them along with the vectors and
     * quads, so later transform or pick calls throw and print a stack trace. Each dispose and
     * release is guarded by a null check, so a second call does no further work. vertices, the
     * shape fields and badgeQuad are not cleared.
     */
    protected void releaseLayers() {
        int mode = Config2.mode;
        try {
            CollisionVisitor layer = backgroundLayer;
            if (mode == 0) {
                if (layer != null) {
                    backgroundLayer.dispose();
                }
                backgroundLayer = null;
                layer = contentLayer;
            }
            if (mode == 0) {
                if (layer != null) {
                    contentLayer.dispose();
                }
                contentLayer = null;
                layer = overlayLayer;
            }
            if (mode == 0) {
                if (layer != null) {
                    overlayLayer.dispose();
                }
                overlayLayer = null;
                layer = indicatorLayer;
            }
            if (mode == 0) {
                if (layer != null) {
                    indicatorLayer.dispose();
                }
                indicatorLayer = null;
                layer = handleLayer;
            }
            textLayerRelease: {
                if (mode == 0) {
                    if (layer != null) {
                        handleLayer.dispose();
                    }
                    handleLayer = null;
                    if (mode != 0) {
                        break textLayerRelease;
                    }
                    layer = this.textLayer;
                }
                if (layer != null) {
                    textLayer.dispose();
                }
                textLayer = null;
            }
            Matrix4 matrix = this.modelViewMatrix;
            if (mode == 0) {
                if (matrix != null) {
                    this.modelViewMatrix.release();
                }
                this.modelViewMatrix = null;
                matrix = scaleMatrix;
            }
            if (mode == 0) {
                if (matrix != null) {
                    scaleMatrix.release();
                }
                scaleMatrix = null;
                matrix = rotationMatrix;
            }
            if (mode == 0) {
                if (matrix != null) {
                    rotationMatrix.release();
                }
                rotationMatrix = null;
                matrix = translationMatrix;
            }
            if (mode == 0) {
                if (matrix != null) {
                    translationMatrix.release();
                }
                translationMatrix = null;
                matrix = tempMatrix;
            }
            projectionRelease: {
                if (mode == 0) {
                    if (matrix != null) {
                        tempMatrix.release();
                    }
                    tempMatrix = null;
                    if (mode != 0) {
                        break projectionRelease;
                    }
                    matrix = this.projectionMatrix;
                }
                if (matrix != null) {
                    projectionMatrix.release();
                }
                projectionMatrix = null;
                translation = null;
                scale = null;
                rotationQuat = null;
                rotation = null;
                outlineQuad = null;
                bodyQuad = null;
                titleQuad = null;
                baseQuad = null;
                edgeQuad = null;
                altQuad = null;
                leftIconQuad = null;
                rightIconQuad = null;
                leftMarkerQuad = null;
                rightMarkerQuad = null;
                footerQuad = null;
                handleQuad = null;
                detailQuad = null;
                largeOutlineQuad = null;
                largeBodyQuad = null;
                largeTitleQuad = null;
                largeBaseQuad = null;
                largeEdgeQuad = null;
                largeAltQuad = null;
                largeIconQuad = null;
            }
            this.largeFooterQuad = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
