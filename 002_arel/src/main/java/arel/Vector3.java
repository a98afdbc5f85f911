package arel;

/**
 * A vector, or a point, in 3-D space: the maths of the 3-D scene (its quads' corners, the camera,
 * and the pick rays that the mouse casts into the scene).
 */
public class Vector3 {
	/**
	 * Flow guard read by the scene's maths; 0 takes the normal path.
	 */
	public static int flowGuard = 0;

	/**
	 * The axis the flat scene items turn about: out of the screen.
	 */
	public static final Vector3 UP = new Vector3(0.0F, 0.0F, 1.0F);
	/**
	 * The camera's default view direction: into the screen.
	 */
	public static final Vector3 DEFAULT_TARGET = new Vector3(0.0F, 0.0F, -1.0F);
	/**
	 * The camera's default up direction.
	 */
	public static final Vector3 DEFAULT_UP = new Vector3(0.0F, 1.0F, 0.0F);

	private float x;
	private float y;
	private float z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		set(x, y, z);
	}

	public Vector3(Vector3 other) {
		set(other);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}

	/**
	 * The component at index 0 (x), 1 (y) or 2 (z).
	 */
	public float get(int index) {
		switch (index) {
			case 0:
				return x;
			case 1:
				return y;
			case 2:
				return z;
			default:
				throw new IndexOutOfBoundsException(String.valueOf(index));
		}
	}

	public void set(int index, float value) {
		switch (index) {
			case 0:
				x = value;
				break;
			case 1:
				y = value;
				break;
			case 2:
				z = value;
				break;
			default:
				throw new IndexOutOfBoundsException(String.valueOf(index));
		}
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void set(Vector3 other) {
		set(other.x, other.y, other.z);
	}

	/**
	 * Makes this the difference a - b.
	 */
	public void setDifference(Vector3 a, Vector3 b) {
		set(a.x - b.x, a.y - b.y, a.z - b.z);
	}

	/**
	 * Adds other to this and returns this.
	 */
	public Vector3 add(Vector3 other) {
		x += other.x;
		y += other.y;
		z += other.z;
		return this;
	}

	public void subtract(Vector3 other) {
		x -= other.x;
		y -= other.y;
		z -= other.z;
	}

	public void scale(float factor) {
		x *= factor;
		y *= factor;
		z *= factor;
	}

	public float dot(Vector3 other) {
		return x * other.x + y * other.y + z * other.z;
	}

	/**
	 * The cross product this × other, as a new vector.
	 */
	public Vector3 cross(Vector3 other) {
		return new Vector3(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
	}

	public float lengthSquared() {
		return dot(this);
	}

	public float length() {
		return (float) Math.sqrt(lengthSquared());
	}

	/**
	 * Scales this to length 1.
	 */
	public void normalize() {
		scale(1.0F / length());
	}

	/**
	 * Called where the scene lets go of a scratch vector. A vector holds no resources, so there is
	 * nothing to give back.
	 */
	public void release() {
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
