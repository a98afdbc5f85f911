package arel;

/**
 * The branch flags that {@link PhoneCallSettings}, {@link StringNotifier}, {@link ByteArray16},
 * {@link ChunkedByteBuffer}, {@link ClientEventDispatcher}, {@link ListDispatcher2} and
 * {@link MessageBoxComponent} test on their alternative branches; never set.
 */
public class Defs {

	public static boolean controlFlag = false;
	public static boolean branchFlag = false;
	public static boolean singleLine = false;
	public static int branchMode = 0;
}
