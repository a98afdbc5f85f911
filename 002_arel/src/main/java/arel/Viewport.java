package arel;

/**
 * The part of the scene's OpenGL canvas that one layer of scene items is drawn in, with the camera
 * that looks at it. The mouse handlers (DrawingController, MouseInputHandler) turn a window point
 * into the viewport's normalized coordinates with it, and VectorAngleCalculator casts the pick
 * ray from its camera.
 */
public class Viewport extends CameraParams {
	/** The viewport's size in pixels. */
	public int width;
	public int height;
	/** The height of the whole drawable; window y runs down from its top edge. */
	private int totalHeight;

	/**
	 * Places the viewport at x, y (from the drawable's lower left corner, as glViewport takes them)
	 * in a drawable totalHeight pixels high; the camera's zoom follows the viewport's aspect.
	 */
	public void setBounds(int x, int y, int width, int height, int totalHeight) {
		this.width = width;
		this.height = height;
		this.totalHeight = totalHeight;
		setViewportX(x);
		setViewportY(y);
		setViewportWidth(width);
		setViewportHeight(height);
		setZoom(height > 0 ? (float) width / height : 1.0F);
	}

	public int getTotalHeight() {
		return totalHeight;
	}

	public int getViewHeight() {
		return height;
	}

	public int getOffsetX() {
		return getSceneFlagB();
	}

	public int getOffsetY() {
		return getSceneFlagA();
	}

	public int getTop() {
		return totalHeight;
	}

	public int getBottom() {
		return height;
	}

	public int getLeft() {
		return getSceneFlagB();
	}

	public int getBorderOffset() {
		return getSceneFlagA();
	}
}
