/*
 * Data holder for an entry's active flag, label, checked state and weight; the constructor never
 * sets items, leaving it null.
 */
package arel;

import java.util.ArrayList;

class ListEntry {
	public ListEntry(final boolean active, final String label, final boolean checked, final double weight) {
		this.label = null;
		this.checked = false;
		this.items = null;
		this.weight = 0.0;
		this.active = false;
		this.active = active;
		this.label = label;
		this.checked = checked;
		this.weight = weight;
	}
	public String label;
	public boolean checked;
	public ArrayList<String> items;
	public double weight;
	public boolean active;
}
