package arel;

/**
 * Where the camera of the call scene's backdrop (SceneRenderer) stands, what it looks at and which
 * way is up, as gluLookAt takes them. reset puts it back in front of the backdrop.
 */
public class CameraState {
	public double eyeX;
	public double eyeY;
	public double eyeZ;
	public double centerX;
	public double centerY;
	public double centerZ;
	public double upX;
	public double upY;
	public double upZ;

	public CameraState() {
		reset();
	}

	public void reset() {
		eyeX = 0.0;
		eyeY = 0.0;
		eyeZ = 0.0;
		centerX = 0.0;
		centerY = 0.0;
		centerZ = -1.0;
		upX = 0.0;
		upY = 1.0;
		upZ = 0.0;
	}
}
