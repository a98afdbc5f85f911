/*
 * Contract with one method writing into and one reading from a Hashtable.
 */
package arel;

import java.util.Hashtable;

public interface SettingsListener
{
	public void store(Hashtable keys);

	public void load(Hashtable keys);
}
