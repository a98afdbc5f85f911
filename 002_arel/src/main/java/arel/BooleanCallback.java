package arel;

/** Told whether a request to the web service succeeded. */
public interface BooleanCallback {
	void onResult(boolean success);
}
