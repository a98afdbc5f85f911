/*
 * Callbacks that fire when a selection is added or removed.
 */
package arel;

public abstract interface SelectionListener2
{
	public abstract void onSelectionAdded();

	public abstract void onSelectionRemoved();
}
