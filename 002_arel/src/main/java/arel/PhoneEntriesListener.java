package arel;

/**
 * Interface for listening to changes of the number of phone
 * entries.
 */
public interface PhoneEntriesListener
{
	/**
	 * Fires when the number of phone entries changed.
	 * 
	 * @param newNum
	 *            New number of phone entries
	 */
	public void fireNumPhoneEntriesChanged(int newNum);
}
