package arel;

/**
 * The sign of a number, for the side-of-an-edge tests of the ray/triangle hit.
 */
public class SignUtil {
	/**
	 * -1, 0 or 1 as value is below, at or above zero.
	 */
	public static int sign(float value) {
		return value < 0.0F ? -1 : value > 0.0F ? 1 : 0;
	}
}
