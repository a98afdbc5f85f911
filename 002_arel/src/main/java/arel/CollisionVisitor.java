package arel;

import java.util.List;

/**
 * One layer of a 3-D scene item (its background, content, overlay, indicator, handle or text):
 * how the layer is drawn, who hears the mouse on it, and the hit test that a pick ray from the
 * mouse runs on its triangles. Each kind of layer writes its own hit test.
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

	/**
	 * Adds to hits one ResourceHolder2 for each of the layer's triangles that the ray from origin
	 * along direction meets at or beyond origin; owner is the scene item the layer belongs to.
	 */
	public abstract void pick(Vector3 origin, Vector3 direction, List hits, AbstractSceneCanvas owner);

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
