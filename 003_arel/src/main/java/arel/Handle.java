package arel;

import java.util.ArrayList;
import java.util.List;

/**
 * A part of a scene element (GlScene) that takes the mouse: the element itself (RootHandle) or one
 * of its buttons (TriangleCollisionVisitor, YHandle, ZHandle). A pick ray hits it where it meets
 * one of the two triangles of its quad in front of the ray's origin; the hit goes to the scene's
 * MouseInputHandler as a ResourceHolder, and the handle's listener hears what the mouse did.
 */
public abstract class Handle {
	protected final GlScene scene;
	private final ArrayList<CanvasListener> listeners = new ArrayList<CanvasListener>();
	private boolean enabled = true;
	private boolean selectable = false;
	private boolean draggable = false;
	private boolean drawOnTop = false;
	private boolean fixedScale = false;

	protected Handle(GlScene scene) {
		this.scene = scene;
	}

	/** The four corners of the handle, as the element's last layout left them. */
	protected abstract Vector3[] quad();

	/** Adds to hits a ResourceHolder when the ray from origin along direction meets the handle. */
	public void pick(Vector3 origin, Vector3 direction, List hits, GlScene owner) {
		try {
			Vector3[] corners = quad();
			if (!enabled || corners == null || corners[0] == null) {
				return;
			}
			for (int i = 0; i < GlScene.quadIndices.length; i += 3) {
				LevelMeter level = new LevelMeter();
				if (TriangleIntersector.findIntersection(origin, direction, corners[GlScene.quadIndices[i]],
						corners[GlScene.quadIndices[i + 1]], corners[GlScene.quadIndices[i + 2]], level) == 2 && level.getLevel() >= 0.0F) {
					hits.add(new ResourceHolder(owner, this, level));
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addListener(CanvasListener listener) {
		listeners.add(listener);
	}

	/** The handle's first listener, or null. */
	public CanvasListener getListener() {
		return listeners.isEmpty() ? null : listeners.get(0);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public void setDrawOnTop(boolean drawOnTop) {
		this.drawOnTop = drawOnTop;
	}

	public void setFixedScale(boolean fixedScale) {
		this.fixedScale = fixedScale;
	}

	public boolean isDrawOnTop() {
		return drawOnTop;
	}

	public boolean isFixedScale() {
		return fixedScale;
	}

	/** The popup trigger reaches only a handle that can be selected: the element itself. */
	public boolean isActivatable() {
		return selectable;
	}

	public boolean isHoverable() {
		return enabled && getListener() != null;
	}

	public boolean isClickable() {
		return enabled;
	}

	/** A double click reaches only a handle that can be dragged: the element itself. */
	public boolean isDoubleClickable() {
		return draggable;
	}

	public void dispose() {
		listeners.clear();
	}
}
