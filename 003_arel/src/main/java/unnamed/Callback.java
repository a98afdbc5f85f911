package unnamed;

/**
 * Told by a capture source how its opening went: onSuccess on each frame it has, onError when it
 * can't deliver (a SourceException when the source itself is not available).
 */
public interface Callback
{
	public void onSuccess();

	public void onError(Exception exception);
}
