package arel;

/**
 * One point of a SplineCursor's path: where it is (x, y, and where it was before), when
 * (timestamp), and the value the path has there. reset puts it back at the start.
 */
public class SplinePoint {
	public double x;
	public double y;
	public double previousX;
	public double previousY;
	public long timestamp;
	public double value;

	public void reset() {
		x = 0.0;
		y = 0.0;
		previousX = 0.0;
		previousY = 0.0;
		timestamp = 0L;
		value = 0.0;
	}
}
