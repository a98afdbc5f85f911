/*
 * Routes mouse events from an OpenGL canvas to pickable objects kept in five layer lists: base,
 * middle, top, overlay and cursor regions. Each press, release, move, double click or popup
 * trigger becomes a ray per layer: the window point is normalized against that layer's viewport
 * and passed to the picker, and each scene in the layer adds its hits to one shared result list.
 * Picking starts at the overlay or top layer and falls back to middle and base only while nothing
 * has been hit; the chosen hit's handle listener then gets the callback. Cursor regions are
 * checked ahead of picking on move and release. Public methods are synchronized on this handler,
 * so layer changes and event handling do not interleave; attach should run before events arrive,
 * and cleanUpLayers before dispose.
 */
package arel;

import arel.ui.Theme;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;

public class MouseInputHandler {
  /**
   * Turns a normalized screen point and a viewport into the two ray vectors; dispose sets it to
   * null, after which castRay does nothing.
   */
  private VectorAngleCalculator picker = null;
  /**
   * Scratch point reused by every toNormalizedPoint call, so its value holds only until the next
   * ray is cast.
   */
  private Point2 worldPoint = new Point2();
  /**
   * The add methods create these lists on first use, so any of them may be null; each holds
   * scenes, overlays or cursor regions plus the viewport used to cast rays into it.
   */
  public LayerList baseLayer = null, middleLayer = null, topLayer = null, overlayLayer = null, cursorLayer = null;
  /**
   * Receives cursor changes and is the canvas handed to handle listeners; attach sets it, and the
   * event's own component is not used for this.
   */
  public GLCanvas canvas = null;
  private MouseAdapter mouseListener = null;
  private MouseMotionAdapter mouseMotionListener = null;
  /**
   * Both adapters are built with this handler, and the same instances are later passed to
   * addListeners and removeListeners, so removal finds what was registered.
   */
  public MouseInputHandler() {
    this.mouseListener = new MousePressListener(this);
    this.mouseMotionListener = new MouseMotionHandler2(this);
    this.picker = new VectorAngleCalculator();
  }

  /**
   * Registers the listeners on the drawable and keeps the GLCanvas for cursor updates; an
   * exception escaping here is dropped without a trace, while addListeners prints its own.
   */
  public synchronized void attach(final GLAutoDrawable canvas, GLCanvas thiscanvas) {
    try {
      addListeners(canvas);
      this.canvas = thiscanvas;
    } catch (Exception e) {
    }
  }

  /**
   * Empties every layer list and then detaches the listeners; a null canvas returns before
   * anything is removed.
   */
  public synchronized void cleanUpLayers(GLAutoDrawable canvas) {
    try {
      if (canvas == null)
        return;
      if (baseLayer != null && baseLayer.layers != null) {
        // Each list is copied to an array first, so removing elements does not disturb the loop
        // walking over them.
        final Object[] baseLayerL = baseLayer.layers.toArray();
        for (int k = 0; k < baseLayerL.length; k++) {
          // An element of the wrong type throws a ClassCastException here, which ends the whole
          // cleanup, removeListeners included, after printing the trace.
          removeBaseLayer((GlScene) baseLayerL[k]);
        }
      }
      if (cursorLayer != null && cursorLayer.layers != null) {
        final Object[] cursorLayerL = cursorLayer.layers.toArray();
        for (int k = 0; k < cursorLayerL.length; k++) {
          removeCursorRegion((SelectableState ) cursorLayerL[k]);
        }
      }
      if (middleLayer != null && middleLayer.layers != null) {
        final Object[] middleLayerL = middleLayer.layers.toArray();
        for (int k = 0; k < middleLayerL.length; k++) {
          removeMiddleLayer((GlScene) middleLayerL[k]);
        }
      }
      if (topLayer != null && topLayer.layers != null) {
        final Object[] topLayerL = topLayer.layers.toArray();
        for (int k = 0; k < topLayerL.length; k++)
          removeTopLayer((GlScene) topLayerL[k]);
      }
      if (overlayLayer != null && overlayLayer.layers != null) {
        final Object[] overlayLayerL = overlayLayer.layers.toArray();
        for (int k = 0; k < overlayLayerL.length; k++)
          removeOverlay((Overlay) overlayLayerL[k]);
      }
      // Listeners are detached only after every layer has been emptied.
      removeListeners(canvas);
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void removeOverlay(final Overlay overlay) {
    try {
      if (overlayLayer == null)
        return;
      // Removal is the only effect; the boolean result only returns early, and an overlay that is
      // not in the list leaves it unchanged.
      if (overlayLayer.layers.remove(overlay))
        return;

    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void addBaseLayer(final GlScene scene) {
    try {
      // The list is created on first use, so a remove before any add just returns at its null
      // check.
      if (baseLayer == null)
        baseLayer = new LayerList();
      baseLayer.layers.add(scene);
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void addCursorRegion(final SelectableState region) {
    try {
      // Cursor regions are consulted before any ray picking in handleMove and handleRelease.
      if (cursorLayer == null)
        cursorLayer = new LayerList();
      cursorLayer.layers.add(region);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void removeBaseLayer(final GlScene scene) {
    try {
      if (baseLayer == null)
        return;
      if (baseLayer.layers.remove(scene))
        return;
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void removeCursorRegion(final SelectableState region) {
    try {
      if (cursorLayer == null)
        return;
      if (cursorLayer.layers.remove(region))
        return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void addMiddleLayer(final GlScene scene) {
    try {
      if (middleLayer == null)
        middleLayer = new LayerList();

      middleLayer.layers.add(scene);
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void removeMiddleLayer(final GlScene scene) {
    try {
      if (middleLayer == null)
        return;
      if (middleLayer.layers.remove(scene))
        return;
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void addTopLayer(final GlScene scene) {
    try {
      if (topLayer == null)
        topLayer = new LayerList();
      topLayer.layers.add(scene);
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void removeTopLayer(final GlScene scene) {
    try {
      if (topLayer == null)
        return;
      if (topLayer.layers.remove(scene))
        return;
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds the motion listener first, then the button listener, each being the stored adapter
   * instance.
   */
  public synchronized void addListeners(final GLAutoDrawable canvas) {
    try {
      canvas.addMouseMotionListener(this.mouseMotionListener);
      canvas.addMouseListener(this.mouseListener);
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Works only while the adapter fields still hold the registered instances; dispose sets them to
   * null.
   */
  public synchronized void removeListeners(final GLAutoDrawable canvas) {
    try {
      canvas.removeMouseMotionListener(this.mouseMotionListener);
      canvas.removeMouseListener(this.mouseListener);
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The component is cast to GLAutoDrawable; an event from another kind of component throws here,
   * and the exception is only printed.
   */
  public synchronized void mouseMoved(final MouseEvent event) {
    try {
      handleMove((GLAutoDrawable) event.getComponent(), event.getX(), event.getY());
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void mouseClicked(final MouseEvent event) {
    try {
      // Only a left-button event whose click count is exactly 2 counts; a third click in the same
      // run has count 3 and is ignored.
      if (event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 2) {
        handleDoubleClick((GLAutoDrawable) event.getComponent(), event.getX(), event.getY());
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void mouseReleased(final MouseEvent event) {
    try {
      // Popup triggers and right-button releases are skipped here, since popups are picked on
      // press in mousePressed.
      if (!event.isPopupTrigger() && event.getButton() != MouseEvent.BUTTON3) {
        handleRelease((GLAutoDrawable) event.getComponent(), event.getPoint());
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void mousePressed(final MouseEvent event) {
    try {
      // On platforms that report the popup trigger on press, this sends it to popup picking and
      // skips normal press handling.
      if (event.isPopupTrigger()) {
        handlePopupTrigger((GLAutoDrawable) event.getComponent(), event.getPoint());
        return;
      }
      handlePress((GLAutoDrawable) event.getComponent(), event.getPoint());
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Picks top, then middle, then base, stopping at the first layer that yields any hit, and sends
   * handleClick to the nearest hit if it is activatable; the overlay layer is not picked.
   */
  private void handlePopupTrigger(final GLAutoDrawable canvas, final java.awt.Point point) {
    try {
      final Vector3 ray = new Vector3();
      final Vector3 infray = new Vector3();
      final List<ResourceHolder> hitResultBag = new ArrayList<ResourceHolder>();
      boolean hit = false;
      if (topLayer != null && topLayer.layers != null && !topLayer.layers.isEmpty()) {
        // Popup picking skips the overlay layer. The ray is recomputed for each layer's own
        // viewport, and the same Vector3 objects are reused.
        castRay(topLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < topLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) topLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        // True once any scene in this layer has added a result; later layers are tried only while
        // it stays false.
        hit = !hitResultBag.isEmpty();
      }
      // The same bag collects these results, and this castRay overwrites the ray and infray used
      // for the top layer.
      if (!hit && middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
        castRay(middleLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < middleLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) middleLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }

        hit = !hitResultBag.isEmpty();
      }

      if (!hit && baseLayer != null && baseLayer.layers != null && !baseLayer.layers.isEmpty()) {
        castRay(baseLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < baseLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) baseLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }

      // No hit in any layer means no listener is called.
      if (!hit)
        return;
      // Pick the nearest hit that has a handle; on equal distance the later one wins
      ResourceHolder nearest = null;
      for (Iterator<ResourceHolder> hit1 = hitResultBag.iterator(); hit1.hasNext();) {
        final ResourceHolder result = hit1.next();
        // Hits without a handle are skipped, and a smaller getLevel value counts as nearer.
        // Example: levels 3, 1, 1 in that order select the third hit.
        if (result.handle != null && (nearest == null || result.intersection.getLevel() <= nearest.intersection.getLevel()))
          nearest = result;
      }
      if (nearest != null) {
        final Handle instance = nearest.handle;
        // Only the nearest hit is tried; if it is not activatable or has no listener, nothing is
        // called, even when a farther hit would qualify.
        if (instance.isActivatable() && nearest.handle.getListener() != null)
          nearest.handle.getListener().handleClick(this.canvas, point);
      }
      // The list is local, so clearing it only drops references sooner.
      if (hitResultBag != null)
        hitResultBag.clear();
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets the hover cursor and sends hover start and finish callbacks for a pointer move.
   */
  private void handleMove(final GLAutoDrawable canvas, final int x, final int y) {
    try {

      if (cursorLayer != null && cursorLayer.layers != null && !cursorLayer.layers.isEmpty()) {
        for (int j = 0; j < cursorLayer.layers.size(); ++j) {
          SelectableState region = (SelectableState) cursorLayer.layers.get(j);
          // A selected cursor region that accepts the point takes the move: the hover cursor is
          // shown and no picking happens.
          if (region.isSelected() && region.handleEvent(x, y)) {
            this.canvas.setCursor(Theme.hoverCursor);
            return;
          }
        }
      }

      final Vector3 ray = new Vector3();
      final Vector3 infray = new Vector3();
      // A fresh list for each event; every layer's scenes append to it, so hits are ordered by
      // layer and then by scene within the layer.
      final List<ResourceHolder> hitResultBag = new ArrayList<ResourceHolder>();
      boolean hit = false;
      // Overlay hits go into the same list as scene hits and come first in it.
      if (overlayLayer != null && overlayLayer.layers != null && !overlayLayer.layers.isEmpty()) {
        castRay(overlayLayer.viewport, x, y, ray, infray);
        for (int i = 0; i < overlayLayer.layers.size(); i++) {
          final Overlay scene = (Overlay) overlayLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      // The top layer is picked even after an overlay hit, so both can be in the list; middle and
      // base are skipped once either has hit.
      if (topLayer != null && topLayer.layers != null && !topLayer.layers.isEmpty()) {
        castRay(topLayer.viewport, x, y, ray, infray);
        for (int i = 0; i < topLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) topLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      if (!hit && middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
        castRay(middleLayer.viewport, x, y, ray, infray);
        for (int i = 0; i < middleLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) middleLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      boolean handled = false;
      if (!hit && baseLayer != null && baseLayer.layers != null && !baseLayer.layers.isEmpty()) {
        castRay(baseLayer.viewport, x, y, ray, infray);
        for (int i = 0; i < baseLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) baseLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      // The first hoverable hit is entered, every other hit is exited
      ResourceHolder selectedResult = null;
      for (Iterator<ResourceHolder> hit1 = hitResultBag.iterator(); hit1.hasNext();) {
        final ResourceHolder result = hit1.next();
        // Since handled turns true at the first match, the level comparison never rejects a
        // result, and the winner is the first hoverable hit in list order. Example: a hoverable
        // overlay hit at level 5 before a hoverable top hit at level 1 gives the overlay hit.
        if (!handled && result.handle != null && result.handle.isHoverable()
            && (selectedResult == null || result.intersection.getLevel() < selectedResult.intersection.getLevel())) {
          selectedResult = result;
          this.canvas.setCursor(Theme.hoverCursor);
          handled = true;
          if (result.handle.getListener() != null)
            result.handle.getListener().onStart();
        } else if (result.handle != null && result.handle.getListener() != null) {
          result.handle.getListener().onFinish();
        }
      }
      // With no hoverable hit the default cursor returns and every layer drops its hover state:
      // overlays through clearHover and scenes through refreshState, whether or not they were hit.
      if (!handled) {
        this.canvas.setCursor(Theme.defaultCursor);
        if (overlayLayer != null && overlayLayer.layers != null && !overlayLayer.layers.isEmpty())
          for (int j = 0; j < overlayLayer.layers.size(); j++)
            ((Overlay) overlayLayer.layers.get(j)).clearHover();

        if (topLayer != null && topLayer.layers != null && !topLayer.layers.isEmpty()) {
          for (int j = 0; j < topLayer.layers.size(); j++)
            ((GlScene) topLayer.layers.get(j)).refreshState();
        }
        if (middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
          for (int j = 0; j < middleLayer.layers.size(); j++)
            ((GlScene) middleLayer.layers.get(j)).refreshState();
        }
        if (baseLayer != null && baseLayer.layers != null && !baseLayer.layers.isEmpty()) {
          for (int j = 0; j < baseLayer.layers.size(); j++)
            ((GlScene) baseLayer.layers.get(j)).refreshState();
        }
      }
      if (hitResultBag != null)
        hitResultBag.clear();
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends update to the first double-clickable hit, trying top, middle and base in turn; the
   * overlay layer is not picked.
   */
  private void handleDoubleClick(final GLAutoDrawable canvas, final int x, final int y) {
    try {
      final Vector3 ray = new Vector3();
      final Vector3 infray = new Vector3();
      final List<ResourceHolder> hitResultBag = new ArrayList<ResourceHolder>();
      boolean hit = false;
      if (topLayer != null && topLayer.layers != null && !topLayer.layers.isEmpty()) {
        castRay(topLayer.viewport, x, y, ray, infray);
        for (int i = 0; i < topLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) topLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      if (!hit && middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
        castRay(middleLayer.viewport, x, y, ray, infray);
        for (int i = 0; i < middleLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) middleLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }

      if (!hit && baseLayer != null && baseLayer.layers != null && !baseLayer.layers.isEmpty()) {
        castRay(baseLayer.viewport, x, y, ray, infray);
        for (int i = 0; i < baseLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) baseLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      if (!hit)
        return;
      ResourceHolder selectedResult = null;
      for (Iterator<ResourceHolder> hit1 = hitResultBag.iterator(); hit1.hasNext();) {
        final ResourceHolder result = hit1.next();
        // The loop breaks on the first match, so selectedResult is null at every comparison and
        // the winner is the first double-clickable hit in list order, whatever its level.
        if (result.handle != null && result.handle.isDoubleClickable()) {
          if (selectedResult == null || result.intersection.getLevel() < selectedResult.intersection.getLevel()) {
            selectedResult = result;
            if (result.handle.getListener() != null)
              result.handle.getListener().update();
            break;
          }
        }
      }
      if (hitResultBag != null)
        hitResultBag.clear();
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends onMouseDown, with the canvas field and the window point, to the first clickable hit.
   */
  private void handlePress(final GLAutoDrawable canvas, final Point point) {
    try {
      final Vector3 ray = new Vector3();
      final Vector3 infray = new Vector3();
      final List<ResourceHolder> hitResultBag = new ArrayList<ResourceHolder>();
      boolean hit = false;
      if (overlayLayer != null && overlayLayer.layers != null && !overlayLayer.layers.isEmpty()) {
        castRay(overlayLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < overlayLayer.layers.size(); i++) {
          final Overlay scene = (Overlay) overlayLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      // As in handleMove, the top layer is picked whether or not an overlay was hit.
      if (topLayer != null && topLayer.layers != null && !topLayer.layers.isEmpty()) {
        castRay(topLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < topLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) topLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      if (!hit && middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
        castRay(middleLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < middleLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) middleLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      if (!hit && baseLayer != null && baseLayer.layers != null && !baseLayer.layers.isEmpty()) {
        castRay(baseLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < baseLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) baseLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      if (hit) {
        ResourceHolder selectedResult = null;
        for (Iterator<ResourceHolder> hit1 = hitResultBag.iterator(); hit1.hasNext();) {
          final ResourceHolder result = hit1.next();
          // Same first-match rule as in handleDoubleClick: the earliest clickable hit in list
          // order wins, overlay hits first.
          if (result.handle != null && result.handle.isClickable()) {
            if (selectedResult == null || result.intersection.getLevel() < selectedResult.intersection.getLevel()) {
              selectedResult = result;
              if (result.handle.getListener() != null)
                result.handle.getListener().onMouseDown(this.canvas, point);
              break;
            }
          }
        }

      }
      if (hitResultBag != null)
        hitResultBag.clear();
    } catch (final Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Ends a press. A selected cursor region under the point is released first; otherwise the first
   * clickable hit gets onMouseMoved, and if there is none, hover state is cleared on all layers.
   */
  private void handleRelease(final GLAutoDrawable canvas, final Point point) {
    try {

      if (cursorLayer != null && cursorLayer.layers != null && !cursorLayer.layers.isEmpty()) {
        for (int j = 0; j < cursorLayer.layers.size(); ++j) {
          SelectableState region = (SelectableState) cursorLayer.layers.get(j);
          // A matching region stops the phone-out call notification, resets itself and restores
          // the default cursor, and no picking follows; only the first matching region in list
          // order is used.
          if (region.isSelected() && region.handleEvent(point.x, point.y)) {
            NotificationEngine.getNotificationEngine().stopPhoneOutCallNotify();
            region.reset();
            this.canvas.setCursor(Theme.defaultCursor);
            return;
          }
        }
      }
      final Vector3 ray = new Vector3();
      final Vector3 infray = new Vector3();
      final List<ResourceHolder> hitResultBag = new ArrayList<ResourceHolder>();
      boolean hit = false;
      if (overlayLayer != null && overlayLayer.layers != null && !overlayLayer.layers.isEmpty()) {
        castRay(overlayLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < overlayLayer.layers.size(); i++) {
          final Overlay scene = (Overlay) overlayLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      if (topLayer != null && topLayer.layers != null && !topLayer.layers.isEmpty()) {
        castRay(topLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < topLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) topLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      if (!hit && middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
        castRay(middleLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < middleLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) middleLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }
      // Set only when a clickable hit gets the callback; it decides whether hover state is cleared
      // below.
      boolean stopped = false;
      if (!hit && baseLayer != null && baseLayer.layers != null && !baseLayer.layers.isEmpty()) {
        castRay(baseLayer.viewport, point.x, point.y, ray, infray);
        for (int i = 0; i < baseLayer.layers.size(); i++) {
          final GlScene scene = (GlScene) baseLayer.layers.get(i);
          scene.collectPickHits(ray, infray, hitResultBag);
        }
        hit = !hitResultBag.isEmpty();
      }

      if (hit) {
        ResourceHolder selectedResult = null;
        for (Iterator<ResourceHolder> hit1 = hitResultBag.iterator(); hit1.hasNext();) {
          final ResourceHolder result = hit1.next();
          if (result.handle != null && result.handle.isClickable()) {
            if (selectedResult == null || result.intersection.getLevel() < selectedResult.intersection.getLevel()) {
              selectedResult = result;
              // The release reaches the listener as onMouseMoved with the canvas field and the
              // window point.
              if (result.handle.getListener() != null)
                result.handle.getListener().onMouseMoved(this.canvas, point);
              stopped = true;
              break;
            }
          }
        }
      } // end if hit
      // Reached when nothing was hit or no hit was clickable; unlike handleMove, the cursor is
      // left as it is.
      if (!stopped) {

        if (overlayLayer != null && overlayLayer.layers != null && !overlayLayer.layers.isEmpty()) {

          for (int j = 0; j < overlayLayer.layers.size(); j++)
            ((Overlay) overlayLayer.layers.get(j)).clearHover();

        }

        if (topLayer != null && topLayer.layers != null && !topLayer.layers.isEmpty()) {

          for (int j = 0; j < topLayer.layers.size(); j++)
            ((GlScene) topLayer.layers.get(j)).refreshState();
        }

        if (middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {

          for (int j = 0; j < middleLayer.layers.size(); j++)
            ((GlScene) middleLayer.layers.get(j)).refreshState();
        }

        if (baseLayer != null && baseLayer.layers != null && !baseLayer.layers.isEmpty()) {

          for (int j = 0; j < baseLayer.layers.size(); j++)
            ((GlScene) baseLayer.layers.get(j)).refreshState();
        }
      } // end if not stopped
      if (hitResultBag != null)
        hitResultBag.clear();
    } catch (final Exception e) {
      e.printStackTrace();
    }

  }

  // Maps window coordinates into the viewport's normalized [-1, 1] range
  private Point2 toNormalizedPoint(final Viewport viewport, final int x, final int y) {
    try {
      // xt is derived from y and yt from x. Example: top 600, bottom 500, border offset 0, left
      // 10, width 101, height 101. The point (60, 150) then gives yt = 50 and xt = 50.
      final int xt = y - (viewport.getTop() - viewport.getBottom()) + viewport.getBorderOffset();
      final int yt = x - viewport.getLeft();
      // This is float division, so a width or height of 1 yields Infinity or NaN instead of
      // throwing. In the example, nx = 50 / 100 = 0.5 and ny = 50 / 100 = 0.5.
      final float nx = (float) yt / (viewport.width - 1);
      final float ny = (float) xt / (viewport.height - 1);
      // Continuing the example, (0.5 - 0.5) * 2 gives 0 on both axes, the viewport centre. nx = 0
      // maps to -1 and ny = 0 maps to +1, so the second value falls as the window y rises.
      worldPoint.set((nx - 0.5F) * 2.0F, (0.5F - ny) * 2.0F);
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return worldPoint;
  }

  /**
   * Fills ray and infray in place for the given viewport; callers reuse the same vectors across
   * layers, so each call overwrites the previous layer's ray.
   */
  private void castRay(final Viewport viewport, final int x, final int y, final Vector3 ray, final Vector3 infray) {
    try {
      // After dispose the picker is null and the vectors are left as they were.
      if (picker != null)
        picker.computeScreenPoints(toNormalizedPoint(viewport, x, y), viewport, ray, infray);
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Drops all references, first calling clear on each layer list that exists; it does not detach
   * the listeners, so cleanUpLayers with the canvas should run before it.
   */
  public synchronized void dispose() {
    try {
      picker = null;
      worldPoint = null;
      if (baseLayer != null) {
        baseLayer.clear();
        baseLayer = null;
      }

      if (cursorLayer != null) {
        cursorLayer.clear();
        cursorLayer = null;
      }
      if (middleLayer != null) {
        middleLayer.clear();
        middleLayer = null;
      }
      if (topLayer != null) {
        topLayer.clear();
        topLayer = null;
      }
      if (overlayLayer != null) {
        overlayLayer.clear();
        overlayLayer = null;
      }
      // With canvas null, later event handling that sets the cursor throws inside its try block
      // and only prints a trace.
      canvas = null;
      mouseListener = null;
      mouseMotionListener = null;
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }
}
