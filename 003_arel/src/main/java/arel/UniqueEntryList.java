/*
 * Keeps track events unique by key when they are added. The key is an AddTrackEvent's name or an
 * AddExtTrackEvent's code as text, compared ignoring case. Before appending, the first existing
 * entry with the same key is removed, so the new event takes its place at the end. Events of any
 * other type are refused, and add returns false. When RecorderRegistry.mode is nonzero, add
 * returns early without appending.
 */
package arel;

import java.util.ArrayList;

class UniqueEntryList extends ArrayList<PacketBuffer> {
	final RecorderRegistry registry;

	UniqueEntryList(RecorderRegistry registry) {
		this.registry = registry;
	}

	public boolean add(PacketBuffer mediaevent) {
		int i = RecorderRegistry.mode;

		try {
			String s = null;
			if (mediaevent instanceof AddTrackEvent) {
				s = ((AddTrackEvent) mediaevent).getName();
			} else if (mediaevent instanceof AddExtTrackEvent) {
				AddExtTrackEvent addexttrackevent = (AddExtTrackEvent) mediaevent;
				// The code becomes a string so that both event kinds share one key space; for
				// example, code 7 matches an AddTrackEvent named "7".
				s = addexttrackevent.getCode() + "";
			}
			if (s == null) {
				return false;
			}
			int j = 0;
			while (j < size()) {
				PacketBuffer mediaevent1 = (PacketBuffer) get(j);
				boolean flag = mediaevent1 instanceof AddTrackEvent;
				if (i != 0) {
					return flag;
				}
				if (flag || mediaevent1 instanceof AddExtTrackEvent) {
					if (mediaevent1 instanceof AddTrackEvent) {
						String s1 = ((AddTrackEvent) mediaevent1).getName();
						if (s1.equalsIgnoreCase(s)) {
							// The loop breaks after a removal, so at most one older duplicate is
							// dropped per add.
							remove(j);
							if (i == 0)
								break;
						}
					}
					if (mediaevent1 instanceof AddExtTrackEvent) {
						AddExtTrackEvent addexttrackevent1 = (AddExtTrackEvent) mediaevent1;
						String s2 = addexttrackevent1.getCode() + "";
						if (s2.equalsIgnoreCase(s)) {
							remove(j);
							if (i == 0) {
								break;
							}
						}
					}
				}
				j++;
				if (i != 0) {
					break;
				}
			}
			if (i != 0) {
				return false;
			}
		} catch (Exception exception) {
		}
		// The new event goes at the end of the list, whether or not an older duplicate was
		// removed.
		boolean flag1 = super.add(mediaevent);
		return flag1;
	}
}
