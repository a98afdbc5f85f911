package arel;

/**
 * The modes the call window shows: the call itself, or the desktop the user shares.
 */
public class Model {
	/** The call. */
	public static final int CALL = 0;
	/** The user shares his desktop. */
	public static final int SHARING = 1;
}
