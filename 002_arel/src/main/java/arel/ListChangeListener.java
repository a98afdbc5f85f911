/*
 * Declares one callback that receives the selected index after a list changes.
 */
package arel;

public interface ListChangeListener {

	void listChanged(int selectedIndex);
	
}
