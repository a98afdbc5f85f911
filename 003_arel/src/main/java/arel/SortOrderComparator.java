package arel;

import java.util.Comparator;

/**
 * Singleton comparator that orders entries by the current sort mode and
 * direction. The sort criteria are changed through setSortOrder.
 * 
 */
public class SortOrderComparator implements Comparator, Tagged3 {


	private static short sortMode = 1;

	private boolean ascending = true;

	private static SortOrderComparator instance = null;


	/**
	 * Return the global singleton instance.
	 */
	public static SortOrderComparator getInstance() {
		if (instance == null) {
			instance = new SortOrderComparator();
		}
		return instance;
	}


	/**
	 * This is a singleton.
	 */
	private SortOrderComparator() {
		super();
		instance = this;
	}


	/**
	 * Return the current sort mode.
	 */
	public static short getSortMode() {
		return sortMode;
	}


	/**
	 * Update the sort mode and the sort direction.
	 * 
	 * @param sortMode
	 *    the mode of sorting to use
	 * @param ascending
	 *    the direction flag, which decides the order of the compared entries
	 */
	public void setSortOrder(final short sortMode, final boolean ascending) {
		try {
			this.ascending = ascending;
			SortOrderComparator.sortMode = sortMode;
		} catch(final Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Compares two ValueHolder2 objects. Mode 0 orders by the enabled state
	 * and the level, then by name; mode 1 orders by name only; any other mode
	 * treats all entries as equal.
	 * 
	 * @param o1
	 *    the first ValueHolder2 object
	 * @param o2
	 *    the second ValueHolder2 object
	 * @return
	 *    the comparison result, zero for no difference
	 */
	public int compare(final Object o1, final Object o2) {
		try {
			ValueHolder2 tgbA = null;
			ValueHolder2 tgbB = null;
			if (ascending) {
				tgbA = (ValueHolder2) o2;
				tgbB = (ValueHolder2) o1;
			} else {
				tgbB = (ValueHolder2) o2;
				tgbA = (ValueHolder2) o1;
			}
			switch(sortMode) {
				case 0:
					if (!tgbA.enabled && !tgbB.enabled) return 0;
					if (tgbA.level == tgbB.level) {
						if (tgbA.enabled == tgbB.enabled) return 0;					
						if (tgbA.enabled && !tgbB.enabled) return -1;		
						return 1;
					}
					if (tgbA.level < tgbB.level) return 1;
					if (tgbA.level > tgbB.level) return -1;
					return tgbB.payload.getName().compareToIgnoreCase(tgbA.payload.getName());
				case 1:
					return tgbB.payload.getName().compareToIgnoreCase(tgbA.payload.getName());
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return 0;
	}


}
