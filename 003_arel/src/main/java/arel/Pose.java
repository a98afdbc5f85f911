package arel;

/**
 * Where a scene element (BoardRenderer) stands: its position, its turn about the view axis in
 * degrees (angle) and its turns about the three axes (rotX, rotY, rotZ).
 */
public class Pose {
	public float angle;
	public float x;
	public float y;
	public float z;
	public float rotX;
	public float rotY;
	public float rotZ;

	public Pose() {
	}

	public Pose(float angle, float x, float y, float z, float rotX, float rotY, float rotZ) {
		this.angle = angle;
		this.x = x;
		this.y = y;
		this.z = z;
		this.rotX = rotX;
		this.rotY = rotY;
		this.rotZ = rotZ;
	}

	public Pose(Pose other) {
		set(other);
	}

	public void set(Pose other) {
		angle = other.angle;
		x = other.x;
		y = other.y;
		z = other.z;
		rotX = other.rotX;
		rotY = other.rotY;
		rotZ = other.rotZ;
	}
}
