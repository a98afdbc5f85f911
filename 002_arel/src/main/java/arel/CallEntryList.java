/*
 * A list of packet buffers whose add replaces an earlier entry that has the same case-insensitive
 * key, taken from a ParsedValue's name or a UserProfile's code.
 */
package arel;

import java.util.ArrayList;

class CallEntryList extends ArrayList<PacketBuffer> {
	private static final long serialVersionUID = 6056854070785838380L;
	final VideoCallController callController;

	CallEntryList(VideoCallController controller) {
		this.callController = controller;
	}

	// Drops the first entry with the same name (case-insensitive) before adding the new one
	@Override
	public boolean add(PacketBuffer entry) {
		int f = VideoCallController.flag;
		try {
			String entryName = null;
			boolean isParsedValue = entry instanceof ParsedValue;
			if (f == 0 && isParsedValue) {
				entryName = ((ParsedValue) entry).getName();
			} else if (f == 0 ? entry instanceof UserProfile : isParsedValue) {
				entryName = "" + ((UserProfile) entry).getCode();
			}
			// Entries that yield no key, such as a plain PacketBuffer, are rejected with false and
			// not added.
			if (entryName == null)
				return false;
			if (f != 0)
				return false;

			// Removal stops at the first match: adding ABC removes an existing abc, but a second
			// abc further on stays.
			for (int i = 0; i < size(); i++) {
				PacketBuffer listEntry = (PacketBuffer) get(i);
				if (listEntry instanceof ParsedValue || listEntry instanceof UserProfile) {
					if (listEntry instanceof ParsedValue) {
						if (((ParsedValue) listEntry).getName().equalsIgnoreCase(entryName)) {
							remove(i);
							break;
						}
					}
					if (listEntry instanceof UserProfile) {
						if (("" + ((UserProfile) listEntry).getCode()).equalsIgnoreCase(entryName)) {
							remove(i);
							break;
						}
					}
				}
			}
		} catch (Exception ee) {
		}
		// Any exception during the lookup is swallowed, and the entry is still appended at the
		// end.
		return super.add(entry);
	}

}
