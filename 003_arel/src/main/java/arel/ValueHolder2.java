/*
 * Serializable wrapper around a Contact with a level and enabled, selected and locked flags. Its
 * text and equality follow SortOrderComparator's global sort mode: mode 0 uses the level, any
 * other mode uses the contact, so results change when that mode changes.
 */
package arel;

import java.io.Serializable;

public class ValueHolder2  implements Serializable{
	public short level = 1;
	public Contact payload = null;

	public boolean enabled = true;
	public boolean selected = false;
	public boolean locked = false;

	public ValueHolder2(Contact payload) {
		try {
			this.payload = payload;
			level = 1;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public String toString() {
		try {
			switch(SortOrderComparator.getSortMode()){
				case 0:
					return level+"";
				default:
					// A failure here, such as a null payload, falls back to the level text.
					return payload.describe();
			}
		} catch (Exception ex) {
			return level+"";
		}
	}

	public boolean equals(Object v) {
		try {
			ValueHolder2 another = (ValueHolder2) v;
			switch(SortOrderComparator.getSortMode()){
				case 0:
					return level == another.level;
				default:
					// Contacts are compared through equals on their keys, not by identity.
					return payload.getKey().equals(another.payload.getKey());
			}
		} catch (Exception ex) {
			return true;
		}
	}
}
