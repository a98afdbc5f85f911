package arel;

import java.util.Comparator;

/** Sorts the contacts of a recipients list by the names they show. */
class ContactItemComparator implements Comparator {
	final RecipientsListModel model;

	ContactItemComparator(RecipientsListModel model) {
		this.model = model;
	}

	public int compare(Object first, Object second) {
		String a = ((Contact) first).getContact().getDisplayName();
		String b = ((Contact) second).getContact().getDisplayName();
		if (a == null || b == null) {
			return 0;
		}
		return a.compareToIgnoreCase(b);
	}
}
