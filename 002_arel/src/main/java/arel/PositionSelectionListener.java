package arel;

/**
 * The listener implementation interface.
 *
 */
public interface PositionSelectionListener {

	/**
	 * 
	 * Notification that the selection has been changed.
	 * 
	 */
	void selectionChanged(int position, boolean selected, boolean selectedFocused);
}
