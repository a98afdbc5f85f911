/*
 * Roster message of type 22 with empty text that carries one Contact. The no-argument constructor
 * instead builds a message with no contact and endUser() true. clear() drops the contact before
 * the base cleanup, and logs any exception under logPrefix.
 */
package arel;

public class RosterUser extends JabberMessage
{
    private Contact mUser = null;
    private boolean mEndUser = false;
    /**
     * Log prefix built at class load by XOR-ing each character with a key that cycles every five
     * positions.
     */
    private static final String logPrefix;

    static
    {
        char[] chars = "".toCharArray();
        char[] result = chars;

        for(int pos = 0; pos < result.length; pos++)
        {
            switch(pos % 5)
            {
                case 0 : result[pos] ^= 'Z'; break;
                case 1 : result[pos] ^= 'B'; break;
                case 2 : result[pos] ^= 'U'; break;
                case 3 : result[pos] ^= 'c'; break;
                default : result[pos] ^= 26; break;
            }
        }

        logPrefix = new String(result).intern();
    }

    public RosterUser(Contact user)
    {
        super(22, "");
        mUser = user;
    }

    public RosterUser()
    {
        super(22, "");
        mEndUser = true;
    }

    public Contact user()
    {
        return mUser;
    }

    public boolean endUser()
    {
        return mEndUser;
    }

    @Override
    public void clear()
    {
        // The contact is released before super.clear(), so it is gone even if the base cleanup
        // throws.
        try
        {
            mUser = null;
            super.clear();
        }
        catch(Exception e)
        {
            log(logPrefix + e.getMessage());
        }
    }
}
