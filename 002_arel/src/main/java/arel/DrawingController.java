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
public class DrawingController {

    private VectorAngleCalculator calculator = null;
    /**
     * worldPoint is reused by every toDevicePoint call and is reached only from the synchronized
     * event callbacks.
     */
    private Point2 worldPoint = new Point2();

    public ResourceHolder sketchLayer = null;
    public ResourceHolder lowerLayer = null;
    public ResourceHolder middleLayer = null;
    public ResourceHolder upperLayer = null;
    public ResourceHolder overlayLayer = null;
    public ResourceHolder handleLayer = null;
    public ResourceHolder textLayer = null;
    public GLCanvas canvas = null;

    /**
     * snapping chooses, per event, between the screen-point dispatchers and the ray dispatchers.
     */
    private boolean snapping = false;

    private MouseAdapter mouseListener = new JB2MouseAdapter(this);
    private MouseMotionAdapter motionListener = new DelegatingMouseMotionListener(this);

    public DrawingController() {
        calculator = new VectorAngleCalculator();
    }

    /**
     * When enabled, hits are tested at screen points instead of along view rays.
     */
    public void setSnapping(boolean enabled) {
        // The change applies from the next mouse event. Hover state from the previous mode is not
        // cleared.
        this.snapping = enabled;
    }

    /**
     * Attach listeners to OpenGL canvas.
     */
    public synchronized void attach(GLAutoDrawable drawable, GLCanvas canvas) {
        try {
            // installListeners catches its own failures, so canvas is stored even if installing
            // fails. The dispatchers call setCursor on canvas and pass it to handlers, so it must
            // be set before events arrive.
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
        // The holders themselves stay and can be refilled. One try covers all layers, so a
        // failure, such as an item of an unexpected type, skips every later layer and
        // uninstallListeners.
        try {
            // With a null drawable nothing is cleared, not even the layers.
            if (drawable == null) return;

            // Clear layers
            if (sketchLayer != null && sketchLayer.items != null) {
                // The array copy is required because each remove call mutates items. Iterating the
                // live list would throw ConcurrentModificationException.
                Object[] items = sketchLayer.items.toArray();
                for (Object item : items) {
                    removeSketchShape((AbstractSceneCanvas) item);
                }
            }
            if (lowerLayer != null && lowerLayer.items != null) {
                Object[] items = lowerLayer.items.toArray();
                for (Object item : items) {
                    removeLowerShape((AbstractSceneCanvas) item);
                }
            }
            if (handleLayer != null && handleLayer.items != null) {
                Object[] items = handleLayer.items.toArray();
                for (Object item : items) {
                    removeHandle((CallEvent) item);
                }
            }
            if (middleLayer != null && middleLayer.items != null) {
                Object[] items = middleLayer.items.toArray();
                for (Object item : items) {
                    removeMiddleShape((AbstractSceneCanvas) item);
                }
            }
            if (upperLayer != null && upperLayer.items != null) {
                Object[] items = upperLayer.items.toArray();
                for (Object item : items) {
                    removeUpperShape((AbstractSceneCanvas) item);
                }
            }
            if (overlayLayer != null && overlayLayer.items != null) {
                Object[] items = overlayLayer.items.toArray();
                for (Object item : items) {
                    removeOverlay((PageCarousel) item);
                }
            }
            if (textLayer != null && textLayer.items != null) {
                Object[] items = textLayer.items.toArray();
                for (Object item : items) {
                    removeTextShape((BaseOverlay) item);
                }
            }

            // Uninstall listeners
            uninstallListeners(drawable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add an overlay.
     */
    public synchronized void addOverlay(PageCarousel region) {
        try {
            if (overlayLayer == null) overlayLayer = new ResourceHolder();
            // Removing before adding keeps each region in the list at most once and moves a
            // re-added one to the end.
            overlayLayer.items.remove(region);
            overlayLayer.items.add(region);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Remove an overlay.
     */
    public synchronized void removeOverlay(PageCarousel region) {
        try {
            if (overlayLayer == null) return;
            // The result of remove is not used, so removing an absent region does nothing.
            if (overlayLayer.items.remove(region)) {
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
            if (sketchLayer == null) sketchLayer = new ResourceHolder();
            // Same remove-then-add rule: no duplicates, and a re-added shape goes to the end,
            // where findHit tests it last.
            sketchLayer.items.remove(shape);
            sketchLayer.items.add(shape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add a lower layer shape.
     */
    public synchronized void addLowerShape(AbstractSceneCanvas shape) {
        try {
            if (lowerLayer == null) lowerLayer = new ResourceHolder();
            lowerLayer.items.remove(shape);
            lowerLayer.items.add(shape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add a handle.
     */
    public synchronized void addHandle(CallEvent handle) {
        try {
            if (handleLayer == null) handleLayer = new ResourceHolder();
            handleLayer.items.remove(handle);
            handleLayer.items.add(handle);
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
            if (sketchLayer.items.remove(shape)) {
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
            if (lowerLayer.items.remove(shape)) {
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
            if (handleLayer.items.remove(handle)) {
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
            if (middleLayer == null) middleLayer = new ResourceHolder();
            middleLayer.items.remove(shape);
            middleLayer.items.add(shape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void removeMiddleShape(AbstractSceneCanvas shape) {
        try {
            if (middleLayer == null) return;
            if (middleLayer.items.remove(shape)) {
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
            if (upperLayer == null) upperLayer = new ResourceHolder();
            upperLayer.items.remove(shape);
            upperLayer.items.add(shape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void removeUpperShape(AbstractSceneCanvas shape) {
        try {
            if (upperLayer == null) return;
            if (upperLayer.items.remove(shape)) {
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
            if (textLayer == null) textLayer = new ResourceHolder();
            textLayer.items.remove(textShape);
            textLayer.items.add(textShape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void removeTextShape(BaseOverlay textShape) {
        try {
            if (textLayer == null) return;
            if (textLayer.items.remove(textShape)) {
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
            drawable.removeMouseMotionListener(motionListener);
            drawable.removeMouseListener(mouseListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

//--- Event callbacks ---

    public synchronized void onMouseDragged(MouseEvent event) {
        try {
            // Drags run the hover logic, so cursor and enter/exit callbacks follow the pointer
            // while a button is held.
            if (snapping) {
                dispatchHoverText(event.getPoint());
            } else {
                // The event source is cast to GLAutoDrawable. An event from another component type
                // throws ClassCastException, which is caught and printed. The ray dispatchers take
                // their viewports from the layers, not from this drawable.
                dispatchHover((GLAutoDrawable) event.getComponent(), event.getPoint());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void onMouseClicked(MouseEvent event) {
        try {
            // Only a left-button double click is handled. A third click in the same burst has
            // count 3 and is ignored.
            if (event.getButton() != MouseEvent.BUTTON1) return;
            int clicks = event.getClickCount();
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
            // A popup only opens from mousePressed. A release that is the popup trigger, and every
            // right-button release, is dropped here.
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
            // Whether a press is the popup trigger depends on the platform. A press that is not
            // the trigger goes to the press dispatch.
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
    private HitResult findHit(ResourceHolder holder, Point screenPoint) {
        try {
            // Every shape may add hits, but only the first one collected is returned. Item order,
            // not depth, decides, and a re-added shape is tested last.
            if (holder == null || holder.items == null || holder.items.isEmpty()) return null;
            java.util.List<HitResult> hits = new java.util.ArrayList<>();
            for (int i = 0; i < holder.items.size(); i++) {
                AbstractSceneCanvas shape = (AbstractSceneCanvas) holder.items.get(i);
                shape.collectHitsAt(screenPoint, hits);
            }
            if (hits.isEmpty()) return null;
            return hits.get(0);
        } catch (Exception ex) {
            // An exception while testing counts as no hit, so callers go on to the next layer.
            return null;
        }
    }

    /**
     * Helper to find overlay hits at a screen point.
     */
    private HitResult findOverlayHit(ResourceHolder holder, Point screenPoint) {
        try {
            if (holder == null || holder.items == null || holder.items.isEmpty()) return null;
            java.util.List<HitResult> hits = new java.util.ArrayList<>();
            for (int i = 0; i < holder.items.size(); i++) {
                PageCarousel overlay = (PageCarousel) holder.items.get(i);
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
            Vector3 rayNear = new Vector3();
            Vector3 rayFar = new Vector3();
            java.util.List<HitResult> hits = new java.util.ArrayList<>();
            boolean found = false;

            // ---- Upper layer ----
            if (upperLayer == null || upperLayer.items == null || upperLayer.items.isEmpty()) {
                // fall through
            } else {
                // Each layer computes its ray from its own cache viewport, so rayNear and rayFar
                // are overwritten per layer. Hits accumulate in one list, and once a layer yields
                // any, the layers after it are not tested.
                updateView(upperLayer.cache, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.items.size(); i++) {
                    AbstractSceneCanvas shape = (AbstractSceneCanvas) upperLayer.items.get(i);
                    shape.collectHitsFiltered(rayNear, rayFar, hits, true);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }

            // ---- Middle layer ----
            if (!found) {
                if (middleLayer == null || middleLayer.items == null || middleLayer.items.isEmpty()) {
                    // fall through
                } else {
                    updateView(middleLayer.cache, screenPoint.x, screenPoint.y, rayNear, rayFar);
                    for (int i = 0; i < middleLayer.items.size(); i++) {
                        AbstractSceneCanvas shape = (AbstractSceneCanvas) middleLayer.items.get(i);
                        shape.collectHitsFiltered(rayNear, rayFar, hits, true);
                    }
                    if (!hits.isEmpty()) {
                        found = true;
                    }
                }
            }

            // ---- Sketch layer ----
            if (!found) {
                if (sketchLayer == null || sketchLayer.items == null || sketchLayer.items.isEmpty()) {
                    // fall through
                } else {
                    updateView(sketchLayer.cache, screenPoint.x, screenPoint.y, rayNear, rayFar);
                    for (int i = 0; i < sketchLayer.items.size(); i++) {
                        AbstractSceneCanvas shape = (AbstractSceneCanvas) sketchLayer.items.get(i);
                        shape.collectHitsFiltered(rayNear, rayFar, hits, true);
                    }
                    if (!hits.isEmpty()) {
                        found = true;
                    }
                }
            }

            if (!found) return;

            // Pick the hit with a target and the smallest depth
            HitResult topHit = null;
            for (HitResult hit : hits) {
                if (hit.target == null) continue;
                // The <= lets a later hit of equal depth replace an earlier one, so ties go to the
                // last in the list. Hits with a null target are skipped and never open a popup.
                if (topHit == null || hit.depth.value() <= topHit.depth.value()) {
                    topHit = hit;
                }
            }
            if (topHit != null && topHit.target.isPopupEnabled() && topHit.target.getHandler() != null) {
                topHit.target.getHandler().onPopup(canvas, screenPoint);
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
            // Screen-point tests run lower, sketch, middle, then upper, the reverse of the ray
            // order, and the lower layer takes part here. The first layer with any hit ends the
            // search.
            HitResult hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            // A hit that is not popup-enabled or has no handler ends the search here; the layers
            // after it are not tried.
            if (hit == null) return;
            if (!hit.target.isPopupEnabled()) return;
            if (hit.target.getHandler() == null) return;
            hit.target.getHandler().onPopup(canvas, screenPoint);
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
            // A visible handle under the pointer takes priority over all shapes. The hand cursor
            // is set and no enter or exit callback runs for any shape.
            if (handleLayer != null && handleLayer.items != null && !handleLayer.items.isEmpty()) {
                for (int i = 0; i < handleLayer.items.size(); i++) {
                    CallEvent handle = (CallEvent) handleLayer.items.get(i);
                    if (handle.isVisible() && handle.contains(x, y)) {
                        canvas.setCursor(Theme.HAND_CURSOR);
                        return;
                    }
                }
            }

            Vector3 rayNear = new Vector3();
            Vector3 rayFar = new Vector3();
            List<HitResult> hits = new ArrayList<>();
            boolean found = false;

            if (upperLayer != null && upperLayer.items != null && !upperLayer.items.isEmpty()) {
                updateView(upperLayer.cache, x, y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) upperLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && middleLayer != null && middleLayer.items != null && !middleLayer.items.isEmpty()) {
                updateView(middleLayer.cache, x, y, rayNear, rayFar);
                for (int i = 0; i < middleLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) middleLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && sketchLayer != null && sketchLayer.items != null && !sketchLayer.items.isEmpty()) {
                updateView(sketchLayer.cache, x, y, rayNear, rayFar);
                for (int i = 0; i < sketchLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) sketchLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            // The lower layer adds its hits too, without ending the search
            if (!found && lowerLayer != null && lowerLayer.items != null && !lowerLayer.items.isEmpty()) {
                updateView(lowerLayer.cache, x, y, rayNear, rayFar);
                for (int i = 0; i < lowerLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) lowerLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
            }

            // The first hoverable hit gets entered, every other hit gets exited
            HitResult topHit = null;
            boolean hovered = false;
            for (HitResult hit : hits) {
                // hovered is still false only while topHit is null, so the depth test never
                // decides anything here. The first hit in list order whose target is hoverable or
                // clickable is entered. Every other hit, before or after it, gets onExit.
                boolean enters = !hovered && hit.target != null
                        && (hit.target.isHoverable() || hit.target.isClickable())
                        && (topHit == null || hit.depth.value() < topHit.depth.value());
                if (enters) {
                    topHit = hit;
                    // Only a clickable target switches to the hand cursor. A target that is only
                    // hoverable is entered but leaves the cursor as it was.
                    if (hit.target.isClickable()) {
                        canvas.setCursor(Theme.HAND_CURSOR);
                    }
                    hovered = true;
                    if (hit.target.getHandler() != null) {
                        hit.target.getHandler().onEnter(canvas, screenPoint);
                    }
                } else if (hit.target.getHandler() != null) {
                    hit.target.getHandler().onExit(canvas, screenPoint);
                }
            }

            // With no entered hit, the cursor returns to default and hover state is cleared on the
            // four shape layers. Handles and text overlays are not touched.
            if (!hovered) {
                canvas.setCursor(Theme.DEFAULT_CURSOR);
                if (upperLayer != null && upperLayer.items != null && !upperLayer.items.isEmpty()) {
                    for (int i = 0; i < upperLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) upperLayer.items.get(i)).clearHover();
                    }
                }
                if (middleLayer != null && middleLayer.items != null && !middleLayer.items.isEmpty()) {
                    for (int i = 0; i < middleLayer.items.size(); i++) {
                        AbstractSceneCanvas shape = (AbstractSceneCanvas) middleLayer.items.get(i);
                        // clearHover runs before the hover flags are read, so onHoverLost sees the
                        // flags as clearHover left them.
                        shape.clearHover();
                        if (shape.hoverTracked && shape.hoverActive) {
                            shape.onHoverLost(canvas, screenPoint);
                        }
                    }
                }
                if (sketchLayer != null && sketchLayer.items != null && !sketchLayer.items.isEmpty()) {
                    for (int i = 0; i < sketchLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) sketchLayer.items.get(i)).clearHover();
                    }
                }
                if (lowerLayer != null && lowerLayer.items != null && !lowerLayer.items.isEmpty()) {
                    for (int i = 0; i < lowerLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) lowerLayer.items.get(i)).clearHover();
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
            if (textLayer != null && textLayer.items != null && !textLayer.items.isEmpty()) {
                for (int i = 0; i < textLayer.items.size(); i++) {
                    BaseOverlay overlay = (BaseOverlay) textLayer.items.get(i);
                    // Overlays before the one under the pointer get onExit. Those after it get
                    // neither call because of the return.
                    if (overlay.isVisible() && overlay.contains(x, y)) {
                        canvas.setCursor(Theme.HAND_CURSOR);
                        if (overlay.getHandler() != null) {
                            overlay.getHandler().onEnter(canvas, screenPoint);
                        }
                        return;
                    }
                    if (overlay.getHandler() != null) {
                        overlay.getHandler().onExit(canvas, screenPoint);
                    }
                }
            }
            // Text overlays are checked before handles, so a text overlay lying over a handle
            // takes the hover.
            if (handleLayer != null && handleLayer.items != null && !handleLayer.items.isEmpty()) {
                for (int i = 0; i < handleLayer.items.size(); i++) {
                    CallEvent handle = (CallEvent) handleLayer.items.get(i);
                    if (handle.isVisible() && handle.contains(x, y)) {
                        canvas.setCursor(Theme.HAND_CURSOR);
                        return;
                    }
                }
            }

            boolean hovered = false;
            HitResult hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            // The overlay layer is consulted only here and in the two screen-point press and
            // release paths, never for popups or double clicks.
            if (hit == null) hit = findOverlayHit(overlayLayer, screenPoint);
            if (hit != null) {
                // A hit that is not clickable gets onExit and leaves hovered false, so the cursor
                // is reset and all hover state is cleared below.
                if (hit.target != null && hit.target.isClickable()) {
                    canvas.setCursor(Theme.HAND_CURSOR);
                    hovered = true;
                    if (hit.target.getHandler() != null) {
                        hit.target.getHandler().onEnter(canvas, screenPoint);
                    }
                } else if (hit.target.getHandler() != null) {
                    hit.target.getHandler().onExit(canvas, screenPoint);
                }
            }

            if (!hovered) {
                canvas.setCursor(Theme.DEFAULT_CURSOR);
                if (overlayLayer != null && overlayLayer.items != null && !overlayLayer.items.isEmpty()) {
                    for (int i = 0; i < overlayLayer.items.size(); i++) {
                        ((PageCarousel) overlayLayer.items.get(i)).clearHover();
                    }
                }
                if (upperLayer != null && upperLayer.items != null && !upperLayer.items.isEmpty()) {
                    for (int i = 0; i < upperLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) upperLayer.items.get(i)).clearHover();
                    }
                }
                if (middleLayer != null && middleLayer.items != null && !middleLayer.items.isEmpty()) {
                    for (int i = 0; i < middleLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) middleLayer.items.get(i)).clearHover();
                    }
                }
                if (sketchLayer != null && sketchLayer.items != null && !sketchLayer.items.isEmpty()) {
                    for (int i = 0; i < sketchLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) sketchLayer.items.get(i)).clearHover();
                    }
                }
                if (lowerLayer != null && lowerLayer.items != null && !lowerLayer.items.isEmpty()) {
                    for (int i = 0; i < lowerLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) lowerLayer.items.get(i)).clearHover();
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
            List<HitResult> hits = new ArrayList<>();
            boolean found = false;

            if (upperLayer != null && upperLayer.items != null && !upperLayer.items.isEmpty()) {
                updateView(upperLayer.cache, x, y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) upperLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && middleLayer != null && middleLayer.items != null && !middleLayer.items.isEmpty()) {
                updateView(middleLayer.cache, x, y, rayNear, rayFar);
                for (int i = 0; i < middleLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) middleLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && sketchLayer != null && sketchLayer.items != null && !sketchLayer.items.isEmpty()) {
                updateView(sketchLayer.cache, x, y, rayNear, rayFar);
                for (int i = 0; i < sketchLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) sketchLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }

            if (!found) return;

            // Only the first double-clickable hit is notified
            HitResult topHit = null;
            for (HitResult hit : hits) {
                if (hit.target == null) continue;
                if (hit.target.isDoubleClickable()) {
                    // topHit is never assigned in this loop, so this test always passes. List
                    // order, not depth, picks the double-clickable hit that is notified.
                    if (topHit != null && !(hit.depth.value() < topHit.depth.value())) continue;
                    if (hit.target.getHandler() != null) {
                        hit.target.getHandler().onDoubleClick();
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
            HitResult hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            // As in dispatchPress, the first hit found decides even if it is not double-clickable.
            // Qualifying hits in later layers are then ignored.
            if (hit != null && hit.target != null && hit.target.isDoubleClickable()
                    && hit.target.getHandler() != null) {
                hit.target.getHandler().onDoubleClick();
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
            List<HitResult> hits = new ArrayList<>();
            boolean found = false;

            if (upperLayer != null && upperLayer.items != null && !upperLayer.items.isEmpty()) {
                updateView(upperLayer.cache, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) upperLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && middleLayer != null && middleLayer.items != null && !middleLayer.items.isEmpty()) {
                updateView(middleLayer.cache, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < middleLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) middleLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && sketchLayer != null && sketchLayer.items != null && !sketchLayer.items.isEmpty()) {
                updateView(sketchLayer.cache, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < sketchLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) sketchLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }

            if (!found) return;

            // Only the first pressable hit is notified
            HitResult topHit = null;
            for (HitResult hit : hits) {
                if (hit.target == null) continue;
                if (hit.target.isPressable()) {
                    // topHit is never assigned in this loop, so list order, not depth, picks the
                    // pressable hit.
                    if (topHit != null && !(hit.depth.value() < topHit.depth.value())) continue;
                    if (hit.target.getHandler() != null) {
                        hit.target.getHandler().onPress(canvas, screenPoint);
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
            // The text layer gets the press first. A visible overlay under the pointer consumes it
            // even when it has no handler.
            if (textLayer != null && textLayer.items != null && !textLayer.items.isEmpty()) {
                for (int i = 0; i < textLayer.items.size(); i++) {
                    BaseOverlay overlay = (BaseOverlay) textLayer.items.get(i);
                    if (overlay.isVisible() && overlay.contains(screenPoint.x, screenPoint.y)) {
                        if (overlay.getHandler() != null) {
                            overlay.getHandler().onPress(canvas, screenPoint);
                        }
                        return;
                    }
                }
            }
            HitResult hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            if (hit == null) hit = findOverlayHit(overlayLayer, screenPoint);
            if (hit != null && hit.target != null && hit.target.isPressable()
                    && hit.target.getHandler() != null) {
                hit.target.getHandler().onPress(canvas, screenPoint);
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
            if (handleLayer != null && handleLayer.items != null && !handleLayer.items.isEmpty()) {
                for (int i = 0; i < handleLayer.items.size(); i++) {
                    CallEvent handle = (CallEvent) handleLayer.items.get(i);
                    if (handle.isVisible() && handle.contains(screenPoint.x, screenPoint.y)) {
                        // On release over a visible handle, the first such handle in list order is
                        // activated and shape hit testing is skipped.
                        handle.activate();
                        canvas.setCursor(Theme.DEFAULT_CURSOR);
                        return;
                    }
                }
            }

            Vector3 rayNear = new Vector3();
            Vector3 rayFar = new Vector3();
            List<HitResult> hits = new ArrayList<>();
            boolean found = false;

            if (upperLayer != null && upperLayer.items != null && !upperLayer.items.isEmpty()) {
                updateView(upperLayer.cache, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < upperLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) upperLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && middleLayer != null && middleLayer.items != null && !middleLayer.items.isEmpty()) {
                updateView(middleLayer.cache, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < middleLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) middleLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }
            if (!found && sketchLayer != null && sketchLayer.items != null && !sketchLayer.items.isEmpty()) {
                updateView(sketchLayer.cache, screenPoint.x, screenPoint.y, rayNear, rayFar);
                for (int i = 0; i < sketchLayer.items.size(); i++) {
                    ((AbstractSceneCanvas) sketchLayer.items.get(i)).collectHits(rayNear, rayFar, hits);
                }
                if (!hits.isEmpty()) {
                    found = true;
                }
            }

            // handled becomes true as soon as a pressable hit is found, even one without a
            // handler, and that keeps the hover state.
            boolean handled = false;
            if (found) {
                // Only the first pressable hit is notified
                HitResult topHit = null;
                for (HitResult hit : hits) {
                    if (hit.target == null) continue;
                    if (hit.target.isPressable()) {
                        // As above, topHit stays null, so the first pressable hit in list order
                        // gets onRelease.
                        if (topHit != null && !(hit.depth.value() < topHit.depth.value())) continue;
                        if (hit.target.getHandler() != null) {
                            hit.target.getHandler().onRelease(canvas, screenPoint);
                        }
                        handled = true;
                        break;
                    }
                }
            }

            // A release that reaches no pressable shape clears hover on all four shape layers.
            if (!handled) {
                if (upperLayer != null && upperLayer.items != null && !upperLayer.items.isEmpty()) {
                    for (int i = 0; i < upperLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) upperLayer.items.get(i)).clearHover();
                    }
                }
                if (middleLayer != null && middleLayer.items != null && !middleLayer.items.isEmpty()) {
                    for (int i = 0; i < middleLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) middleLayer.items.get(i)).clearHover();
                    }
                }
                if (sketchLayer != null && sketchLayer.items != null && !sketchLayer.items.isEmpty()) {
                    for (int i = 0; i < sketchLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) sketchLayer.items.get(i)).clearHover();
                    }
                }
                if (lowerLayer != null && lowerLayer.items != null && !lowerLayer.items.isEmpty()) {
                    for (int i = 0; i < lowerLayer.items.size(); i++) {
                        ((AbstractSceneCanvas) lowerLayer.items.get(i)).clearHover();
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
            if (textLayer != null && textLayer.items != null && !textLayer.items.isEmpty()) {
                for (int i = 0; i < textLayer.items.size(); i++) {
                    BaseOverlay overlay = (BaseOverlay) textLayer.items.get(i);
                    if (overlay.isVisible() && overlay.contains(screenPoint.x, screenPoint.y)) {
                        if (overlay.getHandler() != null) {
                            overlay.getHandler().onRelease(canvas, screenPoint);
                        }
                        return;
                    }
                }
            }
            if (handleLayer != null && handleLayer.items != null && !handleLayer.items.isEmpty()) {
                for (int i = 0; i < handleLayer.items.size(); i++) {
                    CallEvent handle = (CallEvent) handleLayer.items.get(i);
                    if (handle.isVisible() && handle.contains(screenPoint.x, screenPoint.y)) {
                        // Handles are checked after text overlays, so an overlay under the pointer
                        // takes the release first.
                        handle.activate();
                        canvas.setCursor(Theme.DEFAULT_CURSOR);
                        return;
                    }
                }
            }
            HitResult hit = findHit(lowerLayer, screenPoint);
            if (hit == null) hit = findHit(sketchLayer, screenPoint);
            if (hit == null) hit = findHit(middleLayer, screenPoint);
            if (hit == null) hit = findHit(upperLayer, screenPoint);
            if (hit == null) hit = findOverlayHit(overlayLayer, screenPoint);
            if (hit != null && hit.target != null && hit.target.isPressable()
                    && hit.target.getHandler() != null) {
                hit.target.getHandler().onRelease(canvas, screenPoint);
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
            // Subtracting totalHeight - viewHeight and adding the viewport's y offset makes localY
            // count from the top of this viewport.
            int localY = y - (viewport.getTotalHeight() - viewport.getViewHeight()) + viewport.getOffsetY();
            int localX = x - viewport.getOffsetX();
            // Maps localX 0 to -1 and localX width - 1 to +1. With width 101, localX 50 gives (50
            // / 100 - 0.5) * 2 = 0. The y axis is flipped and divided by height - 2. With height
            // 102, localY 0 gives +1 and localY 100 gives -1. The casts make these float
            // divisions, so a width of 1 yields an infinite value rather than an exception.
            worldPoint.set(((float) localX / (viewport.width - 1) - 0.5F) * 2.0F,
                    (0.5F - (float) localY / (viewport.height - 2)) * 2.0F);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Every call returns the same worldPoint instance and the next call overwrites it, so the
        // caller must use it before converting again. If the computation throws, the previous
        // value comes back unchanged.
        return worldPoint;
    }

    /**
     * Computes the near and far ray points under a screen position.
     */
    private void updateView(Viewport viewport, int x, int y, Vector3 rayNear, Vector3 rayFar) {
        try {
            // After dispose the calculator is null, so this returns before toDevicePoint would use
            // the nulled worldPoint. rayNear and rayFar are then left untouched.
            if (calculator == null) return;
            // unproject receives the shared worldPoint at once, before any other conversion can
            // overwrite it.
            calculator.unproject(toDevicePoint(viewport, x, y), viewport, rayNear, rayFar);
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
    public void dispose() {
        // This only drops references. The listeners stay registered with the drawable until paint
        // or uninstallListeners removes them.
        try {
            calculator = null;
            worldPoint = null;
            if (sketchLayer != null) {
                sketchLayer.release();
                sketchLayer = null;
            }
            if (lowerLayer != null) {
                lowerLayer.release();
                lowerLayer = null;
            }
            if (handleLayer != null) {
                handleLayer.release();
                handleLayer = null;
            }
            if (middleLayer != null) {
                middleLayer.release();
                middleLayer = null;
            }
            if (upperLayer != null) {
                upperLayer.release();
                upperLayer = null;
            }
            if (overlayLayer != null) {
                overlayLayer.release();
                overlayLayer = null;
            }
            canvas = null;
            mouseListener = null;
            motionListener = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
