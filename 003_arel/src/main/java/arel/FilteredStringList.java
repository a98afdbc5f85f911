/*
 * A list whose contains method checks the owner contact's names instead of its own elements.
 */
package arel;

import java.util.ArrayList;

class FilteredStringList extends ArrayList {
	FilteredStringList(Contact contact) {
		this.owner = contact;
	}

	public boolean contains(Object item) {
		for (int i = 0; i < Contact.getNames(owner).size(); i++) {
			boolean match = ((String) Contact.getNames(owner).get(i)).equals((String) item);
			// In strict mode only the first name is compared. An empty name list gives false.
			if (Contact.strictMatch) {
				return match;
			}
			if (match) {
				return true;
			}
		}

		return false;
	}

	final Contact owner;
}
