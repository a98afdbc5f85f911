/*
 * Keeps seven layer lists for an OpenGL drawable and turns AWT mouse events into handler callbacks
 * on the item under the pointer. Items enter through the add methods, which create a layer on
 * first use. attach installs two listeners built around this controller, and each onMouse method
 * picks a dispatch path from the event and the snapping flag. With snapping off, a path turns the
 * pointer into a near and far ray point per layer viewport and collects hits from upper, middle,
 * then sketch, stopping at the first layer that yields any; with snapping on, it tests the screen
 * point in lower, sketch, middle, upper order. paint empties the layers and removes the listeners;
 * dispose then drops every reference.
 */
package arel;

import arel.ui.Theme;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;

/**
 * DrawingController - Routes mouse events on an OpenGL canvas to the shapes kept in its layers.
 */
public class DrawingController implements MouseMotionDelegate {

    /**
     * Turns a device point and a viewport into the near and far ray points. dispose sets it to
     * null, and from then on updateView returns early, leaving the ray vectors as the caller
     * created them.
     */
    private VectorAngleCalculator calculator = null;
    /**
     * One buffer that every call to toDevicePoint overwrites and returns. It is only reached from
     * the dispatch methods, which run under this object's lock, so two conversions cannot
     * interleave.
     */
    private Point2 worldPoint = new Point2();

    /**
     * Each layer holds one element type, and every loop in this class casts to it. Sketch, lower,
     * middle and upper hold AbstractSceneCanvas shapes and carry the viewport used for ray tests.
     * A wrongly typed item throws ClassCastException inside the caller's try block.
     */
    public LayerList sketchLayer = null;
    public LayerList lowerLayer = null;
    public LayerList middleLayer = null;
    public LayerList upperLayer = null;
    public LayerList overlayLayer = null;
    /**
     * Handles hold CallEvent items, overlayLayer holds PageCarousel items and textLayer holds
     * BaseOverlay items. These are tested by containment or handleClick rather than by rays.
     */
    public LayerList handleLayer = null;
    public LayerList textLayer = null;
    /**
     * Set by attach. Every dispatch path passes it to handlers or sets its cursor, so an event
     * before attach throws a NullPointerException, which the dispatch method catches.
     */
    public GLCanvas canvas = null;

    /**
     * Read fresh on every event, so a change takes effect with the next mouse event.
     */
    private boolean snapping = false;

    /**
     * Both listeners are built once around this controller. The same instances must be passed to
     * install and uninstall so the removal matches the registration.
     */
    private MouseAdapter mouseListener = new DrawingControllerMouseAdapter(this);
    private MouseMotionAdapter motionListener = new DelegatingMouseMotionListener(this);

    public DrawingController() {
        // The calculator must exist before the first ray test; otherwise updateView would skip
        // every ray computation.
        calculator = new VectorAngleCalculator();
    }

    /**
     * When enabled, hits are tested at screen points instead of along view rays.
     */
    public void setSnapping(boolean enabled) {
        this.snapping = enabled;
    }

    /**
     * Attach listeners to OpenGL canvas.
     */
    public synchronized void attach(GLAutoDrawable drawable, GLCanvas canvas) {
        try {
            // installListeners catches its own exceptions, so canvas is still assigned even when
            // installation fails, for example on a null drawable.
            installListeners(drawable);
            this.canvas = canvas;
        } catch (Exception ex) {
            // Non-fatal
        }
    }

    /**
     * Remove every shape from its layer and uninstall the listeners.
     */
    public synchronized void paint(GLAutoDrawable drawable) {
        try {
            // With a null drawable nothing is cleared and no listener is removed.
            if (drawable == null) return;

            // Clear layers
            if (sketchLayer != null && sketchLayer.layers != null) {
                // Copying the list to an array first lets removeSketchShape change the list while
                // this loop walks the copy. Iterating the list itself while removing from it could
                // skip items.
                Object[] items = sketchLayer.layers.toArray();
                for (Object item : items) {
                    removeSketchShape((AbstractSceneCanvas) item);
                }
            }
            if (lowerLayer != null && lowerLayer.layers != null) {
                Object[] items = lowerLayer.layers.toArray();
                for (Object item : items) {
                    removeLowerShape((AbstractSceneCanvas) item);
                }
            }
            if (handleLayer != null && handleLayer.layers != null) {
                Object[] items = handleLayer.layers.toArray();
                for (Object item : items) {
                    // Handles are cast to CallEvent here, not to the shape type. A mismatched item
                    // throws, and the outer catch then skips every later layer as well as the
                    // listener removal.
                    removeHandle((CallEvent) item);
                }
            }
            if (middleLayer != null && middleLayer.layers != null) {
                Object[] items = middleLayer.layers.toArray();
                for (Object item : items) {
                    removeMiddleShape((AbstractSceneCanvas) item);
                }
            }
            if (upperLayer != null && upperLayer.layers != null) {
                Object[] items = upperLayer.layers.toArray();
                for (Object item : items) {
                    removeUpperShape((AbstractSceneCanvas) item);
                }
            }
            if (overlayLayer != null && overlayLayer.layers != null) {
                Object[] items = overlayLayer.layers.toArray();
                for (Object item : items) {
                    removeOverlay((PageCarousel) item);
                }
            }
            if (textLayer != null && textLayer.layers != null) {
                Object[] items = textLayer.layers.toArray();
                for (Object item : items) {
                    removeTextShape((BaseOverlay) item);
                }
            }

            // Uninstall listeners
            uninstallListeners(drawable);
        } catch (Exception ex) {
            // Any failure above aborts the rest of the clearing. Layers already processed stay
            // empty.
            ex.printStackTrace();
        }
    }

    /**
     * Add an overlay.
     */
    public synchronized void addOverlay(PageCarousel region) {
        try {
            // The layer is created on first use, so removing from a layer that was never added to
            // is a no-op.
            if (overlayLayer == null) overlayLayer = new LayerList();
            // Removing before adding keeps a region from being listed twice. Re-adding places it
            // where add puts new items, which changes which region handleClick consults first.
            overlayLayer.layers.remove(region);
            overlayLayer.layers.add(region);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add a control drawn over the scene: it joins the text layer.
     */
    public void addOverlay(BaseOverlay overlay) {
        // Java picks the overload from the static argument type. A PageCarousel goes to
        // overlayLayer, and a BaseOverlay goes to textLayer, which is tested first in the snapping
        // paths.
        addTextShape(overlay);
    }

    /**
     * Remove an overlay.
     */
    public synchronized void removeOverlay(PageCarousel region) {
        try {
            // The boolean from remove is ignored, so removing an absent region silently does
            // nothing.
            if (overlayLayer == null) return;
            if (overlayLayer.layers.remove(region)) {
                // success
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add a sketch layer shape.
     */
    public synchronized void addSketchShape(AbstractSceneCanvas shape) {
        try {
            // List position matters: findHit returns the first hit collected while walking the
            // layer in index order.
            if (sketchLayer == null) sketchLayer = new LayerList();
            sketchLayer.layers.remove(shape);
            sketchLayer.layers.add(shape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add a lower layer shape.
     */
    public synchronized void addLowerShape(AbstractSceneCanvas shape) {
        try {
            // The lower layer is searched first by screen-point tests, but ray tests only reach it
            // during hover.
            if (lowerLayer == null) lowerLayer = new LayerList();
            lowerLayer.layers.remove(shape);
            lowerLayer.layers.add(shape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add a handle.
     */
    public synchronized void addHandle(CallEvent handle) {
        try {
            // Handles are tested by visibility and containment before any shape. On hover they
            // only set the hand cursor; on release they are activated.
            if (handleLayer == null) handleLayer = new LayerList();
            handleLayer.layers.remove(handle);
            handleLayer.layers.add(handle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Remove a sketch shape.
     */
    public synchronized void removeSketchShape(AbstractSceneCanvas shape) {
        try {
            if (sketchLayer == null) return;
            if (sketchLayer.layers.remove(shape)) {
                // success
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Remove a lower layer shape.
     */
    public synchronized void removeLowerShape(AbstractSceneCanvas shape) {
        try {
            if (lowerLayer == null) return;
            if (lowerLayer.layers.remove(shape)) {
                // success
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Remove a handle.
     */
    public synchronized void removeHandle(CallEvent handle) {
        try {
            if (handleLayer == null) return;
            if (handleLayer.layers.remove(handle)) {
                // success
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add to middle layer.
     */
    public synchronized void addMiddleShape(AbstractSceneCanvas shape) {
        try {
            // Of all the layers, only shapes in the middle layer get onHoverLost when hover finds
            // nothing, and only if their hover flags are set.
            if (middleLayer == null) middleLayer = new LayerList();
            middleLayer.layers.remove(shape);
            middleLayer.layers.add(shape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mirrors removeSketchShape. The synchronized lock is reentrant, so calls from paint, which
     * already holds it, do not block.
     */
    public synchronized void removeMiddleShape(AbstractSceneCanvas shape) {
        try {
            if (middleLayer == null) return;
            if (middleLayer.layers.remove(shape)) {
                // success
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add to upper layer.
     */
    public synchronized void addUpperShape(AbstractSceneCanvas shape) {
        try {
            // Upper shapes get the first ray test in every ray path, so a hit here keeps the
            // lower-priority layers from being tested at all.
            if (upperLayer == null) upperLayer = new LayerList();
            upperLayer.layers.remove(shape);
            upperLayer.layers.add(shape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removing a shape that is not present leaves the layer unchanged.
     */
    public synchronized void removeUpperShape(AbstractSceneCanvas shape) {
        try {
            if (upperLayer == null) return;
            if (upperLayer.layers.remove(shape)) {
                // success
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add text shape.
     */
    public synchronized void addTextShape(BaseOverlay textShape) {
        try {
            // Text overlays are checked ahead of handles and shapes in snapping hover, press and
            // release, and are skipped by every ray path.
            if (textLayer == null) textLayer = new LayerList();
            textLayer.layers.remove(textShape);
            textLayer.layers.add(textShape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called by paint for each text overlay. It works the same way as the other remove methods.
     */
    public synchronized void removeTextShape(BaseOverlay textShape) {
        try {
            if (textLayer == null) return;
            if (textLayer.layers.remove(textShape)) {
                // success
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Install mouse listeners on drawable.
     */
    public synchronized void installListeners(GLAutoDrawable drawable) {
        try {
            // The motion listener is added first. A failure on the first call skips the second,
            // leaving at most one listener installed.
            drawable.addMouseMotionListener(motionListener);
            drawable.addMouseListener(mouseListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uninstall mouse listeners from drawable.
     */
    public synchronized void uninstallListeners(GLAutoDrawable drawable) {
        try {
            // Removal uses the field instances, so it must run before dispose nulls them.
            drawable.removeMouseMotionListener(motionListener);
            drawable.removeMouseListener(mouseListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

//--- Event callbacks ---

    public synchronized void onMouseDragged(MouseEvent event) {
        try {
            // The pointer's moves (DelegatingMouseMotionListener) run the hover logic, so cursor and
            // enter/exit callbacks follow the pointer.
            if (snapping) {
                // In snapping mode, hover uses containment tests and also reaches text overlays,
                // page overlays and the lower layer.
                dispatchHoverText(event.getPoint());
            } else {
                dispatchHover((GLAutoDrawable) event.getComponent(), event.getPoint());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void onMouseClicked(MouseEvent event) {
        try {
            // Only the primary button counts. Any other button returns before the click count is
            // read.
            if (event.getButton() != MouseEvent.BUTTON1) return;
            int clicks = event.getClickCount();
            // Exactly two clicks are required. A triple click has a count of 3 and is ignored, as
            // is a single click.
            if (clicks != 2) return;
            if (snapping) {
                dispatchClickXY((GLAutoDrawable) event.getComponent(), event.getX(), event.getY());
            } else {
                dispatchDragXY((GLAutoDrawable) event.getComponent(), event.getX(), event.getY());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void onMouseReleased(MouseEvent event) {
        try {
            // Popup-trigger releases and secondary-button releases are both dropped. On platforms
            // that raise the popup on press, that case is handled in onMousePressed instead.
            if (event.isPopupTrigger()) return;
            int button = event.getButton();
            if (button == MouseEvent.BUTTON3) return;
            if (snapping) {
                dispatchPressAll(event.getPoint());
            } else {
                dispatchMoveAll((GLAutoDrawable) event.getComponent(), event.getPoint());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void onMousePressed(MouseEvent event) {
        try {
            // A popup-trigger press goes to the popup paths, which call mouseEntered on
            // popup-enabled hits. Any other press goes to the paths that call mouseExited on
            // pressable hits.
            if (event.isPopupTrigger()) {
                if (snapping) {
                    dispatchPress(event.getPoint());
                } else {
                    dispatchDrag((GLAutoDrawable) event.getComponent(), event.getPoint());
                }
            } else {
                if (snapping) {
                    dispatchRelease(event.getPoint());
                } else {
                    dispatchDragMove((GLAutoDrawable) event.getComponent(), event.getPoint());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Helper to find hits in a layer at a 2D screen point.
     */
    private ResourceHolder2 findHit(LayerList holder, Point screenPoint) {
        try {
            // Returns null for a missing or empty layer, so callers can chain layer after layer
            // with null checks.
            if (holder == null || holder.layers == null || holder.layers.isEmpty()) return null;
            java.util.List<ResourceHolder2> hits = new java.util.ArrayList<>();
            for (int i = 0; i < holder.layers.size(); i++) {
                // Each shape appends any hits it finds at the screen point to the shared list.
                AbstractSceneCanvas shape = (AbstractSceneCanvas) holder.layers.get(i);
                shape.collectHits(screenPoint, hits);
            }
            if (hits.isEmpty()) return null;
            // The first collected hit wins, so the shape's index in the layer decides priority;
            // later hits in the same layer are dropped.
            return hits.get(0);
        } catch (Exception ex) {
            // Any exception, such as a bad cast, yields null, and the caller then tries the next
            // layer.
            return null;
        }
    }

    /**
     * Helper to find overlay hits at a screen point.
     */
    private ResourceHolder2 findOverlayHit(LayerList holder, Point screenPoint) {
        try {
            if (holder == null || holder.layers == null || holder.layers.isEmpty()) return null;
            java.util.List<ResourceHolder2> hits = new java.util.ArrayList<>();
            for (int i = 0; i < holder.layers.size(); i++) {
                PageCarousel overlay = (PageCarousel) holder.layers.get(i);
                // Page overlays report their hits through handleClick rather than collectHits, but
                // the first-hit rule is the same.
                overlay.handleClick(screenPoint, hits);
            }
            if (hits.isEmpty()) return null;
            return hits.get(0);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Popup trigger on the 3D layers: upper, then middle, then sketch layer,
     * each only if the previous ones produced no hit.
     */
    private void dispatchDrag(GLAutoDrawable drawable, Point screenPoint) {
        try {
            // The ray vectors are reused across layers; updateView overwrites them with each
            // layer's own viewport before that layer is tested.
            Vector3 rayNear = new Vector3();
            Vector3 rayFar = new Vector3();
            java.util.List<ResourceHolder2> hits = new java.util.ArrayList<>();
            boolean found = false;

            // ---- Upper layer ----
            if (upperLayer == null || upperLayer.layers == null || upperLayer.layers.isEmpty()) {
                // fall through
            } else {
                // Each layer may have its own viewport, so the ray is recomputed rather than
                // shared between layers.
                updateView(upperLayer.viewport, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.layers.size(); i++) {
                    AbstractSceneCanvas shape = (AbstractSceneCanvas) upperLayer.layers.get(i);
                    // Only this popup path uses the four-argument addPointer with true; the other
                    // ray paths use three arguments.
                    shape.addPointer(rayNear, rayFar, hits, true);
                }
                // Hits accumulate in one list, so once it is non-empty the layers below are not
                // tested.
                if (!hits.isEmpty()) {
                    found = true;
                }
            }

            // ---- Middle layer ----
            if (!found) {
                if (middleLayer == null || middleLayer.layers == null || middleLayer.layers.isEmpty()) {
                    // fall through
                } else {
                    updateView(middleLayer.viewport, screenPoint.x, screenPoint.y, rayNear, rayFar);
                    for (int i = 0; i < middleLayer.layers.size(); i++) {
                        AbstractSceneCanvas shape = (AbstractSceneCanvas) middleLayer.layers.get(i);
                        shape.addPointer(rayNear, rayFar, hits, true);
                    }
                    if (!hits.isEmpty()) {
                        found = true;
                    }
                }
            }

            // ---- Sketch layer ----
            if (!found) {
                if (sketchLayer == null || sketchLayer.layers == null || sketchLayer.layers.isEmpty()) {
                    // fall through
                } else {
                    updateView(sketchLayer.viewport, screenPoint.x, screenPoint.y, rayNear, rayFar);
                    for (int i = 0; i < sketchLayer.layers.size(); i++) {
                        AbstractSceneCanvas shape = (AbstractSceneCanvas) sketchLayer.layers.get(i);
                        shape.addPointer(rayNear, rayFar, hits, true);
                    }
                    if (!hits.isEmpty()) {
                        found = true;
                    }
                }
            }

            // When no layer produced a hit there is nothing to notify.
            if (!found) return;

            // Pick the hit with a target and the smallest depth
            ResourceHolder2 topHit = null;
            for (ResourceHolder2 hit : hits) {
                if (hit.writer == null) continue;
                // Using <= means that among hits of equal level the last one wins. For example,
                // with writer-bearing hits at levels 2, 1, 1, the third hit is chosen; hits
                // without a writer never compete.
                if (topHit == null || hit.listener.getLevel() <= topHit.listener.getLevel()) {
                    topHit = hit;
                }
            }
            // The chosen hit is only notified if popups are enabled for it and it has a handler;
            // otherwise the event is dropped.
            if (topHit != null && topHit.writer.isPopupEnabled() && topHit.writer.getHandler() != null) {
                topHit.writer.getHandler().mouseEntered(canvas, screenPoint);
            }
            hits.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Popup trigger tested at the screen point.
     */
    private void dispatchPress(Point screenPoint) {
        try {
            // Screen-point popups search the shape layers only, from lower to upper, and never the
            // overlay layer.
            ResourceHolder2 hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            if (hit == null) return;
            // This path reads writer without a null check. If the hit has none, the exception ends
            // the call in the silent catch below.
            if (!hit.writer.isPopupEnabled()) return;
            if (hit.writer.getHandler() == null) return;
            hit.writer.getHandler().mouseEntered(canvas, screenPoint);
        } catch (Exception ex) {
            // Ignored
        }
    }

    /**
     * Mouse hover along view rays: updates the cursor and enter/exit callbacks.
     */
    private void dispatchHover(GLAutoDrawable drawable, Point screenPoint) {
        try {
            int x = screenPoint.x;
            int y = screenPoint.y;
            // A visible handle under the pointer takes precedence: the hand cursor is set and no
            // shape receives hover callbacks or a reset.
            if (handleLayer != null && handleLayer.layers != null && !handleLayer.layers.isEmpty()) {
                for (int i = 0; i < handleLayer.layers.size(); i++) {
                    CallEvent handle = (CallEvent) handleLayer.layers.get(i);
                    if (handle.isVisible() && handle.contains(x, y)) {
                        canvas.setCursor(Theme.HAND_CURSOR);
                        return;
                    }
                }
            }

            Vector3 rayNear = new Vector3();
            Vector3 rayFar = new Vector3();
            List<ResourceHolder2> hits = new ArrayList<>();
            boolean found = false;

            if (upperLayer != null && upperLayer.layers != null && !upperLayer.layers.isEmpty()) {
                // The y coordinate goes through toDevicePoint, which flips it, so screen y grows
                // downward while device y grows upward.
                updateView(upperLayer.viewport, x, y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) upperLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
                updateView(middleLayer.viewport, x, y, rayNear, rayFar);
                for (int i = 0; i < middleLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) middleLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && sketchLayer != null && sketchLayer.layers != null && !sketchLayer.layers.isEmpty()) {
                updateView(sketchLayer.viewport, x, y, rayNear, rayFar);
                for (int i = 0; i < sketchLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) sketchLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            // The lower layer adds its hits too, without ending the search
            if (!found && lowerLayer != null && lowerLayer.layers != null && !lowerLayer.layers.isEmpty()) {
                updateView(lowerLayer.viewport, x, y, rayNear, rayFar);
                for (int i = 0; i < lowerLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) lowerLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
            }

            // The first hoverable hit gets entered, every other hit gets exited
            ResourceHolder2 topHit = null;
            boolean hovered = false;
            for (ResourceHolder2 hit : hits) {
                // Only the first hit that has a writer and is hoverable or clickable enters. After
                // that, hovered stays true, so every later hit falls to the else branch.
                boolean enters = !hovered && hit.writer != null
                        && (hit.writer.isHoverable() || hit.writer.isClickable())
                        && (topHit == null || hit.listener.getLevel() < topHit.listener.getLevel());
                if (enters) {
                    topHit = hit;
                    // A hit that is hoverable but not clickable still counts as hovered, yet
                    // leaves the cursor unchanged, and no reset runs.
                    if (hit.writer.isClickable()) {
                        canvas.setCursor(Theme.HAND_CURSOR);
                    }
                    hovered = true;
                    if (hit.writer.getHandler() != null) {
                        hit.writer.getHandler().mousePressed(canvas, screenPoint);
                    }
                } else if (hit.writer != null && hit.writer.getHandler() != null) {
                    // Hits that do not enter and have a handler get mouseDragged, including a
                    // hoverable hit placed after the entered one.
                    hit.writer.getHandler().mouseDragged(canvas, screenPoint);
                }
            }

            // The cursor returns to default and every shape layer is reset, including lower shapes
            // that were never ray-tested once a higher layer had hits.
            if (!hovered) {
                canvas.setCursor(Theme.DEFAULT_CURSOR);
                if (upperLayer != null && upperLayer.layers != null && !upperLayer.layers.isEmpty()) {
                    for (int i = 0; i < upperLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) upperLayer.layers.get(i)).resetInteraction();
                    }
                }
                if (middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
                    for (int i = 0; i < middleLayer.layers.size(); i++) {
                        AbstractSceneCanvas shape = (AbstractSceneCanvas) middleLayer.layers.get(i);
                        // resetInteraction runs before the hover flags are read, so onHoverLost sees
                        // the flags as resetInteraction left them.
                        shape.resetInteraction();
                        if (shape.hoverTracked && shape.hoverActive) {
                            shape.onHoverLost(canvas, screenPoint);
                        }
                    }
                }
                if (sketchLayer != null && sketchLayer.layers != null && !sketchLayer.layers.isEmpty()) {
                    for (int i = 0; i < sketchLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) sketchLayer.layers.get(i)).resetInteraction();
                    }
                }
                if (lowerLayer != null && lowerLayer.layers != null && !lowerLayer.layers.isEmpty()) {
                    for (int i = 0; i < lowerLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) lowerLayer.layers.get(i)).resetInteraction();
                    }
                }
            }
            hits.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mouse hover tested at the screen point.
     */
    private void dispatchHoverText(Point screenPoint) {
        try {
            int x = screenPoint.x;
            int y = screenPoint.y;
            // Text overlays come first. The first visible one containing the point sets the hand
            // cursor, gets mousePressed and ends the method.
            if (textLayer != null && textLayer.layers != null && !textLayer.layers.isEmpty()) {
                for (int i = 0; i < textLayer.layers.size(); i++) {
                    BaseOverlay overlay = (BaseOverlay) textLayer.layers.get(i);
                    if (overlay.isVisible() && overlay.contains(x, y)) {
                        canvas.setCursor(Theme.HAND_CURSOR);
                        if (overlay.getHandler() != null) {
                            overlay.getHandler().mousePressed(canvas, screenPoint);
                        }
                        return;
                    }
                    // Overlays before the containing one get mouseDragged, and those after it get
                    // nothing. With three overlays and the point in the second, the first gets
                    // mouseDragged, the second mousePressed, and the third no call.
                    if (overlay.getHandler() != null) {
                        overlay.getHandler().mouseDragged(canvas, screenPoint);
                    }
                }
            }
            if (handleLayer != null && handleLayer.layers != null && !handleLayer.layers.isEmpty()) {
                for (int i = 0; i < handleLayer.layers.size(); i++) {
                    CallEvent handle = (CallEvent) handleLayer.layers.get(i);
                    // As in ray hover, a handle under the point sets the hand cursor and stops the
                    // search before shapes are tested.
                    if (handle.isVisible() && handle.contains(x, y)) {
                        canvas.setCursor(Theme.HAND_CURSOR);
                        return;
                    }
                }
            }

            boolean hovered = false;
            // Screen-point order runs from lower to upper, then falls back to the page overlays.
            ResourceHolder2 hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            if (hit == null) hit = findOverlayHit(overlayLayer, screenPoint);
            if (hit != null) {
                // Unlike ray hover, only clickable hits count as hovered here; a hoverable-only
                // hit leaves hovered false.
                if (hit.writer != null && hit.writer.isClickable()) {
                    canvas.setCursor(Theme.HAND_CURSOR);
                    hovered = true;
                    if (hit.writer.getHandler() != null) {
                        hit.writer.getHandler().mousePressed(canvas, screenPoint);
                    }
                } else if (hit.writer != null && hit.writer.getHandler() != null) {
                    // A non-clickable hit with a handler still gets mouseDragged, and then the
                    // default-cursor reset below runs as well.
                    hit.writer.getHandler().mouseDragged(canvas, screenPoint);
                }
            }

            if (!hovered) {
                canvas.setCursor(Theme.DEFAULT_CURSOR);
                if (overlayLayer != null && overlayLayer.layers != null && !overlayLayer.layers.isEmpty()) {
                    // Page overlays are only cleared in this snapping path; ray hover never
                    // reaches overlayLayer.
                    for (int i = 0; i < overlayLayer.layers.size(); i++) {
                        ((PageCarousel) overlayLayer.layers.get(i)).clearHover();
                    }
                }
                if (upperLayer != null && upperLayer.layers != null && !upperLayer.layers.isEmpty()) {
                    for (int i = 0; i < upperLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) upperLayer.layers.get(i)).resetInteraction();
                    }
                }
                if (middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
                    for (int i = 0; i < middleLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) middleLayer.layers.get(i)).resetInteraction();
                    }
                }
                if (sketchLayer != null && sketchLayer.layers != null && !sketchLayer.layers.isEmpty()) {
                    for (int i = 0; i < sketchLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) sketchLayer.layers.get(i)).resetInteraction();
                    }
                }
                if (lowerLayer != null && lowerLayer.layers != null && !lowerLayer.layers.isEmpty()) {
                    for (int i = 0; i < lowerLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) lowerLayer.layers.get(i)).resetInteraction();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Double click along view rays.
     */
    private void dispatchDragXY(GLAutoDrawable drawable, int x, int y) {
        try {
            Vector3 rayNear = new Vector3();
            Vector3 rayFar = new Vector3();
            List<ResourceHolder2> hits = new ArrayList<>();
            boolean found = false;

            // Double-click ray tests cover upper, middle and sketch only. A shape only in the
            // lower layer never receives the double click.
            if (upperLayer != null && upperLayer.layers != null && !upperLayer.layers.isEmpty()) {
                updateView(upperLayer.viewport, x, y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) upperLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
                updateView(middleLayer.viewport, x, y, rayNear, rayFar);
                for (int i = 0; i < middleLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) middleLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && sketchLayer != null && sketchLayer.layers != null && !sketchLayer.layers.isEmpty()) {
                updateView(sketchLayer.viewport, x, y, rayNear, rayFar);
                for (int i = 0; i < sketchLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) sketchLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }

            if (!found) return;

            // Only the first double-clickable hit is notified
            ResourceHolder2 topHit = null;
            for (ResourceHolder2 hit : hits) {
                if (hit.writer == null) continue;
                if (hit.writer.isDoubleClickable()) {
                    if (topHit != null && !(hit.listener.getLevel() < topHit.listener.getLevel())) continue;
                    if (hit.writer.getHandler() != null) {
                        // A double click is delivered as reset() on the handler, and the loop
                        // breaks even when the hit has no handler, so no later hit is tried.
                        hit.writer.getHandler().reset();
                    }
                    break;
                }
            }
            hits.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Double click tested at the screen point.
     */
    private void dispatchClickXY(GLAutoDrawable drawable, int x, int y) {
        try {
            Point screenPoint = new Point(x, y);
            // Screen-point double clicks test the four shape layers from lower up; page overlays
            // and text overlays are not consulted.
            ResourceHolder2 hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            if (hit != null && hit.writer != null && hit.writer.isDoubleClickable()
                    && hit.writer.getHandler() != null) {
                hit.writer.getHandler().reset();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mouse press along view rays.
     */
    private void dispatchDragMove(GLAutoDrawable drawable, Point screenPoint) {
        try {
            Vector3 rayNear = new Vector3();
            Vector3 rayFar = new Vector3();
            List<ResourceHolder2> hits = new ArrayList<>();
            boolean found = false;

            // The ray press path mirrors dispatchDragXY but looks for pressable hits.
            if (upperLayer != null && upperLayer.layers != null && !upperLayer.layers.isEmpty()) {
                updateView(upperLayer.viewport, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) upperLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
                updateView(middleLayer.viewport, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < middleLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) middleLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && sketchLayer != null && sketchLayer.layers != null && !sketchLayer.layers.isEmpty()) {
                updateView(sketchLayer.viewport, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < sketchLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) sketchLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }

            if (!found) return;

            // Only the first pressable hit is notified
            ResourceHolder2 topHit = null;
            for (ResourceHolder2 hit : hits) {
                if (hit.writer == null) continue;
                if (hit.writer.isPressable()) {
                    if (topHit != null && !(hit.listener.getLevel() < topHit.listener.getLevel())) continue;
                    if (hit.writer.getHandler() != null) {
                        // A non-popup press reaches the handler as mouseExited. The break also
                        // ends the search when the pressable hit lacks a handler.
                        hit.writer.getHandler().mouseExited(canvas, screenPoint);
                    }
                    break;
                }
            }
            hits.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mouse press tested at the screen point.
     */
    private void dispatchRelease(Point screenPoint) {
        try {
            // A visible text overlay containing the point swallows the press: it gets mouseExited
            // if it has a handler, and nothing below is tested.
            if (textLayer != null && textLayer.layers != null && !textLayer.layers.isEmpty()) {
                for (int i = 0; i < textLayer.layers.size(); i++) {
                    BaseOverlay overlay = (BaseOverlay) textLayer.layers.get(i);
                    if (overlay.isVisible() && overlay.contains(screenPoint.x, screenPoint.y)) {
                        if (overlay.getHandler() != null) {
                            overlay.getHandler().mouseExited(canvas, screenPoint);
                        }
                        return;
                    }
                }
            }
            ResourceHolder2 hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            // Page overlays are tried last, only after all four shape layers missed.
            if (hit == null) hit = findOverlayHit(overlayLayer, screenPoint);
            if (hit != null && hit.writer != null && hit.writer.isPressable()
                    && hit.writer.getHandler() != null) {
                hit.writer.getHandler().mouseExited(canvas, screenPoint);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mouse release along view rays.
     */
    private void dispatchMoveAll(GLAutoDrawable drawable, Point screenPoint) {
        try {
            // On release, a visible handle under the pointer is activated and the event stops
            // there, before any shape is tested.
            if (handleLayer != null && handleLayer.layers != null && !handleLayer.layers.isEmpty()) {
                for (int i = 0; i < handleLayer.layers.size(); i++) {
                    CallEvent handle = (CallEvent) handleLayer.layers.get(i);
                    if (handle.isVisible() && handle.contains(screenPoint.x, screenPoint.y)) {
                        handle.activate();
                        // The cursor goes back to default because the hand cursor set during hover
                        // no longer applies once the handle fires.
                        canvas.setCursor(Theme.DEFAULT_CURSOR);
                        return;
                    }
                }
            }

            Vector3 rayNear = new Vector3();
            Vector3 rayFar = new Vector3();
            List<ResourceHolder2> hits = new ArrayList<>();
            boolean found = false;

            if (upperLayer != null && upperLayer.layers != null && !upperLayer.layers.isEmpty()) {
                updateView(upperLayer.viewport, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) upperLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
                updateView(middleLayer.viewport, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < middleLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) middleLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && sketchLayer != null && sketchLayer.layers != null && !sketchLayer.layers.isEmpty()) {
                updateView(sketchLayer.viewport, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < sketchLayer.layers.size(); i++) {
                    ((AbstractSceneCanvas) sketchLayer.layers.get(i)).addPointer(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }

            // handled becomes true only when a pressable hit is found, even if it has no handler
            // to receive mouseReleased.
            boolean handled = false;
            if (found) {
                // Only the first pressable hit is notified
                ResourceHolder2 topHit = null;
                for (ResourceHolder2 hit : hits) {
                    if (hit.writer == null) continue;
                    if (hit.writer.isPressable()) {
                        if (topHit != null && !(hit.listener.getLevel() < topHit.listener.getLevel())) continue;
                        if (hit.writer.getHandler() != null) {
                            hit.writer.getHandler().mouseReleased(canvas, screenPoint);
                        }
                        handled = true;
                        break;
                    }
                }
            }

            // With no pressable hit, every shape layer is reset, so interaction state left by an
            // earlier press does not carry past this release.
            if (!handled) {
                if (upperLayer != null && upperLayer.layers != null && !upperLayer.layers.isEmpty()) {
                    for (int i = 0; i < upperLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) upperLayer.layers.get(i)).resetInteraction();
                    }
                }
                if (middleLayer != null && middleLayer.layers != null && !middleLayer.layers.isEmpty()) {
                    for (int i = 0; i < middleLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) middleLayer.layers.get(i)).resetInteraction();
                    }
                }
                if (sketchLayer != null && sketchLayer.layers != null && !sketchLayer.layers.isEmpty()) {
                    for (int i = 0; i < sketchLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) sketchLayer.layers.get(i)).resetInteraction();
                    }
                }
                // The lower layer is reset here even though this release path never ray-tests it.
                if (lowerLayer != null && lowerLayer.layers != null && !lowerLayer.layers.isEmpty()) {
                    for (int i = 0; i < lowerLayer.layers.size(); i++) {
                        ((AbstractSceneCanvas) lowerLayer.layers.get(i)).resetInteraction();
                    }
                }
            }
            hits.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mouse release tested at the screen point.
     */
    private void dispatchPressAll(Point screenPoint) {
        try {
            // Snapping release runs the same priority as snapping press: text overlays, then
            // handles, then shape layers, then page overlays.
            if (textLayer != null && textLayer.layers != null && !textLayer.layers.isEmpty()) {
                for (int i = 0; i < textLayer.layers.size(); i++) {
                    BaseOverlay overlay = (BaseOverlay) textLayer.layers.get(i);
                    if (overlay.isVisible() && overlay.contains(screenPoint.x, screenPoint.y)) {
                        if (overlay.getHandler() != null) {
                            overlay.getHandler().mouseReleased(canvas, screenPoint);
                        }
                        return;
                    }
                }
            }
            if (handleLayer != null && handleLayer.layers != null && !handleLayer.layers.isEmpty()) {
                for (int i = 0; i < handleLayer.layers.size(); i++) {
                    CallEvent handle = (CallEvent) handleLayer.layers.get(i);
                    if (handle.isVisible() && handle.contains(screenPoint.x, screenPoint.y)) {
                        handle.activate();
                        canvas.setCursor(Theme.DEFAULT_CURSOR);
                        return;
                    }
                }
            }
            ResourceHolder2 hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            // Page overlays are the final fallback, so they only receive a release when no shape
            // claims the point.
            if (hit == null) hit = findOverlayHit(overlayLayer, screenPoint);
            if (hit != null && hit.writer != null && hit.writer.isPressable()
                    && hit.writer.getHandler() != null) {
                hit.writer.getHandler().mouseReleased(canvas, screenPoint);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Converts a screen position into normalized device coordinates of the viewport.
     */
    private Point2 toDevicePoint(Viewport viewport, int x, int y) {
        try {
            // Removes the part of the total height not covered by the view, then adds the vertical
            // offset. For example, total height 600, view height 400, offset 0 and y 250 give a
            // localY of 50.
            int localY = y - (viewport.getTotalHeight() - viewport.getViewHeight()) + viewport.getOffsetY();
            int localX = x - viewport.getOffsetX();
            // Maps localX 0 to -1 and localX width - 1 to +1. With width 101, localX 50 gives (50
            // / 100 - 0.5) * 2 = 0. The y axis is flipped and divided by height - 1. With height
            // 101, localY 0 gives +1 and localY 100 gives -1. The casts make these float
            // divisions, so a width of 1 yields an infinite value rather than an exception.
            worldPoint.set(((float) localX / (viewport.width - 1) - 0.5F) * 2.0F,
                    (0.5F - (float) localY / (viewport.height - 1)) * 2.0F);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns the shared buffer, not a copy, so the caller must use it before the next
        // conversion.
        return worldPoint;
    }

    /**
     * Computes the near and far ray points under a screen position.
     */
    private void updateView(Viewport viewport, int x, int y, Vector3 rayNear, Vector3 rayFar) {
        try {
            // After dispose this return leaves rayNear and rayFar as passed in, and shapes are
            // then tested against those unchanged vectors.
            if (calculator == null) return;
            // computeScreenPoints receives the shared worldPoint at once, before any other conversion can
            // overwrite it.
            calculator.computeScreenPoints(toDevicePoint(viewport, x, y), viewport, rayNear, rayFar);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Releases the layers and drops all references.
     */
    public synchronized void dispose() {
        // Call paint or uninstallListeners before this. Once the listener fields are null, the
        // registered listeners can no longer be named for removal.
        try {
            calculator = null;
            worldPoint = null;
            if (sketchLayer != null) {
                sketchLayer.clear();
                sketchLayer = null;
            }
            if (lowerLayer != null) {
                lowerLayer.clear();
                lowerLayer = null;
            }
            if (handleLayer != null) {
                handleLayer.clear();
                handleLayer = null;
            }
            if (middleLayer != null) {
                middleLayer.clear();
                middleLayer = null;
            }
            if (upperLayer != null) {
                upperLayer.clear();
                upperLayer = null;
            }
            if (overlayLayer != null) {
                overlayLayer.clear();
                overlayLayer = null;
            }
            if (textLayer != null) {
                textLayer.clear();
                textLayer = null;
            }
            // Events that still arrive afterwards reach dispatch code that uses the null canvas,
            // and each failure is caught by its method's catch.
            canvas = null;
            // A later attach would register null listeners. The add methods, by contrast, still
            // work and recreate their layers lazily.
            mouseListener = null;
            motionListener = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
