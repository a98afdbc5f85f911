/*
 * Keeps a position, a scale and a rotation about the up axis, combines them into a modelView
 * matrix, and maps a fixed set of four-corner quad templates through it into the frameQuads
 * arrays. Which template set gets written depends on the flags showExtraHandles, hasExtraHandles,
 * selected, dragging and hovered. Pick handles are built around the element: a root handle always,
 * and z, y and x handles depending on legacyMode, allowOverlay and the inherited counter.
 * collectPickHits, setEnabled2, enableHandles and disableHandles route rays and enable calls to
 * those handles. The constructor runs allocateBuffers, then initHandles, then updateMatrices,
 * which ends in fillBuffers. Subclasses supply the button and activation behaviour, and
 * releaseResources frees handles and matrices.
 */
package arel;

import java.awt.Point;
import java.util.List;

import javax.media.opengl.GLCanvas;

public abstract class GlScene extends SharedCounters implements Renderable
{
  /**
   * Number of corners per quad. It sizes every frameQuads array and bounds every fill loop. Every
   * template holds exactly four corners, so a value above 4 would make fillBuffers index past
   * them. It is static and not final, so one value serves all instances.
   */
  private static int sliceCount = 4;
  /**
   * Shared by all instances. Each constructor resets it to (0, 0, 1), and updateMatrices maps it
   * through modelView into tmpVector.
   */
  private static final Vector3 viewDirection = new Vector3(0.0f, 0.0f, 1.0f);

  /**
   * Position, scale and rotation are the inputs that setTransform overwrites and updateMatrices
   * turns into matrices.
   */
  private Vector3 position;
  private Vector3 scale;
  /**
   * Receives the view direction after modelView maps it, normalized to unit length.
   */
  private Vector3 tmpVector;
  private Quaternion rotation;

  /**
   * The composed matrix that fillBuffers maps every template corner through. The matrices up to
   * transform are scratch space rebuilt on each updateMatrices call.
   */
  private Matrix4 modelView;
  private Matrix4 scaleMatrix;
  private Matrix4 rotationMatrix;
  private Matrix4 translationMatrix;
  private Matrix4 transform;
  /**
   * Stays null until the constructor's try block creates it. initHandles then writes unit values
   * into its top three rows.
   */
  private Matrix4 identity;

  protected Vector3[] frameQuadsA = null;
  protected Vector3[] frameQuadsB = null;
  protected Vector3[] frameQuadsC = null;
  protected Vector3[] frameQuadsD = null;
  protected Vector3[] frameQuadsE = null;
  protected Vector3[] frameQuadsF = null;
  protected Vector3[] frameQuadsG = null;
  protected Vector3[] frameQuadsH = null;
  protected Vector3[] frameQuadsI = null;
  protected Vector3[] frameQuadsJ = null;

  /**
   * rootHandle always exists after a successful constructor. zHandle is created only in legacy
   * mode with allowOverlay. yHandle and xHandle are created outside legacy mode, or in legacy mode
   * when counter is nonzero.
   */
  protected Handle rootHandle = null;
  protected Handle xHandle = null;
  protected Handle yHandle = null;
  protected Handle zHandle = null;

  /**
   * enabled gates collectPickHits and is updated by setEnabled2. skipPicking starts true, so
   * collectPickHits reports nothing until it is cleared.
   */
  public boolean enabled;
  public boolean initialized;
  public boolean skipPicking;
  /**
   * Marked volatile so a write from one thread is seen by a read on another, such as enableHandles
   * and collectPickHits reading dragging.
   */
  public volatile boolean dragging;
  public volatile boolean active;
  /**
   * showExtraHandles and hasExtraHandles choose the first two template sets in fillBuffers.
   * showExtraHandles also adds an extra xHandle pick in collectPickHits.
   */
  protected boolean showExtraHandles;
  protected boolean hasExtraHandles;
  protected boolean allowOverlay;
  public boolean selected;
  public boolean hovered;
  public boolean legacyMode;

  // Quad corner templates in local space; fillBuffers() transforms them by modelView into the frameQuads arrays.
  protected static Vector3[] outerFrame = new Vector3[]{new Vector3(-0.5f, 0.5f, 0.0f), new Vector3(-0.5f, -0.5f, 0.0f), new Vector3(0.5f, -0.5f, 0.0f), new Vector3(0.5f, 0.5f, 0.0f)};
  protected static Vector3[] topBar = new Vector3[]{new Vector3(-0.5f, 0.375f, 0.0f), new Vector3(-0.5f, 0.24f, 0.0f), new Vector3(0.5f, 0.24f, 0.0f), new Vector3(0.5f, 0.375f, 0.0f)};
  protected static Vector3[] bodyPanel = new Vector3[]{new Vector3(-0.35f, 0.33f, 0.0f), new Vector3(-0.35f, -0.32f, 0.0f), new Vector3(0.34f, -0.32f, 0.0f), new Vector3(0.34f, 0.33f, 0.0f)};
  protected static Vector3[] leftTick = new Vector3[]{new Vector3(-0.35f, 0.32f, 0.0f), new Vector3(-0.35f, 0.26f, 0.0f), new Vector3(-0.28f, 0.26f, 0.0f), new Vector3(-0.28f, 0.32f, 0.0f)};
  protected static Vector3[] rightTick = new Vector3[]{new Vector3(0.28f, 0.32f, 0.0f), new Vector3(0.28f, 0.26f, 0.0f), new Vector3(0.34f, 0.26f, 0.0f), new Vector3(0.34f, 0.32f, 0.0f)};
  protected static Vector3[] leftPin = new Vector3[]{new Vector3(-0.34f, 0.235f, 0.0f), new Vector3(-0.34f, 0.165f, 0.0f), new Vector3(-0.27f, 0.165f, 0.0f), new Vector3(-0.27f, 0.235f, 0.0f)};
  protected static Vector3[] rightPin = new Vector3[]{new Vector3(0.27f, 0.235f, 0.0f), new Vector3(0.27f, 0.165f, 0.0f), new Vector3(0.34f, 0.165f, 0.0f), new Vector3(0.34f, 0.235f, 0.0f)};
  protected static Vector3[] bottomBar = new Vector3[]{new Vector3(-0.5f, -0.13f, 0.0f), new Vector3(-0.5f, -0.38f, 0.0f), new Vector3(0.5f, -0.38f, 0.0f), new Vector3(0.5f, -0.13f, 0.0f)};
  protected static Vector3[] innerBody = new Vector3[]{new Vector3(-0.235f, 0.1325f, 0.0f), new Vector3(-0.235f, -0.1325f, 0.0f), new Vector3(0.235f, -0.1325f, 0.0f), new Vector3(0.235f, 0.1325f, 0.0f)};
  protected static Vector3[] innerTop = new Vector3[]{new Vector3(-0.235f, 0.122f, 0.0f), new Vector3(-0.235f, 0.062f, 0.0f), new Vector3(0.235f, 0.062f, 0.0f), new Vector3(0.235f, 0.122f, 0.0f)};
  protected static Vector3[] innerBottom = new Vector3[]{new Vector3(-0.235f, 0.04f, 0.0f), new Vector3(-0.235f, -0.11f, 0.0f), new Vector3(0.235f, -0.11f, 0.0f), new Vector3(0.235f, 0.04f, 0.0f)};
  protected static Vector3[] innerPanel = new Vector3[]{new Vector3(-0.185f, 0.1175f, 0.0f), new Vector3(-0.185f, -0.1125f, 0.0f), new Vector3(0.185f, -0.1125f, 0.0f), new Vector3(0.185f, 0.1175f, 0.0f)};
  protected static Vector3[] centerPlate = new Vector3[]{new Vector3(-0.135f, 0.13f, 0.0f), new Vector3(-0.135f, -0.13f, 0.0f), new Vector3(0.135f, -0.13f, 0.0f), new Vector3(0.135f, 0.13f, 0.0f)};
  protected static Vector3[] leftSlot = new Vector3[]{new Vector3(-0.185f, 0.06f, 0.0f), new Vector3(-0.185f, 0.12f, 0.0f), new Vector3(-0.12f, 0.12f, 0.0f), new Vector3(-0.12f, 0.06f, 0.0f)};
  protected static Vector3[] rightSlot = new Vector3[]{new Vector3(0.12f, 0.06f, 0.0f), new Vector3(0.12f, 0.12f, 0.0f), new Vector3(0.185f, 0.12f, 0.0f), new Vector3(0.185f, 0.06f, 0.0f)};
  protected static Vector3[] leftNotch = new Vector3[]{new Vector3(-0.18f, 0.04f, 0.0f), new Vector3(-0.18f, -0.025f, 0.0f), new Vector3(-0.115f, -0.025f, 0.0f), new Vector3(-0.115f, 0.04f, 0.0f)};
  protected static Vector3[] rightNotch = new Vector3[]{new Vector3(0.115f, 0.04f, 0.0f), new Vector3(0.115f, -0.025f, 0.0f), new Vector3(0.18f, -0.025f, 0.0f), new Vector3(0.18f, 0.04f, 0.0f)};
  protected static Vector3[] backPlate = new Vector3[]{new Vector3(-0.125f, 0.1325f, 0.0f), new Vector3(-0.125f, -0.1325f, 0.0f), new Vector3(0.125f, -0.1325f, 0.0f), new Vector3(0.125f, 0.1325f, 0.0f)};
  protected static Vector3[] backTop = new Vector3[]{new Vector3(-0.125f, 0.122f, 0.0f), new Vector3(-0.125f, 0.064f, 0.0f), new Vector3(0.125f, 0.064f, 0.0f), new Vector3(0.125f, 0.122f, 0.0f)};
  protected static Vector3[] backPanel = new Vector3[]{new Vector3(-0.125f, 0.1175f, 0.0f), new Vector3(-0.125f, -0.1125f, 0.0f), new Vector3(0.125f, -0.1125f, 0.0f), new Vector3(0.125f, 0.1175f, 0.0f)};
  protected static Vector3[] backFrame = new Vector3[]{new Vector3(-0.155f, 0.16f, 0.0f), new Vector3(-0.155f, -0.16f, 0.0f), new Vector3(0.155f, -0.16f, 0.0f), new Vector3(0.155f, 0.16f, 0.0f)};
  protected static Vector3[] cornerHighlight = new Vector3[]{new Vector3(0.06f, 0.06f, 0.0f), new Vector3(0.06f, 0.11f, 0.0f), new Vector3(0.12f, 0.11f, 0.0f), new Vector3(0.12f, 0.06f, 0.0f)};
  protected static Vector3[] leftKey = new Vector3[]{new Vector3(-0.11f, 0.07f, 0.0f), new Vector3(-0.11f, 0.01f, 0.0f), new Vector3(-0.045f, 0.01f, 0.0f), new Vector3(-0.045f, 0.07f, 0.0f)};
  protected static Vector3[] rightKey = new Vector3[]{new Vector3(0.045f, 0.07f, 0.0f), new Vector3(0.045f, 0.01f, 0.0f), new Vector3(0.11f, 0.01f, 0.0f), new Vector3(0.11f, 0.07f, 0.0f)};
  protected static Vector3[] wideTop = new Vector3[]{new Vector3(-0.22f, 0.124f, 0.0f), new Vector3(-0.22f, 0.06f, 0.0f), new Vector3(0.22f, 0.06f, 0.0f), new Vector3(0.22f, 0.124f, 0.0f)};
  protected static Vector3[] wideBody = new Vector3[]{new Vector3(-0.2f, 0.04f, 0.0f), new Vector3(-0.2f, -0.11f, 0.0f), new Vector3(0.2f, -0.11f, 0.0f), new Vector3(0.2f, 0.04f, 0.0f)};
  protected static Vector3[] midPanel = new Vector3[]{new Vector3(-0.16f, 0.1175f, 0.0f), new Vector3(-0.16f, -0.1125f, 0.0f), new Vector3(0.16f, -0.1125f, 0.0f), new Vector3(0.16f, 0.1175f, 0.0f)};
  protected static Vector3[] leftBand = new Vector3[]{new Vector3(-0.13f, 0.06f, 0.0f), new Vector3(-0.13f, 0.12f, 0.0f), new Vector3(-0.08f, 0.12f, 0.0f), new Vector3(-0.08f, 0.06f, 0.0f)};
  protected static Vector3[] rightBand = new Vector3[]{new Vector3(0.08f, 0.06f, 0.0f), new Vector3(0.08f, 0.12f, 0.0f), new Vector3(0.13f, 0.12f, 0.0f), new Vector3(0.13f, 0.06f, 0.0f)};
  protected static Vector3[] leftLatch = new Vector3[]{new Vector3(-0.11f, 0.04f, 0.0f), new Vector3(-0.11f, -0.025f, 0.0f), new Vector3(-0.045f, -0.025f, 0.0f), new Vector3(-0.045f, 0.04f, 0.0f)};
  protected static Vector3[] rightLatch = new Vector3[]{new Vector3(0.045f, 0.04f, 0.0f), new Vector3(0.045f, -0.025f, 0.0f), new Vector3(0.11f, -0.025f, 0.0f), new Vector3(0.11f, 0.04f, 0.0f)};
  protected static Vector3[] lowerRight = new Vector3[]{new Vector3(0.05f, -0.1f, 0.0f), new Vector3(0.05f, -0.02f, 0.0f), new Vector3(0.16f, -0.02f, 0.0f), new Vector3(0.16f, -0.1f, 0.0f)};
  protected static Vector3[] lowerLeft = new Vector3[]{new Vector3(0.01f, -0.1f, 0.0f), new Vector3(0.01f, -0.02f, 0.0f), new Vector3(0.12f, -0.02f, 0.0f), new Vector3(0.12f, -0.1f, 0.0f)};
  protected static Vector3[] largeFrame = new Vector3[]{new Vector3(-0.23f, 0.24f, 0.0f), new Vector3(-0.23f, -0.24f, 0.0f), new Vector3(0.23f, -0.24f, 0.0f), new Vector3(0.23f, 0.24f, 0.0f)};
  protected static Vector3[] upperFrame = new Vector3[]{new Vector3(-0.22f, 0.175f, 0.0f), new Vector3(-0.22f, 0.11f, 0.0f), new Vector3(0.22f, 0.11f, 0.0f), new Vector3(0.22f, 0.175f, 0.0f)};
  protected static Vector3[] tallBody = new Vector3[]{new Vector3(-0.2f, 0.17f, 0.0f), new Vector3(-0.2f, -0.17f, 0.0f), new Vector3(0.2f, -0.17f, 0.0f), new Vector3(0.2f, 0.17f, 0.0f)};
  protected static Vector3[] tallFrame = new Vector3[]{new Vector3(-0.23f, 0.27f, 0.0f), new Vector3(-0.23f, -0.205f, 0.0f), new Vector3(0.23f, -0.205f, 0.0f), new Vector3(0.23f, 0.27f, 0.0f)};
  protected static Vector3[] topLeftPin = new Vector3[]{new Vector3(-0.16f, 0.11f, 0.0f), new Vector3(-0.16f, 0.16f, 0.0f), new Vector3(-0.13f, 0.16f, 0.0f), new Vector3(-0.13f, 0.11f, 0.0f)};
  protected static Vector3[] leftMid = new Vector3[]{new Vector3(-0.155f, 0.1f, 0.0f), new Vector3(-0.155f, 0.035f, 0.0f), new Vector3(-0.09f, 0.035f, 0.0f), new Vector3(-0.09f, 0.1f, 0.0f)};
  protected static Vector3[] rightMid = new Vector3[]{new Vector3(0.09f, 0.1f, 0.0f), new Vector3(0.09f, 0.035f, 0.0f), new Vector3(0.155f, 0.035f, 0.0f), new Vector3(0.155f, 0.1f, 0.0f)};
  protected static Vector3[] cornerPin = new Vector3[]{new Vector3(0.05f, -0.04f, 0.0f), new Vector3(0.05f, 0.04f, 0.0f), new Vector3(0.16f, 0.04f, 0.0f), new Vector3(0.16f, -0.04f, 0.0f)};
  protected static Vector3[] outlineTop = new Vector3[]{new Vector3(-0.23f, 0.155f, 0.0f), new Vector3(-0.23f, -0.155f, 0.0f), new Vector3(0.23f, -0.155f, 0.0f), new Vector3(0.23f, 0.155f, 0.0f)};
  protected static Vector3[] outlineUpper = new Vector3[]{new Vector3(-0.22f, 0.15f, 0.0f), new Vector3(-0.22f, 0.09f, 0.0f), new Vector3(0.22f, 0.09f, 0.0f), new Vector3(0.22f, 0.15f, 0.0f)};
  protected static Vector3[] outlineBody = new Vector3[]{new Vector3(-0.2f, 0.145f, 0.0f), new Vector3(-0.2f, -0.145f, 0.0f), new Vector3(0.2f, -0.145f, 0.0f), new Vector3(0.2f, 0.145f, 0.0f)};
  protected static Vector3[] outlineFrame = new Vector3[]{new Vector3(-0.18f, 0.16f, 0.0f), new Vector3(-0.18f, -0.16f, 0.0f), new Vector3(0.18f, -0.16f, 0.0f), new Vector3(0.18f, 0.16f, 0.0f)};
  protected static Vector3[] leftSmall = new Vector3[]{new Vector3(-0.17f, 0.05f, 0.0f), new Vector3(-0.17f, 0.11f, 0.0f), new Vector3(-0.12f, 0.11f, 0.0f), new Vector3(-0.12f, 0.05f, 0.0f)};
  protected static Vector3[] leftBottom = new Vector3[]{new Vector3(-0.115f, 0.035f, 0.0f), new Vector3(-0.115f, -0.03f, 0.0f), new Vector3(-0.05f, -0.03f, 0.0f), new Vector3(-0.05f, 0.035f, 0.0f)};
  protected static Vector3[] rightBottom = new Vector3[]{new Vector3(0.05f, 0.035f, 0.0f), new Vector3(0.05f, -0.03f, 0.0f), new Vector3(0.115f, -0.03f, 0.0f), new Vector3(0.115f, 0.035f, 0.0f)};
  protected static Vector3[] lowerCorner = new Vector3[]{new Vector3(0.05f, -0.08f, 0.0f), new Vector3(0.05f, 0.0f, 0.0f), new Vector3(0.16f, 0.0f, 0.0f), new Vector3(0.16f, -0.08f, 0.0f)};
  /**
   * Splits one four-corner quad into two triangles sharing corner 0. For outerFrame that gives
   * top-left, bottom-left, bottom-right, and then top-left, bottom-right, top-right.
   */
  protected final static int[] quadIndices = { 0, 1, 2, 0, 2, 3 };

  /**
   * Every field is first set to a default and then overwritten inside the try. An exception
   * anywhere in the try is swallowed with no output, so the object keeps whatever state was
   * reached, for example with handles still null.
   */
  public GlScene(boolean legacyMode, boolean allowOverlay) 
  {
    position = new Vector3();
    // Until setTransform is called, this halves the unit templates in x and y. A template corner
    // at 0.5 therefore lands at 0.25.
    scale = new Vector3(0.5f, 0.5f, 1.0f);
    tmpVector = new Vector3();
    rotation = new Quaternion();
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

      // Legacy elements start selected, so with no extra handles fillBuffers uses one of the three
      // selected-state template sets.
      if (legacyMode)
        selected = true;

      enabled = true;
      initialized = true;
      
      if (modelView == null)
        modelView = new Matrix4();

      modelView.setIdentity();
      frameQuadsA = null;

      // identity has to exist before initHandles writes into it and before updateMatrices
      // multiplies by it.
      identity = new Matrix4();
      identity.setIdentity();
      // Restores the shared direction in case another instance's use left it changed.
      viewDirection.set(0.0f, 0.0f, 1.0f);

      // The order matters. allocateBuffers creates the arrays that fillBuffers writes into, and
      // initHandles fills identity, which updateMatrices reads.
      allocateBuffers();
      initHandles();
      updateMatrices();
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Returns the active flag. No method here sets it after construction, so its value depends on
   * code outside this class.
   */
  public boolean isActive()
  {
    return active;
  }

  public abstract void onStart();

  public abstract void onStop();

  /**
   * The buttons of the scene element, each reached through its handle (xHandle the right one,
   * yHandle the left one, zHandle the status one in legacy mode): the pointer is on it (hover), the
   * mouse is pressed on it, and released on it. The root handle activates and deactivates the
   * element and reports a click on it (onLeftButtonReleased).
   */
  public abstract void hoverRightButton(boolean flag);

  public abstract void releaseLeftButton(GLCanvas canvas, Point mousePoint);

  public abstract void pressLeftButton();

  public abstract void hoverLeftButton(boolean flag);

  public abstract void deactivate();

  public abstract void activate();

  public abstract void onLeftButtonReleased(GLCanvas canvas, Point mousePoint);

  public abstract void pressRightButton();

  public abstract void releaseRightButton();

  public abstract void hoverStatusButton(boolean flag);

  public abstract void pressStatusButton();

  public abstract void releaseStatusButton();

  /**
   * Nothing has the pointer any more: in legacy mode the status button loses its hover look. When
   * counter is zero the left and right buttons are then left as they are; otherwise, and always
   * outside legacy mode, they lose it too.
   */
  public void refreshState()
  {
    // Failures are printed, not thrown, so a hover callback that throws leaves the remaining calls
    // skipped.
    try
    {
      if (legacyMode)
      {
        hoverStatusButton(false);

        if (counter == 0)
          return;
      }

      hoverLeftButton(false);
      hoverRightButton(false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Replaces the whole rotation with a single turn about Vector3.UP, so any earlier rotation is
   * lost. It then rebuilds modelView and all the buffers.
   */
  public void setTransform(float tx, float ty, float tz, float angleDeg, float sx, float sy, float sz)
  {
    try
    {
      // The angle arrives in degrees. For example, 90 becomes about 1.5708 radians and 180 becomes
      // about 3.1416.
      float angleRad = (float)Math.toRadians(angleDeg);
      rotation.setAxisAngle(Vector3.UP, angleRad);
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
   * Rebuilds modelView from scale, rotation and position, then refills the buffers. It is private
   * and is called only from the constructor and setTransform. Changes to selected, hovered,
   * dragging or showExtraHandles therefore show in the buffers only after the next setTransform.
   */
  private void updateMatrices()
  {
    try
    {
      // The scale goes on the diagonal. A scale of (0.5, 0.5, 1) puts 0.5, 0.5 and 1 at (0,0),
      // (1,1) and (2,2).
      scaleMatrix.setIdentity();
      scaleMatrix.set(0, 0, scale.getX());
      scaleMatrix.set(1, 1, scale.getY());
      scaleMatrix.set(2, 2, scale.getZ());

      rotationMatrix.setIdentity();
      rotationMatrix.accept(rotation);

      // The translation goes in column 3. With position (1, 2, 3), rows 0 to 2 of that column hold
      // 1, 2 and 3, which is the part a column-vector point transform adds on.
      translationMatrix.setIdentity();
      translationMatrix.set(0, 3, position.getX());
      translationMatrix.set(1, 3, position.getY());
      translationMatrix.set(2, 3, position.getZ());

      // The translation is combined with the rotation first, and that result is then combined with
      // the scale into modelView.
      transform.setIdentity();
      transform.multiplyInto(translationMatrix, rotationMatrix);

      modelView.setIdentity();
      modelView.multiplyInto(transform, scaleMatrix);

      // tmpVector is written here and normalized. For example, a direction mapped to (0, 0, 0.5)
      // becomes (0, 0, 1).
      modelView.transformVector(viewDirection, tmpVector);
      tmpVector.normalize();

      // multiply returns a separate matrix. Its values are copied back, so modelView stays the
      // same object that fillBuffers and releaseResources use.
      Matrix4 mvNormal = modelView.multiply(identity);
      modelView.copyFrom(mvNormal);

      // Must come after modelView is final, because every corner in the buffers is computed from
      // it.
      fillBuffers();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Sends a ray to the handles in a fixed order, passing the collector and this scene to each. The
   * early returns follow the same tests as initHandles, so only handles that were created are
   * reached.
   */
  public void collectPickHits(Vector3 rayStart, Vector3 rayEnd, List collector)
  {
    try
    {
      // Disabled elements, and elements that still have skipPicking at its default of true, add
      // nothing.
      if (!enabled || skipPicking)
        return;

      rootHandle.pick(rayStart, rayEnd, collector, this);

      // In legacy mode without overlay, only the root handle is tried. With overlay, zHandle is
      // tried next, and the method stops there when counter is zero.
      if (legacyMode)
      {
        if (!allowOverlay)
          return;

        zHandle.pick(rayStart, rayEnd, collector, this);

        if (counter == 0)
          return;
      }

      // With showExtraHandles, xHandle is tried right after the root (or z) handle, and the method
      // stops there when counter is zero.
      if (showExtraHandles)
      {
        xHandle.pick(rayStart, rayEnd, collector, this);

        if (counter == 0)
          return;
      }

      yHandle.pick(rayStart, rayEnd, collector, this);

      // Equivalent to "not both dragging and selected". For example, when dragging is true and
      // selected is false, xHandle is still picked. When both are true, it is skipped.
      if ((!dragging) || (dragging && (!selected)))
        xHandle.pick(rayStart, rayEnd, collector, this);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Enables or disables the same handles that initHandles created. enabled is assigned last, so an
   * exception from a handle leaves the flag as it was.
   */
  public void setEnabled2(boolean flag)
  {
    try
    {
      rootHandle.setEnabled(flag);

      // In legacy mode, zHandle is switched only with allowOverlay, and y and x only when counter
      // is also nonzero, since those handles exist only in those cases.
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
   * Fills identity, builds the handles with their listeners, and sets how each is drawn and
   * whether it can be selected or dragged.
   */
  private void initHandles()
  {
    try
    {
      // Writes unit values into the top three rows only. Row 3 keeps the values that setIdentity
      // gave it in the constructor.
      identity.set(0, 0, 1.0f);
      identity.set(1, 0, 0.0f);
      identity.set(2, 0, 0.0f);
      identity.set(0, 1, 0.0f);
      identity.set(1, 1, 1.0f);
      identity.set(2, 1, 0.0f);
      identity.set(0, 2, 0.0f);
      identity.set(1, 2, 0.0f);
      identity.set(2, 2, 1.0f);
      identity.set(0, 3, 0.0f);
      identity.set(1, 3, 0.0f);
      identity.set(2, 3, 0.0f);

      rootHandle = new RootHandle(this);

      // In legacy mode the root handle can be selected and dragged only when counter is nonzero.
      // Outside legacy mode it always can.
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

      // The root handle is drawn in the scene and scales with the element. The y, x and z handles
      // are drawn on top at a fixed scale and can be neither dragged nor selected.
      rootHandle.setDrawOnTop(false);
      rootHandle.setFixedScale(false);
 
      ViewerListener viewerListener = new ViewerListener(this);
      rootHandle.addListener(viewerListener);

      // Returning here leaves zHandle, yHandle and xHandle null. The later return leaves yHandle
      // and xHandle null. Callers that touch them check legacyMode or null first.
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

      // xHandle is built as a TriangleCollisionVisitor but set up exactly like yHandle, with its
      // own XHandleListener.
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
   * zHandle is never touched here. In legacy mode only the root handle is switched.
   */
  public void enableHandles()
  {
    try
    {
      if (rootHandle != null)
      {
        // While dragging, the root handle is disabled, then enabled again only when counter is
        // nonzero. When not dragging, it is simply enabled.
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

        // yHandle is enabled regardless of dragging. Only xHandle follows the dragging rule.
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
   * Mirrors enableHandles without the dragging rule. zHandle is left as it is, and the null checks
   * cover handles that were never created.
   */
  public void disableHandles()
  {
    try
    {
      if (rootHandle != null)
        rootHandle.setEnabled(false);

      if (!legacyMode)
      {
        if (xHandle != null)
          xHandle.setEnabled(false);

        if (yHandle != null)
          yHandle.setEnabled(false);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void allocateBuffers()
  {
    try
    {
      frameQuadsA = new Vector3[sliceCount];
      frameQuadsB = new Vector3[sliceCount];
      frameQuadsC = new Vector3[sliceCount];

      // Allocation follows the same legacyMode and counter tests as initHandles, so E and F stay
      // null in legacy mode when counter is zero.
      if (legacyMode)
      {
        frameQuadsJ = new Vector3[sliceCount];

        if (counter != 0)
        {
          frameQuadsE = new Vector3[sliceCount];
          frameQuadsF = new Vector3[sliceCount];
        }
      }
      else
      {
        frameQuadsE = new Vector3[sliceCount];
        frameQuadsF = new Vector3[sliceCount];
      }

      frameQuadsG = new Vector3[sliceCount];
      frameQuadsH = new Vector3[sliceCount];
      frameQuadsI = new Vector3[sliceCount];
      frameQuadsD = new Vector3[sliceCount];

      // The loop ends through the return when i reaches sliceCount. When counter is nonzero, only
      // slot 0 of A, B and C gets a vector before the method returns.
      int i = 0;
      // Each slot gets its own Vector3, because transformPoint writes into the slot it is given.
      do
      {
        if (i >= sliceCount)
          return;

        frameQuadsA[i] = new Vector3();
        frameQuadsB[i] = new Vector3();
        frameQuadsC[i] = new Vector3();

        if (counter != 0)
          return;

        if (legacyMode)
        {
          frameQuadsJ[i] = new Vector3();

          if (counter == 0)
          {
            frameQuadsG[i] = new Vector3();
            frameQuadsH[i] = new Vector3();
            frameQuadsI[i] = new Vector3();
            frameQuadsD[i] = new Vector3();
            i++;
            continue;
          }
        }

        frameQuadsE[i] = new Vector3();
        frameQuadsF[i] = new Vector3();
        frameQuadsG[i] = new Vector3();
        frameQuadsH[i] = new Vector3();
        frameQuadsI[i] = new Vector3();
        frameQuadsD[i] = new Vector3();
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
   * Picks one template set by priority: extra handles with hasExtraHandles, extra handles alone,
   * selected while dragging, selected while hovered, selected, and otherwise the plain outer set.
   * With counter at zero, each branch maps all sliceCount corners and returns, so a later set
   * never overwrites an earlier one.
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

        // showExtraHandles without hasExtraHandles maps the large and tall templates into A to D,
        // then J from cornerPin in legacy mode, or E, G and H from the pins and mids otherwise.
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
        // Selected and hovered uses the wide and mid templates, with wideBody going into I. Legacy
        // mode adds J from lowerLeft, otherwise E to H get the bands and latches.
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

        // Selected with neither dragging nor hovered uses the inner templates, with innerBottom
        // going into I. Legacy mode adds J from lowerRight, otherwise E to H get the slots and
        // notches.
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
   * Runs releaseResources when the object is collected. super.finalize is in the finally block, so
   * it runs even if releaseResources throws.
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
   * Disposes each handle, releases each matrix and nulls every field, so a second call finds nulls
   * and disposes nothing twice. Afterwards, setTransform and collectPickHits end in a
   * NullPointerException that they catch and print, while enableHandles and disableHandles do
   * nothing.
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

      // Only the six matrices get release. The vectors, the quaternion and the frameQuads arrays
      // are only dropped.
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
