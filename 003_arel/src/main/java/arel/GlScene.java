package arel;

import java.awt.Point;
import java.util.List;

import javax.media.opengl.GLCanvas;

/**
 * A quad-based scene element. It keeps a translate/rotate/scale transform, a fixed set of
 * local-space quad templates that are mapped into frameQuads buffers, and up to four pickable
 * handles whose presence depends on legacyMode and allowOverlay.
 */
public abstract class GlScene extends SharedCounters implements ActionHandler7
{
  /**
   * Must stay 4. Every template holds exactly four corners and fillBuffers reads template[i] for i
   * below sliceCount, so a larger value runs past the end of the templates.
   */
  private static int sliceCount = 4;
  private static final Ray viewDirection = new Ray(0.0f, 0.0f, 1.0f);

  private Ray position;
  private Ray scale;
  private Ray tmpVector;
  private Rotation rotation;

  private Matrix4 modelView;
  private Matrix4 scaleMatrix;
  private Matrix4 rotationMatrix;
  private Matrix4 translationMatrix;
  private Matrix4 transform;
  private Matrix4 identity;

  protected Ray[] frameQuadsA = null;
  protected Ray[] frameQuadsB = null;
  protected Ray[] frameQuadsC = null;
  protected Ray[] frameQuadsD = null;
  protected Ray[] frameQuadsE = null;
  protected Ray[] frameQuadsF = null;
  protected Ray[] frameQuadsG = null;
  protected Ray[] frameQuadsH = null;
  protected Ray[] frameQuadsI = null;
  protected Ray[] frameQuadsJ = null;

  protected Handle rootHandle = null;
  protected Handle xHandle = null;
  protected Handle yHandle = null;
  protected Handle zHandle = null;

  public boolean enabled;
  public boolean initialized;
  public boolean skipPicking;
  public volatile boolean dragging;
  public volatile boolean active;
  protected boolean showExtraHandles;
  protected boolean hasExtraHandles;
  protected boolean allowOverlay;
  public boolean selected;
  public boolean hovered;
  public boolean legacyMode;

  // Quad corner templates in local space; fillBuffers() transforms them by modelView into the frameQuads arrays.
  protected static Ray[] outerFrame = new Ray[]{new Ray(-0.5f, 0.5f, 0.0f), new Ray(-0.5f, -0.5f, 0.0f), new Ray(0.5f, -0.5f, 0.0f), new Ray(0.5f, 0.5f, 0.0f)};
  protected static Ray[] topBar = new Ray[]{new Ray(-0.5f, 0.375f, 0.0f), new Ray(-0.5f, 0.24f, 0.0f), new Ray(0.5f, 0.24f, 0.0f), new Ray(0.5f, 0.375f, 0.0f)};
  protected static Ray[] bodyPanel = new Ray[]{new Ray(-0.35f, 0.33f, 0.0f), new Ray(-0.35f, -0.32f, 0.0f), new Ray(0.34f, -0.32f, 0.0f), new Ray(0.34f, 0.33f, 0.0f)};
  protected static Ray[] leftTick = new Ray[]{new Ray(-0.35f, 0.32f, 0.0f), new Ray(-0.35f, 0.26f, 0.0f), new Ray(-0.28f, 0.26f, 0.0f), new Ray(-0.28f, 0.32f, 0.0f)};
  protected static Ray[] rightTick = new Ray[]{new Ray(0.28f, 0.32f, 0.0f), new Ray(0.28f, 0.26f, 0.0f), new Ray(0.34f, 0.26f, 0.0f), new Ray(0.34f, 0.32f, 0.0f)};
  protected static Ray[] leftPin = new Ray[]{new Ray(-0.34f, 0.235f, 0.0f), new Ray(-0.34f, 0.165f, 0.0f), new Ray(-0.27f, 0.165f, 0.0f), new Ray(-0.27f, 0.235f, 0.0f)};
  protected static Ray[] rightPin = new Ray[]{new Ray(0.27f, 0.235f, 0.0f), new Ray(0.27f, 0.165f, 0.0f), new Ray(0.34f, 0.165f, 0.0f), new Ray(0.34f, 0.235f, 0.0f)};
  protected static Ray[] bottomBar = new Ray[]{new Ray(-0.5f, -0.13f, 0.0f), new Ray(-0.5f, -0.38f, 0.0f), new Ray(0.5f, -0.38f, 0.0f), new Ray(0.5f, -0.13f, 0.0f)};
  protected static Ray[] innerBody = new Ray[]{new Ray(-0.235f, 0.1325f, 0.0f), new Ray(-0.235f, -0.1325f, 0.0f), new Ray(0.235f, -0.1325f, 0.0f), new Ray(0.235f, 0.1325f, 0.0f)};
  protected static Ray[] innerTop = new Ray[]{new Ray(-0.235f, 0.122f, 0.0f), new Ray(-0.235f, 0.062f, 0.0f), new Ray(0.235f, 0.062f, 0.0f), new Ray(0.235f, 0.122f, 0.0f)};
  protected static Ray[] innerBottom = new Ray[]{new Ray(-0.235f, 0.04f, 0.0f), new Ray(-0.235f, -0.11f, 0.0f), new Ray(0.235f, -0.11f, 0.0f), new Ray(0.235f, 0.04f, 0.0f)};
  protected static Ray[] innerPanel = new Ray[]{new Ray(-0.185f, 0.1175f, 0.0f), new Ray(-0.185f, -0.1125f, 0.0f), new Ray(0.185f, -0.1125f, 0.0f), new Ray(0.185f, 0.1175f, 0.0f)};
  protected static Ray[] centerPlate = new Ray[]{new Ray(-0.135f, 0.13f, 0.0f), new Ray(-0.135f, -0.13f, 0.0f), new Ray(0.135f, -0.13f, 0.0f), new Ray(0.135f, 0.13f, 0.0f)};
  protected static Ray[] leftSlot = new Ray[]{new Ray(-0.185f, 0.06f, 0.0f), new Ray(-0.185f, 0.12f, 0.0f), new Ray(-0.12f, 0.12f, 0.0f), new Ray(-0.12f, 0.06f, 0.0f)};
  protected static Ray[] rightSlot = new Ray[]{new Ray(0.12f, 0.06f, 0.0f), new Ray(0.12f, 0.12f, 0.0f), new Ray(0.185f, 0.12f, 0.0f), new Ray(0.185f, 0.06f, 0.0f)};
  protected static Ray[] leftNotch = new Ray[]{new Ray(-0.18f, 0.04f, 0.0f), new Ray(-0.18f, -0.025f, 0.0f), new Ray(-0.115f, -0.025f, 0.0f), new Ray(-0.115f, 0.04f, 0.0f)};
  protected static Ray[] rightNotch = new Ray[]{new Ray(0.115f, 0.04f, 0.0f), new Ray(0.115f, -0.025f, 0.0f), new Ray(0.18f, -0.025f, 0.0f), new Ray(0.18f, 0.04f, 0.0f)};
  protected static Ray[] backPlate = new Ray[]{new Ray(-0.125f, 0.1325f, 0.0f), new Ray(-0.125f, -0.1325f, 0.0f), new Ray(0.125f, -0.1325f, 0.0f), new Ray(0.125f, 0.1325f, 0.0f)};
  protected static Ray[] backTop = new Ray[]{new Ray(-0.125f, 0.122f, 0.0f), new Ray(-0.125f, 0.064f, 0.0f), new Ray(0.125f, 0.064f, 0.0f), new Ray(0.125f, 0.122f, 0.0f)};
  protected static Ray[] backPanel = new Ray[]{new Ray(-0.125f, 0.1175f, 0.0f), new Ray(-0.125f, -0.1125f, 0.0f), new Ray(0.125f, -0.1125f, 0.0f), new Ray(0.125f, 0.1175f, 0.0f)};
  protected static Ray[] backFrame = new Ray[]{new Ray(-0.155f, 0.16f, 0.0f), new Ray(-0.155f, -0.16f, 0.0f), new Ray(0.155f, -0.16f, 0.0f), new Ray(0.155f, 0.16f, 0.0f)};
  protected static Ray[] cornerHighlight = new Ray[]{new Ray(0.06f, 0.06f, 0.0f), new Ray(0.06f, 0.11f, 0.0f), new Ray(0.12f, 0.11f, 0.0f), new Ray(0.12f, 0.06f, 0.0f)};
  protected static Ray[] leftKey = new Ray[]{new Ray(-0.11f, 0.07f, 0.0f), new Ray(-0.11f, 0.01f, 0.0f), new Ray(-0.045f, 0.01f, 0.0f), new Ray(-0.045f, 0.07f, 0.0f)};
  protected static Ray[] rightKey = new Ray[]{new Ray(0.045f, 0.07f, 0.0f), new Ray(0.045f, 0.01f, 0.0f), new Ray(0.11f, 0.01f, 0.0f), new Ray(0.11f, 0.07f, 0.0f)};
  protected static Ray[] wideTop = new Ray[]{new Ray(-0.22f, 0.124f, 0.0f), new Ray(-0.22f, 0.06f, 0.0f), new Ray(0.22f, 0.06f, 0.0f), new Ray(0.22f, 0.124f, 0.0f)};
  protected static Ray[] wideBody = new Ray[]{new Ray(-0.2f, 0.04f, 0.0f), new Ray(-0.2f, -0.11f, 0.0f), new Ray(0.2f, -0.11f, 0.0f), new Ray(0.2f, 0.04f, 0.0f)};
  protected static Ray[] midPanel = new Ray[]{new Ray(-0.16f, 0.1175f, 0.0f), new Ray(-0.16f, -0.1125f, 0.0f), new Ray(0.16f, -0.1125f, 0.0f), new Ray(0.16f, 0.1175f, 0.0f)};
  protected static Ray[] leftBand = new Ray[]{new Ray(-0.13f, 0.06f, 0.0f), new Ray(-0.13f, 0.12f, 0.0f), new Ray(-0.08f, 0.12f, 0.0f), new Ray(-0.08f, 0.06f, 0.0f)};
  protected static Ray[] rightBand = new Ray[]{new Ray(0.08f, 0.06f, 0.0f), new Ray(0.08f, 0.12f, 0.0f), new Ray(0.13f, 0.12f, 0.0f), new Ray(0.13f, 0.06f, 0.0f)};
  protected static Ray[] leftLatch = new Ray[]{new Ray(-0.11f, 0.04f, 0.0f), new Ray(-0.11f, -0.025f, 0.0f), new Ray(-0.045f, -0.025f, 0.0f), new Ray(-0.045f, 0.04f, 0.0f)};
  protected static Ray[] rightLatch = new Ray[]{new Ray(0.045f, 0.04f, 0.0f), new Ray(0.045f, -0.025f, 0.0f), new Ray(0.11f, -0.025f, 0.0f), new Ray(0.11f, 0.04f, 0.0f)};
  protected static Ray[] lowerRight = new Ray[]{new Ray(0.05f, -0.1f, 0.0f), new Ray(0.05f, -0.02f, 0.0f), new Ray(0.16f, -0.02f, 0.0f), new Ray(0.16f, -0.1f, 0.0f)};
  protected static Ray[] lowerLeft = new Ray[]{new Ray(0.01f, -0.1f, 0.0f), new Ray(0.01f, -0.02f, 0.0f), new Ray(0.12f, -0.02f, 0.0f), new Ray(0.12f, -0.1f, 0.0f)};
  protected static Ray[] largeFrame = new Ray[]{new Ray(-0.23f, 0.24f, 0.0f), new Ray(-0.23f, -0.24f, 0.0f), new Ray(0.23f, -0.24f, 0.0f), new Ray(0.23f, 0.24f, 0.0f)};
  protected static Ray[] upperFrame = new Ray[]{new Ray(-0.22f, 0.175f, 0.0f), new Ray(-0.22f, 0.11f, 0.0f), new Ray(0.22f, 0.11f, 0.0f), new Ray(0.22f, 0.175f, 0.0f)};
  protected static Ray[] tallBody = new Ray[]{new Ray(-0.2f, 0.17f, 0.0f), new Ray(-0.2f, -0.17f, 0.0f), new Ray(0.2f, -0.17f, 0.0f), new Ray(0.2f, 0.17f, 0.0f)};
  protected static Ray[] tallFrame = new Ray[]{new Ray(-0.23f, 0.27f, 0.0f), new Ray(-0.23f, -0.205f, 0.0f), new Ray(0.23f, -0.205f, 0.0f), new Ray(0.23f, 0.27f, 0.0f)};
  protected static Ray[] topLeftPin = new Ray[]{new Ray(-0.16f, 0.11f, 0.0f), new Ray(-0.16f, 0.16f, 0.0f), new Ray(-0.13f, 0.16f, 0.0f), new Ray(-0.13f, 0.11f, 0.0f)};
  protected static Ray[] leftMid = new Ray[]{new Ray(-0.155f, 0.1f, 0.0f), new Ray(-0.155f, 0.035f, 0.0f), new Ray(-0.09f, 0.035f, 0.0f), new Ray(-0.09f, 0.1f, 0.0f)};
  protected static Ray[] rightMid = new Ray[]{new Ray(0.09f, 0.1f, 0.0f), new Ray(0.09f, 0.035f, 0.0f), new Ray(0.155f, 0.035f, 0.0f), new Ray(0.155f, 0.1f, 0.0f)};
  protected static Ray[] cornerPin = new Ray[]{new Ray(0.05f, -0.04f, 0.0f), new Ray(0.05f, 0.04f, 0.0f), new Ray(0.16f, 0.04f, 0.0f), new Ray(0.16f, -0.04f, 0.0f)};
  protected static Ray[] outlineTop = new Ray[]{new Ray(-0.23f, 0.155f, 0.0f), new Ray(-0.23f, -0.155f, 0.0f), new Ray(0.23f, -0.155f, 0.0f), new Ray(0.23f, 0.155f, 0.0f)};
  protected static Ray[] outlineUpper = new Ray[]{new Ray(-0.22f, 0.15f, 0.0f), new Ray(-0.22f, 0.09f, 0.0f), new Ray(0.22f, 0.09f, 0.0f), new Ray(0.22f, 0.15f, 0.0f)};
  protected static Ray[] outlineBody = new Ray[]{new Ray(-0.2f, 0.145f, 0.0f), new Ray(-0.2f, -0.145f, 0.0f), new Ray(0.2f, -0.145f, 0.0f), new Ray(0.2f, 0.145f, 0.0f)};
  protected static Ray[] outlineFrame = new Ray[]{new Ray(-0.18f, 0.16f, 0.0f), new Ray(-0.18f, -0.16f, 0.0f), new Ray(0.18f, -0.16f, 0.0f), new Ray(0.18f, 0.16f, 0.0f)};
  protected static Ray[] leftSmall = new Ray[]{new Ray(-0.17f, 0.05f, 0.0f), new Ray(-0.17f, 0.11f, 0.0f), new Ray(-0.12f, 0.11f, 0.0f), new Ray(-0.12f, 0.05f, 0.0f)};
  protected static Ray[] leftBottom = new Ray[]{new Ray(-0.115f, 0.035f, 0.0f), new Ray(-0.115f, -0.03f, 0.0f), new Ray(-0.05f, -0.03f, 0.0f), new Ray(-0.05f, 0.035f, 0.0f)};
  protected static Ray[] rightBottom = new Ray[]{new Ray(0.05f, 0.035f, 0.0f), new Ray(0.05f, -0.03f, 0.0f), new Ray(0.115f, -0.03f, 0.0f), new Ray(0.115f, 0.035f, 0.0f)};
  protected static Ray[] lowerCorner = new Ray[]{new Ray(0.05f, -0.08f, 0.0f), new Ray(0.05f, 0.0f, 0.0f), new Ray(0.16f, 0.0f, 0.0f), new Ray(0.16f, -0.08f, 0.0f)};
  /**
   * Splits each four-corner quad into the triangles (0, 1, 2) and (0, 2, 3). The indices refer to
   * positions in a template or frameQuads array, which is why those arrays need exactly four
   * entries.
   */
  protected final static int[] quadIndices = { 0, 1, 2, 0, 2, 3 };

  public GlScene(boolean legacyMode, boolean allowOverlay) 
  {
    position = new Ray();
    // The default half scale maps the unit templates, whose corners sit at ±0.5, to ±0.25.
    scale = new Ray(0.5f, 0.5f, 1.0f);
    tmpVector = new Ray();
    rotation = new Rotation();
    modelView = new Matrix4();
    scaleMatrix = new Matrix4();
    rotationMatrix = new Matrix4();
    translationMatrix = new Matrix4();
    transform = new Matrix4();
    identity = null;

    frameQuadsA = null;
    frameQuadsB = null;
    frameQuadsC = null;
    frameQuadsD = null;
    frameQuadsE = null;
    frameQuadsF = null;
    frameQuadsG = null;
    frameQuadsH = null;
    frameQuadsI = null;
    frameQuadsJ = null;

    rootHandle = null;
    xHandle = null;
    yHandle = null;
    zHandle = null;

    enabled = false;
    initialized = false;
    skipPicking = true;
    dragging = false;
    active = false;
    showExtraHandles = false;
    hasExtraHandles = false;
    allowOverlay = true;
    selected = false;
    hovered = false;
    this.legacyMode = false;

    try
    {
      this.legacyMode = legacyMode;
      this.allowOverlay = allowOverlay;

      // Legacy mode starts out selected, so fillBuffers chooses one of the selected template sets
      // instead of the base set.
      if (legacyMode)
        selected = true;

      enabled = true;
      initialized = true;
      
      if (modelView == null)
        modelView = new Matrix4();

      modelView.setIdentity();
      frameQuadsA = null;

      identity = new Matrix4();
      identity.setIdentity();
      // viewDirection is static and shared by all instances. Every new scene resets it to +Z.
      viewDirection.set(0.0f, 0.0f, 1.0f);

      // Order matters here. identity has to exist before initHandles writes into it and before
      // updateMatrices multiplies by it. allocateBuffers has to run before updateMatrices, because
      // fillBuffers writes into the frameQuads arrays.
      allocateBuffers();
      initHandles();
      updateMatrices();
    }
    catch (Exception e)
    {
    }
  }

  public boolean isActive()
  {
    return active;
  }

  public abstract void onStart();

  public abstract void onStop();

  public abstract void setPicking(boolean flag);

  public abstract void onMousePressed(GLCanvas canvas, Point mousePoint);

  public abstract void onRender();

  public abstract void setDragging(boolean flag);

  public abstract void onMouseReleased();

  public abstract void onKeyReleased();

  public abstract void onMouseDragged(GLCanvas canvas, Point mousePoint);

  public abstract void onResize();

  public abstract void setHovered(boolean flag);

  public abstract void onDispose();

  /**
   * In legacy mode the hover state is always cleared. When counter is zero, dragging and picking
   * are then left as they are.
   */
  public void refreshState()
  {
    try
    {
      if (legacyMode)
      {
        setHovered(false);

        if (counter == 0)
          return;
      }

      setDragging(false);
      setPicking(false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * angleDeg is in degrees and turns only about the Z axis. For example, 90 becomes about 1.5708
   * radians. The matrices and corner buffers are rebuilt before this returns.
   */
  public void setTransform(float tx, float ty, float tz, float angleDeg, float sx, float sy, float sz)
  {
    try
    {
      float angleRad = (float)Math.toRadians(angleDeg);
      rotation.setAxisAngle(Ray.AXIS_Z, angleRad);
      position.set(tx, ty, tz);
      scale.set(sx, sy, sz);

      updateMatrices();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Rebuilds modelView as translation × rotation × scale, so a corner is scaled first, then
   * rotated about Z, then moved. With the default scale (0.5, 0.5, 1), no rotation and position
   * (1, 0, 0), the corner (-0.5, 0.5, 0) of outerFrame lands at (0.75, 0.25, 0). The step ends by
   * refilling every frameQuads buffer, so any change to position, scale or rotation shows up only
   * after this runs.
   */
  private void updateMatrices()
  {
    try
    {
      scaleMatrix.setIdentity();
      scaleMatrix.setEntry(0, 0, scale.getX());
      scaleMatrix.setEntry(1, 1, scale.getY());
      scaleMatrix.setEntry(2, 2, scale.getZ());

      rotationMatrix.setIdentity();
      rotationMatrix.setRotation(rotation);

      translationMatrix.setIdentity();
      translationMatrix.setEntry(0, 3, position.getX());
      translationMatrix.setEntry(1, 3, position.getY());
      translationMatrix.setEntry(2, 3, position.getZ());

      transform.setIdentity();
      transform.multiply(translationMatrix, rotationMatrix);

      modelView.setIdentity();
      modelView.multiply(transform, scaleMatrix);

      modelView.transformDirection(viewDirection, tmpVector);
      tmpVector.normalize();

      // Multiplying by identity leaves modelView's values as they are. This call needs identity to
      // be non-null.
      Matrix4 mvNormal = modelView.times(identity);
      modelView.copyFrom(mvNormal);

      fillBuffers();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Adds hits from this scene's handles to collector. Nothing is picked while the scene is
   * disabled or while skipPicking is set, and the constructor leaves skipPicking set. The root
   * handle is always tested first.
   */
  public void collectPickHits(Ray rayStart, Ray rayEnd, List collector)
  {
    try
    {
      if (!enabled || skipPicking)
        return;

      rootHandle.pick(rayStart, rayEnd, collector, this);

      // In legacy mode without overlay only the root handle is picked. This matches initHandles,
      // which doesn't build the other handles in that case.
      if (legacyMode)
      {
        if (!allowOverlay)
          return;

        zHandle.pick(rayStart, rayEnd, collector, this);

        if (counter == 0)
          return;
      }

      if (showExtraHandles)
      {
        xHandle.pick(rayStart, rayEnd, collector, this);

        if (counter == 0)
          return;
      }

      yHandle.pick(rayStart, rayEnd, collector, this);

      // While the scene is both dragging and selected, xHandle is not picked here.
      if ((!dragging) || (dragging && (!selected)))
        xHandle.pick(rayStart, rayEnd, collector, this);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The root handle always follows flag. The other handles follow it per mode, mirroring which
   * ones initHandles created. enabled is written last, so if a handle call throws, the old value
   * is kept.
   */
  public void setEnabled2(boolean flag)
  {
    try
    {
      rootHandle.setEnabled(flag);

      if (legacyMode)
      {
        if (allowOverlay)
        {
          zHandle.setEnabled(flag);

          if (counter != 0)
          {
            yHandle.setEnabled(flag);
            xHandle.setEnabled(flag);
          }
        }
      }
      else
      {
        yHandle.setEnabled(flag);
        xHandle.setEnabled(flag);
      }

      enabled = flag;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Builds the handles according to the mode. zHandle is only created in legacy mode, and only
   * when allowOverlay is set. In legacy mode without overlay the method returns right after the
   * root handle, so xHandle, yHandle and zHandle stay null. collectPickHits and setEnabled2 rely
   * on the same branching to avoid touching handles that were never built.
   */
  private void initHandles()
  {
    try
    {
      identity.setEntry(0, 0, 1.0f);
      identity.setEntry(1, 0, 0.0f);
      identity.setEntry(2, 0, 0.0f);
      identity.setEntry(0, 1, 0.0f);
      identity.setEntry(1, 1, 1.0f);
      identity.setEntry(2, 1, 0.0f);
      identity.setEntry(0, 2, 0.0f);
      identity.setEntry(1, 2, 0.0f);
      identity.setEntry(2, 2, 1.0f);
      identity.setEntry(0, 3, 0.0f);
      identity.setEntry(1, 3, 0.0f);
      identity.setEntry(2, 3, 0.0f);

      rootHandle = new RootHandle(this);

      // In legacy mode the root handle can be selected and dragged only when counter is nonzero.
      // In normal mode it can always be selected and dragged.
      if (legacyMode)
      {
        rootHandle.setSelectable(false);
        rootHandle.setDraggable(false);

        if (counter != 0)
        {
          rootHandle.setSelectable(true);
          rootHandle.setDraggable(true);
        }
      }
      else
      {
        rootHandle.setSelectable(true);
        rootHandle.setDraggable(true);
      }

      rootHandle.setDrawOnTop(false);
      rootHandle.setFixedScale(false);
 
      ViewerListener viewerListener = new ViewerListener(this);
      rootHandle.addListener(viewerListener);

      // The handles created after this point are drawn on top at a fixed scale and can't be
      // dragged or selected themselves. Each one reports through its own listener.
      if (legacyMode)
      {
        if (!allowOverlay)
          return;

        zHandle = new ZHandle(this);
        zHandle.setDraggable(false);
        zHandle.setSelectable(false);
        zHandle.setDrawOnTop(true);
        zHandle.setFixedScale(true);

        ZHandleListener zHandleListener = new ZHandleListener(this);
        zHandle.addListener(zHandleListener);
        
        if (counter == 0)
          return;

      }

      yHandle = new YHandle(this);
      yHandle.setDraggable(false);
      yHandle.setSelectable(false);
      yHandle.setDrawOnTop(true);
      yHandle.setFixedScale(true);

      YHandleListener yHandleListener = new YHandleListener(this);
      yHandle.addListener(yHandleListener);

      xHandle = new TriangleCollisionVisitor(this);
      xHandle.setDraggable(false);
      xHandle.setSelectable(false);
      xHandle.setDrawOnTop(true);
      xHandle.setFixedScale(true);

      XHandleListener xHandleListener = new XHandleListener(this);
      xHandle.addListener(xHandleListener);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The null checks cover handles that initHandles skipped. While dragging, the root handle and
   * xHandle end up disabled unless counter is nonzero. In legacy mode xHandle and yHandle are left
   * as they are.
   */
  public void enableHandles()
  {
    try
    {
      if (rootHandle != null)
      {
        if (dragging)
        {
          rootHandle.setEnabled(false);

          if (counter != 0)
            rootHandle.setEnabled(true);
        }
        else
        {
          rootHandle.setEnabled(true);
        }
      }

      if (!legacyMode)
      {
        if (xHandle != null)
        {
          if (dragging)
          {
            xHandle.setEnabled(false);

            if (counter != 0)
              xHandle.setEnabled(true);
          }
          else
          {
            xHandle.setEnabled(true);
          }
        }

        if (yHandle != null)
          yHandle.setEnabled(true);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void disableHandles()
  {
    try
    {
      if (rootHandle != null)
        rootHandle.setEnabled(true);

      if (!legacyMode)
      {
        if (xHandle != null)
          xHandle.setEnabled(true);

        if (yHandle != null)
          yHandle.setEnabled(true);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Allocates a four-slot array for each buffer used by the current mode. In legacy mode
   * frameQuadsE and frameQuadsF are created only when counter is nonzero, and frameQuadsJ exists
   * only in legacy mode.
   */
  private void allocateBuffers()
  {
    try
    {
      frameQuadsA = new Ray[sliceCount];
      frameQuadsB = new Ray[sliceCount];
      frameQuadsC = new Ray[sliceCount];

      if (legacyMode)
      {
        frameQuadsJ = new Ray[sliceCount];

        if (counter != 0)
        {
          frameQuadsE = new Ray[sliceCount];
          frameQuadsF = new Ray[sliceCount];
        }
      }
      else
      {
        frameQuadsE = new Ray[sliceCount];
        frameQuadsF = new Ray[sliceCount];
      }

      frameQuadsG = new Ray[sliceCount];
      frameQuadsH = new Ray[sliceCount];
      frameQuadsI = new Ray[sliceCount];
      frameQuadsD = new Ray[sliceCount];

      int i = 0;
      // Each slot gets its own Ray, because transformPoint writes into the slot it is given.
      do
      {
        if (i >= sliceCount)
          return;

        frameQuadsA[i] = new Ray();
        frameQuadsB[i] = new Ray();
        frameQuadsC[i] = new Ray();

        if (counter != 0)
          return;

        if (legacyMode)
        {
          frameQuadsJ[i] = new Ray();

          if (counter == 0)
          {
            frameQuadsG[i] = new Ray();
            frameQuadsH[i] = new Ray();
            frameQuadsI[i] = new Ray();
            frameQuadsD[i] = new Ray();
            i++;
            continue;
          }
        }

        frameQuadsE[i] = new Ray();
        frameQuadsF[i] = new Ray();
        frameQuadsG[i] = new Ray();
        frameQuadsH[i] = new Ray();
        frameQuadsI[i] = new Ray();
        frameQuadsD[i] = new Ray();
        i++;
      }
      while (counter == 0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Picks one template set from the state flags and writes its corners, transformed by modelView,
   * into the frameQuads buffers. With counter at zero the first matching case wins, in this order:
   * showExtraHandles with hasExtraHandles gives the outline set, showExtraHandles alone the
   * large/tall set, selected while dragging the back set, selected while hovered the mid/wide set,
   * selected alone the inner set, and otherwise the base outer set. Each set writes only some of
   * the buffers, so the others keep corners from an earlier call.
   */
  private void fillBuffers()
  {
    try
    {
      int i;
      if (showExtraHandles)
      {
        if (hasExtraHandles)
        {
          i = 0;
          while (i < sliceCount)
          {
            modelView.transformPoint(outlineTop[i], frameQuadsA[i]);
            modelView.transformPoint(outlineBody[i], frameQuadsB[i]);
            modelView.transformPoint(outlineUpper[i], frameQuadsC[i]);
            modelView.transformPoint(outlineFrame[i], frameQuadsD[i]);

            if (counter != 0)
              return;

            if (legacyMode)
            {
              modelView.transformPoint(lowerCorner[i], frameQuadsJ[i]);

              if (counter != 0)
              {
                modelView.transformPoint(leftSmall[i], frameQuadsE[i]);
                modelView.transformPoint(leftBottom[i], frameQuadsG[i]);
                modelView.transformPoint(rightBottom[i], frameQuadsH[i]);
              }
            }
            else
            {
              modelView.transformPoint(leftSmall[i], frameQuadsE[i]);
              modelView.transformPoint(leftBottom[i], frameQuadsG[i]);
              modelView.transformPoint(rightBottom[i], frameQuadsH[i]);
            }
            i++;

            if (counter != 0)
              break;
          }
          if (counter == 0)
            return;
        }

        i = 0;
        while (i < sliceCount)
        {
          modelView.transformPoint(largeFrame[i], frameQuadsA[i]);
          modelView.transformPoint(tallBody[i], frameQuadsB[i]);
          modelView.transformPoint(upperFrame[i], frameQuadsC[i]);
          modelView.transformPoint(tallFrame[i], frameQuadsD[i]);

          if (counter != 0)
            return;

          if (legacyMode)
          {
            modelView.transformPoint(cornerPin[i], frameQuadsJ[i]);

            if (counter != 0)
            {
              modelView.transformPoint(topLeftPin[i], frameQuadsE[i]);
              modelView.transformPoint(leftMid[i], frameQuadsG[i]);
              modelView.transformPoint(rightMid[i], frameQuadsH[i]);
            }
          }
          else
          {
            modelView.transformPoint(topLeftPin[i], frameQuadsE[i]);
            modelView.transformPoint(leftMid[i], frameQuadsG[i]);
            modelView.transformPoint(rightMid[i], frameQuadsH[i]);
          }
          i++;

          if (counter != 0)
            break;
        }
        if (counter == 0)
          return;
      }
      if (selected)
      {
        if (dragging)
        {
          i = 0;
          while (i < sliceCount)
          {
            modelView.transformPoint(backPlate[i], frameQuadsA[i]);
            modelView.transformPoint(backPanel[i], frameQuadsB[i]);
            modelView.transformPoint(backTop[i], frameQuadsC[i]);
            modelView.transformPoint(backFrame[i], frameQuadsD[i]);
            modelView.transformPoint(cornerHighlight[i], frameQuadsF[i]);
            modelView.transformPoint(leftKey[i], frameQuadsG[i]);
            modelView.transformPoint(rightKey[i], frameQuadsH[i]);
            i++;

            if (counter != 0)
              return;

            if (counter != 0)
              break;
          }
          if (counter == 0)
            return;
        }
        if (hovered)
        {
          i = 0;
          while (i < sliceCount)
          {
            modelView.transformPoint(innerBody[i], frameQuadsA[i]);
            modelView.transformPoint(midPanel[i], frameQuadsB[i]);
            modelView.transformPoint(wideTop[i], frameQuadsC[i]);
            modelView.transformPoint(centerPlate[i], frameQuadsD[i]);
            modelView.transformPoint(wideBody[i], frameQuadsI[i]);

            if (counter != 0)
              return;

            if (legacyMode)
            {
              modelView.transformPoint(lowerLeft[i], frameQuadsJ[i]);

              if (counter != 0)
              {
                modelView.transformPoint(leftBand[i], frameQuadsE[i]);
                modelView.transformPoint(rightBand[i], frameQuadsF[i]);
                modelView.transformPoint(leftLatch[i], frameQuadsG[i]);
                modelView.transformPoint(rightLatch[i], frameQuadsH[i]);
              }
            }
            else
            {
              modelView.transformPoint(leftBand[i], frameQuadsE[i]);
              modelView.transformPoint(rightBand[i], frameQuadsF[i]);
              modelView.transformPoint(leftLatch[i], frameQuadsG[i]);
              modelView.transformPoint(rightLatch[i], frameQuadsH[i]);
            }
            i++;

            if (counter != 0)
              break;
          }
          if (counter == 0)
            return;

        }

        i = 0;
        while (i < sliceCount)
        {
          modelView.transformPoint(innerBody[i], frameQuadsA[i]);
          modelView.transformPoint(innerPanel[i], frameQuadsB[i]);
          modelView.transformPoint(innerTop[i], frameQuadsC[i]);
          modelView.transformPoint(centerPlate[i], frameQuadsD[i]);
          modelView.transformPoint(innerBottom[i], frameQuadsI[i]);

          if (counter != 0)
            return;

          if (legacyMode)
          {
            modelView.transformPoint(lowerRight[i], frameQuadsJ[i]);

            if (counter != 0)
            {
              modelView.transformPoint(leftSlot[i], frameQuadsE[i]);
              modelView.transformPoint(rightSlot[i], frameQuadsF[i]);
              modelView.transformPoint(leftNotch[i], frameQuadsG[i]);
              modelView.transformPoint(rightNotch[i], frameQuadsH[i]);
            }

          }
          else
          {
            modelView.transformPoint(leftSlot[i], frameQuadsE[i]);
            modelView.transformPoint(rightSlot[i], frameQuadsF[i]);
            modelView.transformPoint(leftNotch[i], frameQuadsG[i]);
            modelView.transformPoint(rightNotch[i], frameQuadsH[i]);
          }
          i++;

          if (counter != 0)
            break;
        }
        if (counter == 0)
          return;
      }
      i = 0;
      while (i < sliceCount)
      {
        modelView.transformPoint(outerFrame[i], frameQuadsA[i]);
        modelView.transformPoint(bodyPanel[i], frameQuadsB[i]);
        modelView.transformPoint(topBar[i], frameQuadsC[i]);
        modelView.transformPoint(leftTick[i], frameQuadsE[i]);
        modelView.transformPoint(rightTick[i], frameQuadsF[i]);
        modelView.transformPoint(leftPin[i], frameQuadsG[i]);
        modelView.transformPoint(rightPin[i], frameQuadsH[i]);
        modelView.transformPoint(bottomBar[i], frameQuadsI[i]);
        i++;

        if (counter != 0)
          break;

        if (counter != 0)
          break;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The finally block makes sure Object.finalize still runs if releaseResources throws something
   * that isn't an Exception.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      releaseResources();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Every dispose and release is guarded and followed by nulling the field, so calling this a
   * second time does nothing.
   */
  protected void releaseResources()
  {
    try
    {
      if (rootHandle != null)
        rootHandle.dispose();
      rootHandle = null;

      if (xHandle != null)
        xHandle.dispose();
      xHandle = null;

      if (yHandle != null)
        yHandle.dispose();
      yHandle = null;

      if (zHandle != null)
        zHandle.dispose();
      zHandle = null;

      if (modelView != null)
        modelView.release();
      modelView = null;

      if (scaleMatrix != null)
        scaleMatrix.release();
      scaleMatrix = null;

      if (rotationMatrix != null)
        rotationMatrix.release();
      rotationMatrix = null;

      if (translationMatrix != null)
        translationMatrix.release();
      translationMatrix = null;

      if (transform != null)
        transform.release();
      transform = null;

      if (identity != null)
        identity.release();
      identity = null;

      position = null;
      scale = null;
      rotation = null;
      tmpVector = null;
      frameQuadsA = null;
      frameQuadsB = null;
      frameQuadsC = null;
      frameQuadsD = null;
      frameQuadsE = null;
      frameQuadsF = null;
      frameQuadsG = null;
      frameQuadsH = null;
      frameQuadsI = null;
      frameQuadsJ = null;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
