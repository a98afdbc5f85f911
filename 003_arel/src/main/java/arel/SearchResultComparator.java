/*
 * Orders search-result holders by their Contacts through one shared instance whose mode lives in
 * static flags. getInstance selects plain or secondary ordering, while getDefaultInstance selects
 * priority ordering and clears secondarySort. Because the flags are static, the last getter or
 * setSecondarySort call decides how every holder of the instance sorts. Any exception yields 0.
 */
package arel;

import java.util.Comparator;

class SearchResultComparator implements Comparator {
	private SearchResultComparator() {
		instance = this;
	}

	public static SearchResultComparator getInstance() {
		if (instance == null) {
			instance = new SearchResultComparator();
		}
		defaultOrder = false;
		return instance;
	}

	public static SearchResultComparator getDefaultInstance() {
		if (instance == null) {
			instance = new SearchResultComparator();
		}
		defaultOrder = true;
		secondarySort = false;
		return instance;
	}

	public void setSecondarySort(boolean flag) {
		secondarySort = flag;
	}

	public int compare(Object obj1, Object obj2) {
		try {
			int priority = 0;
			// The arguments are swapped: contact1 comes from obj2, so a helper returning 1 puts
			// obj2 first. For example, if obj2 is flagged and obj1 is not, compareRank gives 1 and
			// obj2 sorts ahead.
			Contact contact1 = ((SearchResultHolder) obj2).getContact();
			Contact contact2 = ((SearchResultHolder) obj1).getContact();
			if (defaultOrder) {
				priority = compareWithPriority(contact1, contact2);
				return priority;
			}
			// Secondary mode ranks by flag and call count, then kind, then name in ascending order
			// ignoring case. A missing name gives 0.
			if (secondarySort) {
				priority = compareRank(contact1, contact2);
				if (priority != 0) {
					return priority;
				}
				priority = compareKinds(contact1.getKind(), contact2.getKind());
				if (priority != 0) {
					return priority;
				}
				if (contact1.getSortName() != null && contact2.getSortName() != null) {
					return contact2.getSortName().compareToIgnoreCase(contact1.getSortName());
				}
				if (!ActionPanel2.sortFallback) {
					return 0;
				}
			}
			if (contact1.getSortName() == null || contact2.getSortName() == null) {
				return 0;
			}
			return contact2.getSortName().compareToIgnoreCase(contact1.getSortName());
		} catch (Exception exception) {
			exception.printStackTrace();
			return 0;
		}
	}

	/**
	 * Priority contacts sort ahead of others. Between two priority contacts, or two ordinary ones,
	 * rank, kind and name decide in that order.
	 */
	public int compareWithPriority(Contact r1, Contact r2) {
		try {
			int priority = 0;
			AppConfig3.getInstance().getCallTracker();
			if (r2.isPriority() && r1.isPriority()) {
				priority = compareRank(r1, r2);
				if (priority != 0) {
					return priority;
				}
				priority = compareKinds(r1.getKind(), r2.getKind());
				if (priority != 0) {
					return priority;
				}
				if (r1.getSortName() != null && r2.getSortName() != null) {
					return r2.getSortName().compareToIgnoreCase(r1.getSortName());
				}
			}
			if (r2.isPriority()) {
				priority = -1;
				return priority;
			}
			if (r1.isPriority()) {
				priority = 1;
				return priority;
			}
			priority = compareRank(r1, r2);
			if (priority != 0) {
				return priority;
			}
			priority = compareKinds(r1.getKind(), r2.getKind());
			if (priority != 0) {
				return priority;
			}
			if (r1.getSortName() == null || r2.getSortName() == null) {
				return 0;
			}
			return r2.getSortName().compareToIgnoreCase(r1.getSortName());
		} catch (Exception exception) {
			exception.printStackTrace();
			return 0;
		}
	}

	/**
	 * Kinds are preferred in the order 2, 4, 1, 0, 5, and any other kinds tie. For example,
	 * kind1=1 and kind2=0 returns 1, putting the first contact ahead.
	 */
	private int compareKinds(int kind1, int kind2) {
		try {
			if (kind1 == kind2) {
				return 0;
			}
			if (kind1 == 2) {
				return 1;
			}
			if (kind2 == 2) {
				return -1;
			}
			if (kind1 == 4) {
				return 1;
			}
			if (kind2 == 4) {
				return -1;
			}
			if (kind1 == 1) {
				return 1;
			}
			if (kind2 == 1) {
				return -1;
			}
			if (kind1 == 0) {
				return 1;
			}
			if (kind2 == 0) {
				return -1;
			}
			if (kind1 == 5) {
				return 1;
			}
			if (kind2 == 5) {
				return -1;
			}
		} catch (Exception exception) {
			return 0;
		}
		return 0;
	}

	/**
	 * Flagged beats unflagged. When both are flagged, the contact with more tracked calls wins;
	 * for example, counts of 5 and 3 give 1. A missing tracker or equal counts tie.
	 */
	private int compareRank(Contact contact1, Contact contact2) {
		try {
			FrequentCallTracker tracker = AppConfig3.getInstance().getCallTracker();
			if (!contact1.isFlagged() && !contact2.isFlagged()) {
				return 0;
			}
			if (contact1.isFlagged() && !contact2.isFlagged()) {
				return 1;
			}
			if (!contact1.isFlagged() && contact2.isFlagged()) {
				return -1;
			}
			if (tracker == null) {
				return 0;
			}
			int callCount1 = tracker.getCallCount(contact1.getUserName());
			int callCount2 = tracker.getCallCount(contact2.getUserName());
			if (callCount1 > callCount2) {
				return 1;
			}
			if (callCount1 < callCount2) {
				return -1;
			}
			return 0;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Shared by both getters; the private constructor also stores itself here.
	 */
	private static SearchResultComparator instance = null;
	private static boolean defaultOrder = true;
	private static boolean secondarySort = false;

}
