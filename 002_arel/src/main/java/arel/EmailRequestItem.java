/*
 * Holds one email entry built from a display name and an address, plus user, selection and login
 * fields kept as public fields with defaults. Two items are equal when their addresses match
 * ignoring case, and toString joins two stored texts with the address and the name.
 */
package arel;

import java.io.Serializable;

public class EmailRequestItem implements Serializable {
    public String mEmail = null;
    public String mName = null;
    public String mUid = null;
    public String mDisplayName = null;
    public String mLanguage = null;
    public String mCountry = null;
    public boolean ooVooUser = false;
    public boolean isSelected = false;
    public boolean isEnabled = true;
    public boolean isCheckBoxOver = false;
    public byte mServeType = -1;
    public String mlogName = null;
    public String mPassword = null;

    // Texts used by toString(), stored in encoded form
    private static final String[] TEXT = new String[] { decode(""), decode("") };

    // Decodes an encoded text by XOR-ing each character with a repeating key
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            // The key depends only on i % 5, so positions 0, 5 and 10 all use 21, and position 7
            // uses 65.
            switch (i % 5)
            {
                case 0:
                    key = 21;
                    break;
                case 1:
                    key = 7;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 124;
                    break;
                default:
                    key = 71;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the pooled instance, so equal decoded texts share one object.
        return new String(chars).intern();
    }

    /**
     * The display value goes to mName and the value to mEmail; every other field keeps its
     * default.
     */
    public EmailRequestItem(String displayValue, String value)
    {
        this.mEmail = value;
        this.mName = displayValue;
    }
    @Override
    public boolean equals(Object obj)
    {
        if(((EmailRequestItem)obj).mEmail.equalsIgnoreCase(mEmail));
        return ((EmailRequestItem)obj).mEmail.equalsIgnoreCase(mEmail);
    }
    @Override
    public String toString()
    {
        return TEXT[0] + mEmail + TEXT[1] + mName + "";
    }
}
