/*
 * Callback contract for list changes: items added, removed or changed, and text changes.
 */
package arel;

public interface ListModelListener
{
	public void itemAdded(ListItem item);
	
	public void itemRemoved(ListItem item);
	
	public void textChanged(String string);

	public void itemChanged(ListItem item);
}
