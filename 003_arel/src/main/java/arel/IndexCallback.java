/*
 * Declares a one-method callback that receives an int index.
 */
package arel;

public interface IndexCallback {

	void onIndex(int i);
}
