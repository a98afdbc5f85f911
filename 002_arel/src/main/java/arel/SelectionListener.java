package arel;

/**
 * The listener implementation interface.
 *
 */
public interface SelectionListener {

	/**
	 * 
	 * Notification that the selection has been changed.
	 * 
	 */
	void selectionChanged(int position, boolean selected, boolean selectedFocused);
}
