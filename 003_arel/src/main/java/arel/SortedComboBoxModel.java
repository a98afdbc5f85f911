/*
 * Combo box model that keeps its items sorted by an ItemComparator, while an optional list of
 * fixed items stays pinned, in its own order, at the top. Construction, addItem and refresh all go
 * through rebuild, which strips the fixed items off the front, sorts the rest and reinserts them.
 * The selected item and the user data are plain stored values.
 */
package arel;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class SortedComboBoxModel implements ComboBoxModel {
	private ItemComparator sorter = null;
	private ArrayList items = null;
	private Object selectedItem = null;
	private ArrayList listeners = null;
	private ArrayList fixedItems = null;
	private boolean hasFixedItems = false;
	private Object userData = null;

	public SortedComboBoxModel(ArrayList list, boolean asc) {
		int mode = ComboState.mode;
		if (list == null) {
			items = new ArrayList();
			if (mode != 0) {
				Counter.state++;
				items = new ArrayList(list);
			}
		}
		else {
			// The caller's list is copied, so sorting never reorders it.
			items = new ArrayList(list);
		}
		sorter = new ItemComparator(this, asc);
		this.rebuild();
	}
	
	public SortedComboBoxModel(ArrayList list, ArrayList fixedItms, boolean asc) {
		int mode = ComboState.mode;
		try {
			if (list == null) {
				items = new ArrayList();
				if (mode != 0) {
					items = new ArrayList(list);
				}
			}
			else {
				items = new ArrayList(list);
			}
			// fixedItems is kept by reference, so clear later empties the caller's list too;
			// hasFixedItems is set even when the list is null, and rebuild allows for that.
			this.fixedItems = fixedItms;
			this.hasFixedItems = true;
			if (this.fixedItems != null) {
				if (items == null) {
					items = new ArrayList();
				}
				// Fixed items take indexes 0 to n-1 in their own order, which is the layout
				// rebuild expects.
				for (int i = 0; i < this.fixedItems.size(); i++) {
					Object obj = this.fixedItems.get(i);
					items.add(i, obj);
					if (mode != 0) {
						return;
					}
				}
			}
			sorter = new ItemComparator(this, asc);
			this.rebuild();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Appends the item and then rebuilds, so the new item lands in sorted order after the fixed
	 * items.
	 */
	public void addItem(Object item) {
		try {
			if (items == null) {
				items = new ArrayList();
			}
			items.add(item);
			this.rebuild();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the live internal list; a caller that changes it should call refresh to restore the
	 * order.
	 */
	public ArrayList getItems() {
		return items;
	}
	
	public void refresh() {
		this.rebuild();
	}
	
	/**
	 * Assumes the first fixedItems.size() entries are the fixed ones. Example: fixed [A, B] and
	 * items [A, B, z, y] become [z, y], sort to [y, z], then become [A, B, y, z]. When
	 * ComboState.mode is nonzero, only one item is removed, the sort is skipped and only the first
	 * fixed item is reinserted.
	 */
	private void rebuild() {
		int mode = ComboState.mode;
		try {
			if (items != null) {
				// fixed items stay at the top, outside the sorted part
				sorting: {
					if (this.hasFixedItems && this.fixedItems != null) {
						// Removing from the highest index down keeps the lower indexes valid;
						// removing upward would shift entries and take the wrong ones.
						for (int i = fixedItems.size()-1; i >= 0; i--) {
							items.remove(i);
							if (mode != 0) {
								break sorting;
							}
						}
					}
					Collections.sort(items, sorter);
				}
				if (this.hasFixedItems && this.fixedItems != null) {
					if (items == null) {
						items = new ArrayList();
					}
					for (int i = 0; i < this.fixedItems.size(); i++) {
						Object obj = this.fixedItems.get(i);
						items.add(i, obj);
						if (mode != 0) {
							return;
						}
					}
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setSelectedItem(Object item) {
		selectedItem = item;
	}

	public Object getSelectedItem() {
		return selectedItem;
	}

	public int getSize() {
		return items.size();
	}

	/**
	 * A missing list or an out-of-range index yields an empty string instead of throwing.
	 */
	public Object getElementAt(int index) {
		try {
			if (items == null) {
				return "";
			}
			if (index < 0 || index >= items.size()) {
				return "";
			}
			return items.get(index);
		}
		catch (Exception ex) {
			return "";
		}
	}
	
	public int indexOf(Object obj) {
		try {
			if (items == null) {
				return -1;
			}
			return items.indexOf(obj);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	public void addListDataListener(ListDataListener l) {
		try {
			if (listeners == null) {
				listeners = new ArrayList();
			}
			listeners.add(l);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void removeListDataListener(ListDataListener l) {
		try {
			if (listeners != null) {
				listeners.remove(l);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setUserData(Object data) {
		userData = data;
	}
	
	public Object getUserData() {
		return userData;
	}
	
	@Override
	protected void finalize() throws Throwable {
		this.clear();
	}
	
	/**
	 * Empties every held list, including the caller's fixedItems list, and drops all references,
	 * leaving the model unusable.
	 */
	protected void clear() {
		try {
			sorter = null;
			if (items != null) {
				items.clear();
			}
			items = null;
			if (listeners != null) {
				listeners.clear();
			}
			listeners = null;
			if (fixedItems != null) {
				fixedItems.clear();
			}
			fixedItems = null;
			selectedItem = null;
			userData = null;
		}
		catch (Exception ex) {
		}
	}
	
}
