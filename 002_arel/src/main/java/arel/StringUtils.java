/*
 * Keeps one process-wide registry mapping string keys to window and panel objects, and answers
 * which of them are present. A static initializer builds eight lookup keys by XORing each char
 * with a position-based mask. Each has... method tests for one key, while register, lookup and
 * unregister write or read the shared Hashtable. isRegistered and hasWindowOpen walk a clone of
 * it. Much behaviour switches on Config.isActive: when it is set, register does nothing, lookup
 * and getVideoCallWindow return the whole table, and several queries answer registry.isEmpty().
 */
package arel;

import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JFrame;

public class StringUtils
{
    /**
     * Written only by unregister and read only by isRegistered; volatile, so a write in one thread
     * is seen by the next read in another.
     */
    private static volatile boolean stopped;
    /**
     * Created lazily by the first register call while Config.isActive is false; until then the
     * has... queries in that mode report absence. Hashtable.put rejects null keys and values.
     */
    private static Hashtable        registry;

    static
    {
        // All eight keys are built by the same XOR step, one block per slot, and are published to
        // lookupKeys only after every slot is filled.
        final String[] tlookupKeys = new String[8];
        char[]         chars;
        int length, i;
        char     c;

        chars = "".toCharArray();
        length = chars.length;

        // The mask is chosen by position modulo 5 and repeats every five chars: index 7 gives 7 %
        // 5 = 2 and uses 0x5b, and index 10 gives 0 and uses 0x75. Applying the same step twice
        // restores the input.
        for (i = 0; i < length; ++i)
        {
            c = chars[i];

            switch (i % 5)
            {
            case 0:
                c = (char) (c ^ 0x75);
                break;

            case 1:
                c = (char) (c ^ 0x5a);
                break;

            case 2:
                c = (char) (c ^ 0x5b);
                break;

            case 3:
                c = (char) (c ^ 0x52);
                break;

            default:
                c = (char) (c ^ 0x45);
                break;
            }

            chars[i] = c;
        }

        // intern returns the pooled canonical instance, so equal keys share one String object.
        tlookupKeys[0] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;

        for (i = 0; i < length; ++i)
        {
            c = chars[i];

            switch (i % 5)
            {
            case 0:
                c = (char) (c ^ 0x75);
                break;

            case 1:
                c = (char) (c ^ 0x5a);
                break;

            case 2:
                c = (char) (c ^ 0x5b);
                break;

            case 3:
                c = (char) (c ^ 0x52);
                break;

            default:
                c = (char) (c ^ 0x45);
                break;
            }

            chars[i] = c;
        }

        tlookupKeys[1] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;

        for (i = 0; i < length; ++i)
        {
            c = chars[i];

            switch (i % 5)
            {
            case 0:
                c = (char) (c ^ 0x75);
                break;

            case 1:
                c = (char) (c ^ 0x5a);
                break;

            case 2:
                c = (char) (c ^ 0x5b);
                break;

            case 3:
                c = (char) (c ^ 0x52);
                break;

            default:
                c = (char) (c ^ 0x45);
                break;
            }

            chars[i] = c;
        }

        tlookupKeys[2] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;

        for (i = 0; i < length; ++i)
        {
            c = chars[i];

            switch (i % 5)
            {
            case 0:
                c = (char) (c ^ 0x75);
                break;

            case 1:
                c = (char) (c ^ 0x5a);
                break;

            case 2:
                c = (char) (c ^ 0x5b);
                break;

            case 3:
                c = (char) (c ^ 0x52);
                break;

            default:
                c = (char) (c ^ 0x45);
                break;
            }

            chars[i] = c;
        }

        tlookupKeys[3] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;

        for (i = 0; i < length; ++i)
        {
            c = chars[i];

            switch (i % 5)
            {
            case 0:
                c = (char) (c ^ 0x75);
                break;

            case 1:
                c = (char) (c ^ 0x5a);
                break;

            case 2:
                c = (char) (c ^ 0x5b);
                break;

            case 3:
                c = (char) (c ^ 0x52);
                break;

            default:
                c = (char) (c ^ 0x45);
                break;
            }

            chars[i] = c;
        }

        tlookupKeys[4] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;

        for (i = 0; i < length; ++i)
        {
            c = chars[i];

            switch (i % 5)
            {
            case 0:
                c = (char) (c ^ 0x75);
                break;

            case 1:
                c = (char) (c ^ 0x5a);
                break;

            case 2:
                c = (char) (c ^ 0x5b);
                break;

            case 3:
                c = (char) (c ^ 0x52);
                break;

            default:
                c = (char) (c ^ 0x45);
                break;
            }

            chars[i] = c;
        }

        tlookupKeys[5] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;

        for (i = 0; i < length; ++i)
        {
            c = chars[i];

            switch (i % 5)
            {
            case 0:
                c = (char) (c ^ 0x75);
                break;

            case 1:
                c = (char) (c ^ 0x5a);
                break;

            case 2:
                c = (char) (c ^ 0x5b);
                break;

            case 3:
                c = (char) (c ^ 0x52);
                break;

            default:
                c = (char) (c ^ 0x45);
                break;
            }

            chars[i] = c;
        }

        tlookupKeys[6] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;

        for (i = 0; i < length; ++i)
        {
            c = chars[i];

            switch (i % 5)
            {
            case 0:
                c = (char) (c ^ 0x75);
                break;

            case 1:
                c = (char) (c ^ 0x5a);
                break;

            case 2:
                c = (char) (c ^ 0x5b);
                break;

            case 3:
                c = (char) (c ^ 0x52);
                break;

            default:
                c = (char) (c ^ 0x45);
                break;
            }

            chars[i] = c;
        }

        tlookupKeys[7] = new String(chars).intern();

        lookupKeys = tlookupKeys;

        stopped     = false;
        registry    = null;
    }

    /**
     * Slot roles as the methods use them: 0 for hasMainFrame, 2 for the video call window, 3 for
     * hasMainWindow, 4 for hasCallWindow, 5 for the MsgVideoPanel and 6 for hasFullWindow. Slot 1
     * only prefixes dumpRegistry's output, and slot 7 only appears in isRegistered's key filter.
     */
    private static final String[] lookupKeys;

    /** true for a null or empty text (ContactPanel's names) */
    public static boolean isEmpty(String text)
    {
        return text == null || text.length() == 0;
    }

    /** a small registry holding key value pairs */

    public static boolean isRegistered(String a_key)
    {
        // With Config.isActive set, this only reports whether the table is empty. Otherwise it
        // answers true at once for a null or empty table, or when a_key matches, ignoring case,
        // none of slots 0, 2, 3, 4, 5, 6 and 7.
        if (Config.isActive)
        {
            return registry.isEmpty();
        }

        if (registry == null)
        {
            return true;
        }

        if (registry.isEmpty())
        {
            return true;
        }

        if ((a_key.equalsIgnoreCase(lookupKeys[0]) == false)
            && (a_key.equalsIgnoreCase(lookupKeys[2]) == false)
            && (a_key.equalsIgnoreCase(lookupKeys[3]) == false)
            && (a_key.equalsIgnoreCase(lookupKeys[7]) == false)
            && (a_key.equalsIgnoreCase(lookupKeys[5]) == false)
            && (a_key.equalsIgnoreCase(lookupKeys[6]) == false)
            && (a_key.equalsIgnoreCase(lookupKeys[4]) == false))
        {
            return true;
        }

        // The walk runs over a clone, so unregister can change the live table mid-loop without
        // breaking the iterator. Keys come in Hashtable order, which is unspecified, and the first
        // decisive key returns.
        final Hashtable        registry_clone = (Hashtable) registry.clone();
        final Iterator<String> it             = registry_clone.keySet().iterator();

        while (it.hasNext())
        {
            final String key = it.next();

            // A slot-5 key counts only when it is the last key left; the answer is then the
            // opposite of stopped.
            if (key.equalsIgnoreCase(lookupKeys[5]) && (it.hasNext() == false))
            {
                return !stopped;
            }

            // Any slot-0 key ends the walk with false, whatever a_key is.
            if (key.equalsIgnoreCase(lookupKeys[0]))
            {
                return false;
            }

            // For a slot-6 a_key, a slot-2 key gives false. Every other key is skipped, except a
            // last slot-5 key.
            if (a_key.equalsIgnoreCase(lookupKeys[6]))
            {
                if (key.equalsIgnoreCase(lookupKeys[0]) || key.equalsIgnoreCase(lookupKeys[2]))
                {
                    return false;
                }

                continue;
            }

            // Keys of slots 2, 3 and 4 decide only when they are last, giving false, unless a
            // slot-2 window was found hidden and removed, which gives true. Example: a table
            // holding only a slot-3 key, asked about slot 3, reaches here with no next key and
            // returns false.
            if (key.equalsIgnoreCase(lookupKeys[0]) || key.equalsIgnoreCase(lookupKeys[2]) || key.equalsIgnoreCase(lookupKeys[3])
                || key.equalsIgnoreCase(lookupKeys[4]))
            {
                if (key.equalsIgnoreCase(lookupKeys[2]))
                {
                    // a registered but hidden video call window is dropped from the registry
                    try
                    {
                        // A value that is null or not a JFrame makes the cast or isVisible throw.
                        // The empty catch then falls through to the last-key check below.
                        if (((JFrame) getVideoCallWindow()).isVisible() == false)
                        {
                            unregister(getVideoCallWindow());

                            if (it.hasNext() == false)
                            {
                                return true;
                            }
                        }
                    }
                    catch (final Exception e)
                    {
                    }
                }

                if (it.hasNext() == false)
                {
                    return false;
                }
            }
        }

        // Reached when no key decided, e.g. a table whose keys were all skipped for a slot-6
        // a_key.
        return true;
    }

    /**
     * With Config.isActive false, returns true if a slot-6 or slot-5 key is present and false when
     * no table exists. With Config.isActive set, only the slot-6 key counts and the null check is
     * skipped.
     */
    public static boolean hasActiveVideo()
    {
        if (Config.isActive == false)
        {
            if (registry == null)
            {
                return false;
            }
        }

        if (registry.containsKey(lookupKeys[6]))
        {
            return true;
        }

        if ((Config.isActive == false) && registry.containsKey(lookupKeys[5]))
        {
            return true;
        }

        return false;
    }

    /**
     * Returns true when a slot-5 key exists. hasFullWindow, hasMainWindow, hasMainFrame and
     * hasCallWindow below follow the same shape for slots 6, 3, 0 and 4, each checking for a null
     * table only while Config.isActive is false.
     */
    public static boolean hasMsgVideoPanel()
    {
        if (Config.isActive == false)
        {
            if (registry == null)
            {
                return false;
            }
        }

        if (registry.containsKey(lookupKeys[5]))
        {
            return true;
        }

        return false;
    }

    public static boolean hasFullWindow()
    {
        if (Config.isActive == false)
        {
            if (registry == null)
            {
                return false;
            }
        }

        if (registry.containsKey(lookupKeys[6]))
        {
            return true;
        }

        return false;
    }

    public static boolean hasMainWindow()
    {
        if (Config.isActive == false)
        {
            if (registry == null)
            {
                return false;
            }
        }

        if (registry.containsKey(lookupKeys[3]))
        {
            return true;
        }

        return false;
    }

    public static boolean hasMainFrame()
    {
        if (Config.isActive == false)
        {
            if (registry == null)
            {
                return false;
            }
        }

        if (registry.containsKey(lookupKeys[0]))
        {
            return true;
        }

        return false;
    }

    public static boolean hasCallWindow()
    {
        if (Config.isActive == false)
        {
            if (registry == null)
            {
                return false;
            }
        }

        if (registry.containsKey(lookupKeys[4]))
        {
            return true;
        }

        return false;
    }

    /**
     * Only while Config.isActive is false: creates the table on first use and stores the pair,
     * replacing any earlier value under the same key. With Config.isActive set the call changes
     * nothing.
     */
    public static void register(String a_key, Object a_value)
    {
        if ((Config.isActive == false) && (registry == null))
        {
            registry = new Hashtable();
        }

        if (Config.isActive == false)
        {
            registry.put(a_key, a_value);
        }
    }

    /**
     * With Config.isActive set this returns the whole table, not a value. Otherwise it returns the
     * value under the exact key, matched case-sensitively unlike isRegistered, or null when the
     * key is absent or no table exists.
     */
    public static Object lookup(String a_key)
    {
        return Config.isActive ? registry
                               : ((registry == null) ? null : registry.get(a_key));
    }

    /**
     * Removes by value, not by key: the values view drops one entry whose value equals a_value.
     * Any exception is swallowed, so a missing value passes silently.
     */
    public static void unregister(Object a_value)
    {
        try
        {
            if ((Config.isActive == false) && (registry == null))
            {
                return;
            }

            final boolean removed = registry.values().remove(a_value);

            // With Config.isActive set, stopped becomes whether anything was removed. Otherwise it
            // is cleared only when a MsgVideoPanel was actually removed, and left unchanged for
            // other values or misses.
            if (Config.isActive || (removed && (a_value instanceof MsgVideoPanel)))
            {
                // removing a video panel clears the stopped state
                stopped = Config.isActive ? removed : false;
            }

            a_value = null;
        }
        catch (final Exception e)
        {
        }
    }

    /**
     * Returns true only when the table holds a key matching slot 2, ignoring case. A null or empty
     * table gives false. With Config.isActive set, the answer is whether the table is empty.
     */
    public static boolean hasWindowOpen()
    {
        boolean answer;

        if (Config.isActive)
        {
            return registry.isEmpty();
        }

        if ((Config.isActive == false) && (registry == null))
        {
            return false;
        }

        if (registry.isEmpty() == false)
        {
            answer = false;

            // The scan walks a clone, so registrations made during the scan do not disturb it.
            final Hashtable tregistry = (Hashtable) registry.clone();
            final Iterator<String>    it        = tregistry.keySet().iterator();

            while (it.hasNext())
            {
                if (it.next().equalsIgnoreCase(lookupKeys[2]))
                {
                    answer = true;

                    break;
                }
            }

            return answer;
        }

        return false;
    }

    /**
     * Behaves like lookup with the slot-2 key: the whole table under Config.isActive, otherwise
     * the stored window or null.
     */
    public static Object getVideoCallWindow()
    {
        return Config.isActive ? registry
                               : ((registry == null) ? null : registry.get(lookupKeys[2]));
    }

    /**
     * Asks the slot-5 MsgVideoPanel whether its test has started; a missing panel gives false. A
     * stored value of another type makes the cast throw to the caller. With Config.isActive set,
     * this only reports hasMsgVideoPanel.
     */
    public static boolean isTestStarted2()
    {
        if (Config.isActive == false)
        {
            if (hasMsgVideoPanel())
            {
                final Object tlookup = lookup(lookupKeys[5]);

                if (tlookup != null)
                {
                    return ((MsgVideoPanel) tlookup).isTestStarted();
                }
            }

            return false;
        }

        return hasMsgVideoPanel();
    }

    /**
     * Prints the slot-1 key followed by the table's text, or null when no table exists, to
     * standard error. It then returns true only for a non-empty table while Config.isActive is
     * false; with Config.isActive set, it returns whether the table is empty.
     */
    public static boolean dumpRegistry()
    {
        System.err.println(lookupKeys[1] + registry);

        if (Config.isActive)
        {
            return registry.isEmpty();
        }

        if (registry == null)
        {
            return false;
        }

        if (registry.isEmpty())
        {
            return false;
        }

        return true;
    }
}
