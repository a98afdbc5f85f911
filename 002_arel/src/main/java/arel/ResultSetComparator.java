package arel;

import java.util.Comparator;

/**
 * Orders the contact search's results by a column of the results table (0 the login name, or the
 * partner nickname of a partner; 1 the display name; 2 the country; 3 the language), ignoring case.
 * Each sort by the same column again turns the order round.
 */
public class ResultSetComparator implements Comparator {

	private static ResultSetComparator instance = null;
	private short sortMode = -1;
	private boolean descending = false;

	public static ResultSetComparator getInstance() {
		if (instance == null) {
			instance = new ResultSetComparator();
		}
		return instance;
	}

	/** The column to sort by; the same column again reverses the order. */
	public void setSortMode(short mode) {
		if (mode == sortMode) {
			descending = !descending;
		} else {
			sortMode = mode;
			descending = false;
		}
	}

	public boolean isDescending() {
		return descending;
	}

	public void setDescending(boolean descending) {
		this.descending = descending;
	}

	public int compare(Object o1, Object o2) {
		String s1 = keyOf((ResultSet) o1);
		String s2 = keyOf((ResultSet) o2);
		int result = (s1 == null ? "" : s1).compareToIgnoreCase(s2 == null ? "" : s2);
		return descending ? -result : result;
	}

	private String keyOf(ResultSet set) {
		switch (sortMode) {
		case 1:
			return set.displayName;
		case 2:
			return set.country;
		case 3:
			return set.language;
		default:
			return set.isPartner ? set.partnernic : set.loginName;
		}
	}
}
