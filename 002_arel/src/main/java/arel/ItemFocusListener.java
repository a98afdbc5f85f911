package arel;

/**
 * Listener interface to receive notification of item focus events.	
 */
public interface ItemFocusListener
{
	/**
	 * Notifies listeners about focus on item.
	 * @param itemIndex - index of item
	 * @param itemGroupIndex - index of group of items
	 */
	public void fireItemChanged(final short itemIndex, final short itemGroupIndex);
	
	/**
	 * Asks listeners to request focus to their window or panel.
	 */
	public void fireRequestFocuse();
	
}
