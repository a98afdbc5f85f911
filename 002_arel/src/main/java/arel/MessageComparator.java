/*
 * Shared comparator for message lists, sorted by one of five keys held in a static field. The UI
 * calls toggleSort or setSort to choose the key and direction, and then hands getInstance() to a
 * sort. compare maps its two arguments to mvminfo and mvminfo1 according to the reversed flag,
 * then compares contact name, date, subject or size, or for key 0 uses a rank built from the
 * email-only, audio-only and opened flags. An unknown key and any exception both give 0. The
 * behaviour described assumes MVMContent.disabled is false.
 */
package arel;

import java.util.Comparator;

public class MessageComparator
    implements Comparator, MessageSortKeys
{

    /**
     * Static, so every caller shares the key; it starts at 0, the rank by message type, while
     * reversed is per instance.
     */
    private static short sortKey;
    private boolean reversed;
    private static MessageComparator instance;

    public static MessageComparator getInstance()
    {
        // The instance is created lazily on first use. When MVMContent.disabled is true nothing is
        // created and the current value, possibly null, is returned.
        MessageComparator comparator = instance;
        if(!MVMContent.disabled)
        {
            if(comparator == null)
                instance = new MessageComparator();
            comparator = instance;
        }
        return comparator;
    }

    public boolean isReversed()
    {
        return reversed;
    }

    private MessageComparator()
    {
        reversed = false;
        // Registers itself as the shared instance, so a constructor call also replaces the
        // singleton.
        instance = this;
    }

    public static short getSortKey()
    {
        return sortKey;
    }

    public void setSort(short word0, boolean flag)
    {
        try
        {
            // Sets key and direction directly, with no toggling; any short is accepted, and
            // unknown keys make compare return 0.
            sortKey = word0;
            reversed = flag;
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void toggleSort(short word0)
    {
        boolean flag = MVMContent.disabled;
        try
        {
            // A repeat click on the current key flips reversed; a new key starts with reversed
            // true. Example: key 1, toggleSort(2) gives key 2 reversed; toggleSort(2) again clears
            // reversed; a third call sets it again.
            short word1 = sortKey;
            if(!flag)
            {
                if(word1 == word0)
                {
                    MessageComparator comparator = this;
                    if(!flag)
                    {
                        if(comparator.reversed)
                        {
                            reversed = false;
                            if(!flag)
                                return;
                        }
                        comparator = this;
                    }
                    comparator.reversed = true;
                    if(!flag)
                        return;
                }
                reversed = true;
                word1 = word0;
            }
            sortKey = word1;
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public int compare(Object obj, Object obj1)
    {
        boolean flag = MVMContent.disabled;
        try
        {
            Object obj2 = null;
            Object obj3 = null;
            Object obj5 = this;
            MVMInfo mvminfo;
            MVMInfo mvminfo1;
            if(!flag)
            {
                // Not reversed: mvminfo is the first argument and mvminfo1 the second. Reversed
                // swaps them. Keys 1 to 4 compare mvminfo1 against mvminfo, so the default
                // direction is descending and reversed is ascending.
                if(((MessageComparator) (obj5)).reversed)
                {
                    mvminfo = (MVMInfo)obj1;
                    mvminfo1 = (MVMInfo)obj;
                } else
                {
                    obj5 = obj1;
                    mvminfo1 = (MVMInfo)obj5;
                    mvminfo = (MVMInfo)obj;
                }
            } else
            {
                mvminfo1 = (MVMInfo)obj5;
                mvminfo = (MVMInfo)obj;
            }
            int i = sortKey;
            if(!flag)
            {
                switch(i)
                {
                case 0: // '\0'
                    // Key 0 does not return here; it records whether mvminfo is email-only and
                    // falls through to the rank checks below the switch.
                    i = mvminfo.mEmailOnly ? 1 : 0;
                    break;

                case 1: // '\001'
                    // Names, and subjects at key 3, are compared without regard to case; a null
                    // name reaches the catch and the pair counts as equal.
                    return mvminfo1.getContactName().compareToIgnoreCase(mvminfo.getContactName());

                case 2: // '\002'
                    return mvminfo1.getDate().compareTo(mvminfo.getDate());

                case 3: // '\003'
                    return mvminfo1.getSubject().compareToIgnoreCase(mvminfo.getSubject());

                case 4: // '\004'
                    {
                        long l = mvminfo.getMessageSize();
                        long l1 = mvminfo1.getMessageSize();
                        // Sizes compare as longs to avoid overflow, and the sign is then inverted:
                        // with mvminfo at 100 and mvminfo1 at 200, j is -1 and 1 is returned, so
                        // the larger message comes first when not reversed.
                        int j = l < l1 ? -1 : l == l1 ? 0 : 1;
                        if(!flag)
                        {
                            if(j == 0)
                                return 0;
                            j = l < l1 ? -1 : l == l1 ? 0 : 1;
                        }
                        if(!flag)
                        {
                            if(j < 0)
                                return 1;
                            j = l < l1 ? -1 : l == l1 ? 0 : 1;
                        }
                        if(!flag)
                        {
                            if(j > 0)
                                return -1;
                            return 0;
                        }
                        return j;
                    }

                default:
                    return 0;
                }
            }
            // Sort key 0: email-only first, then audio-only, then by opened state
            int state;
            audioCheck:
            {
                emailCheck:
                {
                    if(!flag)
                    {
                        // Email-only rank: if only mvminfo is email-only the result is -1, and if
                        // only mvminfo1 is, the result is 1. When both or neither are email-only,
                        // the comparison moves on to the audio check.
                        if(i != 0)
                        {
                            state = mvminfo1.mEmailOnly ? 1 : 0;
                            if(flag)
                                break audioCheck;
                            if(state != 0)
                                break emailCheck;
                        }
                        i = mvminfo.mEmailOnly ? 1 : 0;
                    }
                    if(!flag)
                    {
                        if(i == 0)
                        {
                            i = mvminfo1.mEmailOnly ? 1 : 0;
                            if(!flag)
                            {
                                if(i == 0)
                                    break emailCheck;
                                i = mvminfo.mEmailOnly ? 1 : 0;
                            }
                        } else
                        {
                            i = mvminfo.mEmailOnly ? 1 : 0;
                        }
                    }
                    if(!flag)
                    {
                        if(i != 0)
                            return -1;
                        i = 1;
                    }
                    return i;
                }
                // Only reached when both or neither message is email-only; the audio-only flag
                // decides next.
                state = mvminfo.isAudioOnly() ? 1 : 0;
            }
            if(!flag)
            {
                // When both are audio-only, the opened flags decide: both opened gives 0, only
                // mvminfo opened gives 1, and an unopened mvminfo gives -1 whatever mvminfo1's
                // state.
                if(state != 0)
                {
                    state = mvminfo1.isAudioOnly() ? 1 : 0;
                    if(!flag)
                    {
                        if(state != 0)
                        {
                            int opened = mvminfo.isOpenedMessage() ? 1 : 0;
                            if(!flag)
                            {
                                if(opened != 0)
                                {
                                    opened = mvminfo1.isOpenedMessage() ? 1 : 0;
                                    if(!flag)
                                    {
                                        if(opened != 0)
                                            return 0;
                                        opened = mvminfo.isOpenedMessage() ? 1 : 0;
                                    }
                                } else
                                {
                                    opened = mvminfo.isOpenedMessage() ? 1 : 0;
                                }
                            }
                            if(!flag)
                            {
                                if(opened != 0)
                                    return 1;
                                opened = -1;
                            }
                            return opened;
                        }
                        state = mvminfo.isAudioOnly() ? 1 : 0;
                    }
                } else
                {
                    state = mvminfo.isAudioOnly() ? 1 : 0;
                }
            }
            if(!flag)
            {
                // When only mvminfo is audio-only, 1 is returned, and when only mvminfo1 is, -1,
                // so in the default direction audio-only messages sort after those that are not.
                if(state != 0)
                    return 1;
                state = mvminfo1.isAudioOnly() ? 1 : 0;
            }
            if(!flag)
            {
                if(state != 0)
                    return -1;
                // When neither message is audio-only, the same opened-flag rule applies: both
                // opened 0, only mvminfo opened 1, mvminfo unopened -1.
                state = mvminfo.isOpenedMessage() ? 1 : 0;
            }
            if(!flag)
            {
                if(state != 0)
                {
                    state = mvminfo1.isOpenedMessage() ? 1 : 0;
                    if(!flag)
                    {
                        if(state != 0)
                            return 0;
                        state = mvminfo.isOpenedMessage() ? 1 : 0;
                    }
                } else
                {
                    state = mvminfo.isOpenedMessage() ? 1 : 0;
                }
            }
            if(!flag)
            {
                if(state != 0)
                    return 1;
                state = -1;
            }
            return state;
        }
        catch(Exception exception)
        {
            // A failed cast or a null field makes the pair compare as equal instead of aborting
            // the sort.
            return 0;
        }
    }

    static
    {
        sortKey = 0;
        instance = null;
    }
}
