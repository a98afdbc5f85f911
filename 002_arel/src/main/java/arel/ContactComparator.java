/*
 * Orders ImportContactsItem objects for a contact list through one shared instance. Callers choose
 * a sort key and direction with setSort, toggleSort or setSortKey, and a group filter with
 * setFilter, then hand the comparator to a sort. Direction comes from swapping the operands, so
 * each key's rules are written only once.
 */
package arel;

import java.util.Comparator;

class ContactComparator implements Comparator {

	private boolean descending = false;

	/**
	 * Static, so the key is shared across instances, while direction and filter belong to each
	 * instance.
	 */
	private static short sortKey = 0;
	private static ContactComparator instance = null;
	private short filter = -1;

	public static ContactComparator getInstance() {
		if (instance == null) {
			instance = new ContactComparator();
		}
		return instance;
	}

	private ContactComparator() {
		super();
		instance = this;
	}

	public void setFilter(short filter_) {
		filter = filter_;
	}
	
	public boolean isDescending() {
		return descending;
	}

	public void setSort(short sortKey_, boolean descening_) {
		descending = descening_;
		sortKey = sortKey_;
	}

	/**
	 * Flips the direction when the same key is chosen again, otherwise sorts
	 * descending by the new key.
	 */
	public void toggleSort(short sortKey_) {
		try {
			if (sortKey == sortKey_) {
				if (descending) {
					descending = false;
				} else {
					descending = true;
				}
			} else {
				descending = true;
				sortKey = sortKey_;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSortKey(short sortKey_) {
		try {
			descending = true;
			sortKey = sortKey_;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int compare(Object _a, Object _b) {
		int result = 0;
		try {
			ImportContactsItem a = null;
			ImportContactsItem b = null;
			// When descending is false the operands are swapped, which negates every result below.
			if (descending) {
				a = (ImportContactsItem) (_a);
				b = (ImportContactsItem) (_b);
			} else {
				a = (ImportContactsItem) _b;
				b = (ImportContactsItem) _a;
			}

			switch (sortKey) {
			case 2:
				result =  (a.detail.compareToIgnoreCase(b.detail));
				break;
			// Key 1 puts flagged items before unflagged ones, then orders by name ignoring case.
			case 1:
				if (a.flagged) {
					if (b.flagged) {
						result = a.name.compareToIgnoreCase(b.name);
					} else {
						result = -1;
					}
				} else {
					if (b.flagged) {
						result = 1;
					} else {
						result = a.name.compareToIgnoreCase(b.name);
					}
				}
				break;
			// Key 0 works the other way. For example, with descending set, an item in the group
			// against one outside gives 1, so it sorts after; flagged items likewise sort after
			// unflagged ones.
			case 0:
				// Filter 0 groups by the default group flag, other filters by the filter group flag.
				if (this.filter == 0) {

					if (a.inDefaultGroup && !b.inDefaultGroup) {
						result = 1;
					} else if (!a.inDefaultGroup && b.inDefaultGroup) {
						result = -1;
					} else if (a.flagged) {
						if (b.flagged) {
							result = a.name.compareToIgnoreCase(b.name);
						} else {
							result = 1;
						}
					} else {
						if (b.flagged) {
							result = -1;
						} else {
							result = a.name.compareToIgnoreCase(b.name);
						}
					}
				} else {

					if (a.inFilterGroup && !b.inFilterGroup) {
						result = 1;
					} else if (!a.inFilterGroup && b.inFilterGroup) {
						result = -1;
					} else if (a.flagged) {
						if (b.flagged) {
							result = a.name.compareToIgnoreCase(b.name);
						} else {
							result = 1;
						}
					} else {
						if (b.flagged) {
							result = -1;
						} else {
							result = a.name.compareToIgnoreCase(b.name);
						}
					}
				}
				break;
			// Any other key puts flagged items first, ordered by sortText, and orders unflagged
			// ones by category, then by name on a tie.
			default:
				if (a.flagged) {
					if (b.flagged) {
						result = a.sortText.compareToIgnoreCase(b.sortText);
					} else {
						result = -1;
					}
				} else {
					if (b.flagged) {
						result = 1;
					} else {
						result = a.category.compareToIgnoreCase(b.category);
						if (result == 0) {
							result = a.name.compareToIgnoreCase(b.name);
						}
					}
				}
				break;
			}

		} catch (Exception e) {
			// A failed cast or a null field makes the pair compare as equal.
			result = 0;
		}
		return result;
	}
}
