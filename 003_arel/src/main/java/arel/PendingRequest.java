package arel;

/**
 * A request on a notice that the render pass could not carry out yet: it is tried again, at most
 * ten times. Its kind tells which: 0 dismiss, 1 activate.
 */
abstract class PendingRequest {
	public int attempts = 0;

	abstract int getKind();
}
