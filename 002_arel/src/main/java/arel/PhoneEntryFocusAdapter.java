/*
 * Manages the mobile field of a phone entry as focus moves. On focus gain it empties a field that
 * holds no user input. On focus loss it puts back the stored text and text key when nothing was
 * entered or only whitespace. Both handlers first read the static MPBPhoneEntry.disabled flag,
 * which changes which checks apply, and both swallow any exception.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PhoneEntryFocusAdapter extends FocusAdapter {
    /** Containing <code>MPBPhoneEntry</code> */
    final MPBPhoneEntry entry;

    /**
     * Two strings built once by the static block below: index 1 is set as the field text and index
     * 0 as its text key.
     */
    private static final String[] lookupStrings;

    /**
     * Creates a new focus adapter for an instance of type
     * <code>MPBPhoneEntry</code>.
     * 
     * @param mpbphoneentry
     *            the containing phone entry
     */
    PhoneEntryFocusAdapter(MPBPhoneEntry mpbphoneentry)
    {
        super();
        entry = mpbphoneentry;
    }

    @Override
    public void focusLost(FocusEvent focusevent)
    {
        // The flag is read once per event, so a change to it during the handler has no effect
        // until the next focus event.
        boolean flag = MPBPhoneEntry.disabled;
        try
        {
            boolean enabled = MPBPhoneEntry.getTxtMobile(entry).isEnabled();
            if (!flag)
            {
                // When the flag is false, a disabled field is left untouched; otherwise enabled is
                // reused to hold whether the user has entered a number.
                if (!enabled)
                    return;
                enabled = MPBPhoneEntry.isEnteredMobile(entry);
            }
            // When nothing was entered the stored text and key go back into the field. With the
            // flag false the handler stops here; with it true it goes on and clears the entered
            // state.
            if (!enabled)
            {
                MPBPhoneEntry.getTxtMobile(entry).setText(lookupStrings[1]);
                MPBPhoneEntry.getTxtMobile(entry).setTextKey(lookupStrings[0], entry.getApplicationKey());
                if (!flag)
                    return;
            }
            String s = MPBPhoneEntry.getTxtMobile(entry).getText();
            // With the flag false, text such as "123" returns and leaves both text and flag as
            // they are, while "   " trims to length 0, so the stored text is restored and the
            // entered flag is cleared below.
            if (!flag)
            {
                if (s != null && s.trim().length() != 0)
                    return;
                MPBPhoneEntry.getTxtMobile(entry).setText(lookupStrings[1]);
                MPBPhoneEntry.getTxtMobile(entry).setTextKey(lookupStrings[0], entry.getApplicationKey());
            }
            MPBPhoneEntry.setEnteredMobile(entry, false);
        }
        catch(Exception exception) { }
    }

    @Override
    public void focusGained(FocusEvent focusevent)
    {
        // Same flag handling as focusLost: with the flag false a disabled field is skipped and
        // enabled then means a number was entered.
        boolean flag = MPBPhoneEntry.disabled;
        try
        {
            boolean enabled = MPBPhoneEntry.getTxtMobile(entry).isEnabled();
            if (!flag)
            {
                if (!enabled)
                    return;
                enabled = MPBPhoneEntry.isEnteredMobile(entry);
            }
            // Text the user entered stays in place; only a field without entered input is emptied
            // and its key reset.
            if (enabled)
                return;
            MPBPhoneEntry.getTxtMobile(entry).setText("");
            MPBPhoneEntry.getTxtMobile(entry).setTextKey(null, null);
        }
        catch(Exception exception) { }
    }
    static {
        // Each string is turned into its character array, every character is XORed with one of
        // five keys chosen by position modulo 5, and the result is interned, so the output keeps
        // the input's length and order.
        String encoded[] = { "", "" };
        String s[] = new String[2];
        for (int n = 0; n < encoded.length; n++)
        {
            char ac[] = encoded[n].toCharArray();
            for (int k = 0; k < ac.length; k++)
            {
                int key;
                switch (k % 5)
                {
                    case 0:
                        key = 99;
                        break;
                    case 1:
                        key = 98;
                        break;
                    case 2:
                        key = 83;
                        break;
                    case 3:
                        key = 51;
                        break;
                    default:
                        key = 98;
                        break;
                }
                ac[k] = (char) (ac[k] ^ key);
            }
            s[n] = new String(ac).intern();
        }
        lookupStrings = s;
    }
}
