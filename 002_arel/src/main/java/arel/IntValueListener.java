package arel;

/**
 * Int Value Listener
 */
public interface IntValueListener {

	/**
	 * On change
	 *
	 * @param value the new value
	 */
	void onChange(int value);

}
