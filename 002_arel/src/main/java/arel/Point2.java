package arel;

/**
 * A point in the plane: a mouse position in a viewport's normalized coordinates, or a corner of a
 * triangle laid flat in its own plane for the ray/triangle test.
 */
public class Point2 {
	private float x;
	private float y;

	public Point2() {
	}

	public Point2(float x, float y) {
		set(x, y);
	}

	public float x() {
		return x;
	}

	public float y() {
		return y;
	}

	/**
	 * The coordinate at index 0 (x) or 1 (y).
	 */
	public float getComponent(int index) {
		switch (index) {
			case 0:
				return x;
			case 1:
				return y;
			default:
				throw new IndexOutOfBoundsException(String.valueOf(index));
		}
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
