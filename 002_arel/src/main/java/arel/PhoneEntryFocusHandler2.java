/*
 * Manages preset text in a phone entry's office field. On focus gain it clears the field if the
 * user has not entered anything. On focus loss it puts back a preset text and text key if the
 * field was left untouched or blank. While bypassChecks is off, both handlers do nothing when the
 * field is disabled. MPBPhoneEntry.bypassChecks also changes which of the other checks apply. The
 * two preset values come from the static strings array, which is built once when the class loads.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PhoneEntryFocusHandler2 extends FocusAdapter {

	PhoneEntryFocusHandler2(MPBPhoneEntry mpbphoneentry) {
		super();
		this.entry = mpbphoneentry;
	}

	@Override
	public void focusGained(FocusEvent e) {
		boolean bypass = MPBPhoneEntry.bypassChecks;
		try {
			boolean enabled = MPBPhoneEntry.getTxtOffice(entry).isEnabled();
			if (!bypass) {
				if (!enabled)
					return;
				// From here on the flag means the user has entered an office value. An entered
				// value is left as it is, and an untouched field has its text and key cleared.
				enabled = MPBPhoneEntry.isEnteredOffice(entry);
			}
			if (enabled)
				return;
			MPBPhoneEntry.getTxtOffice(entry).setText("");
			MPBPhoneEntry.getTxtOffice(entry).setTextKey(null, null);
		} catch (final Exception exp) {
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		boolean bypass = MPBPhoneEntry.bypassChecks;
		try {
			boolean enabled = MPBPhoneEntry.getTxtOffice(entry).isEnabled();
			if (!bypass) {
				if (!enabled)
					return;
				enabled = MPBPhoneEntry.isEnteredOffice(entry);
			}
			// A field that was never marked as entered gets the preset text (strings[0]) and text
			// key (strings[1]) back at once, and in normal mode the handler stops there.
			if (!enabled) {
				MPBPhoneEntry.getTxtOffice(entry).setText(strings[0]);
				MPBPhoneEntry.getTxtOffice(entry).setTextKey(strings[1],
						entry.getApplicationKey());
				if (!bypass)
					return;
			}
			final String s = MPBPhoneEntry.getTxtOffice(entry).getText();
			// An entered but blank value falls back to the preset, for example a field holding
			// only spaces, which trims to length 0. The entered flag is then cleared, so the next
			// focus gain empties the field again.
			if (!bypass) {
				if (s != null && s.trim().length() != 0)
					return;
				MPBPhoneEntry.getTxtOffice(entry).setText(strings[0]);
				MPBPhoneEntry.getTxtOffice(entry).setTextKey(strings[1],
						entry.getApplicationKey());
			}
			MPBPhoneEntry.setEnteredOffice(entry, false);
		} catch (final Exception exp) {
		}
	}

	final MPBPhoneEntry entry;

	private static final String strings[];

	static {
		// Each of the two entries is produced by XOR-ing every character with a mask chosen by its
		// position modulo 5: 122, 69, 39, 19 and 47 for positions 0 to 4, then repeating.
		String arelString[] = new String[2];
		{
			int mask = 0;
			char ac[] = "".toCharArray();
			int i = ac.length;
			for (int j = 0; (i = i) > j; j++) {
				char c = ac[j];
				switch (j % 5) {
					case 0:
						mask = 122;
						break;
					case 1:
						mask = 69;
						break;
					case 2:
						mask = 39;
						break;
					case 3:
						mask = 19;
						break;
					default:
						mask = 47;
						break;
				}
				ac[j] = (char) (c ^ mask);
			}

			String s = new String(ac).intern();
			arelString[0] = s;
		}
		{
			int mask = 0;
			char ac1[] = "".toCharArray();
			int k = ac1.length;
			for (int l = 0; (k = k) > l; l++) {
				char c1 = ac1[l];
				switch (l % 5) {
					case 0:
						mask = 122;
						break;
					case 1:
						mask = 69;
						break;
					case 2:
						mask = 39;
						break;
					case 3:
						mask = 19;
						break;
					default:
						mask = 47;
						break;
				}
				ac1[l] = (char) (c1 ^ mask);
			}

			String s1 = new String(ac1).intern();
			arelString[1] = s1;
		}
		strings = arelString;
	}
}
