/*
 * Callback pair that receives a string on success or on failure. A failure arrives as text, not as
 * an exception.
 */
package arel;

public interface ResultCallback4 {
	public void onSuccess(String message);
	public void onFailure(String e);
}
