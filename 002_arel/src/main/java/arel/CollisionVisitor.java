package arel;

import java.awt.Point;
import java.util.List;

/**
 * One layer of a 3-D scene item (its background, content, overlay, indicator, handle or text):
 * how the layer is drawn, who hears the mouse on it, and the hit test that a pick ray from the
 * mouse runs on its triangles. Each kind of layer writes its own hit test. The layer also has a
 * rectangle on the canvas (setBounds), which the hit test at a screen point uses.
 */
public abstract class CollisionVisitor {
	/**
	 * True while the layer is shown; the hit tests skip a hidden layer.
	 */
	protected boolean enabled = false;
	protected boolean filled = false;
	protected boolean depthTested = false;
	protected boolean wireframe = false;
	protected boolean clickable = false;
	protected boolean blended = false;
	protected int texture = -1;
	protected MouseHandler listener = null;
	/** The layer's rectangle: its centre, in pixels from the canvas' centre with y up, and its size. */
	protected int x = 0;
	protected int y = 0;
	protected int width = 0;
	protected int height = 0;
	/** The width, in pixels, of the art the layers of a scene item are drawn from. */
	public static final int BASE_WIDTH = 256;

	/**
	 * Adds to hits one ResourceHolder2 when the ray from origin along direction meets one of the
	 * layer's triangles at or beyond origin; owner is the scene item the layer belongs to.
	 */
	public abstract void pick(Vector3 origin, Vector3 direction, List hits, AbstractSceneCanvas owner);

	/**
	 * Adds to hits one ResourceHolder2 when the layer is shown and point (pixels from the canvas'
	 * centre, y up) lies in its rectangle.
	 */
	public void pick(Point point, List hits, AbstractSceneCanvas owner) {
		if (!enabled) {
			return;
		}
		if (Math.abs(point.x - x) > width / 2 || Math.abs(point.y - y) > height / 2) {
			return;
		}
		ResourceHolder2 hit = new ResourceHolder2();
		hit.reader = owner;
		hit.writer = this;
		hit.listener = new ProfileHolder();
		hits.add(hit);
	}

	public void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getBaseWidth() {
		return BASE_WIDTH;
	}

	public boolean isVisible() {
		return enabled;
	}

	public int getTexture() {
		return texture;
	}

	public boolean isFilled() {
		return filled;
	}

	public boolean isDepthTested() {
		return depthTested;
	}

	public boolean isWireframe() {
		return wireframe;
	}

	public boolean isBlended() {
		return blended;
	}

	/** Who hears the mouse on the layer. */
	public MouseHandler getHandler() {
		return listener;
	}

	public boolean isClickable() {
		return clickable;
	}

	public boolean isPressable() {
		return clickable;
	}

	public boolean isDoubleClickable() {
		return clickable;
	}

	public boolean isPopupEnabled() {
		return clickable;
	}

	/** A layer that is not clickable still takes the pointer when somebody hears it. */
	public boolean isHoverable() {
		return listener != null;
	}

	public void setVisible(boolean visible) {
		this.enabled = visible;
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
	}

	public void setDepthTested(boolean depthTested) {
		this.depthTested = depthTested;
	}

	public void setWireframe(boolean wireframe) {
		this.wireframe = wireframe;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public void setBlended(boolean blended) {
		this.blended = blended;
	}

	public void setTexture(int texture) {
		this.texture = texture;
	}

	public void setListener(MouseHandler listener) {
		this.listener = listener;
	}

	public void dispose() {
		listener = null;
	}
}
