/*
 * Serializable holder for one recorded scene event, kept in public fields: an event key, a user ID
 * and flag, calling and receiving user IDs and names, message and phone types, timing counters and
 * attached user data. Each constructor first resets every field to the same defaults, with the
 * message type at -1 and the video resolution at 1, and then fills only what its source supplies.
 * toString renders selected IDs with labels from a static table. close, which finalize runs, drops
 * the object references.
 */
package arel;

import java.io.Serializable;

public class VCRecordSceneEvent implements Serializable
{
    /**
     * Five labels filled by the static initializer and read only in toString; being static, they
     * are not serialized with the event.
     */
    private static final String[] strings;
    
    /**
     * Boxed so it can be null; set by the key-taking constructors and the RecordEventData
     * constructor, and cleared again by close.
     */
    public Short mEventKey = null;
    public String mEventUserID;
    public boolean mEventValue;
    public String userCallingID;
    public String userCallingName;
    public String userReceivingID;
    public String userReceivingName;
    
    public byte mTypeUserPhone;
    public short mTypeMessage;
    public long DISPLAY_COUNTER;
    /**
     * Both times start at 0 in every constructor, and no constructor copies a source value into
     * them.
     */
    public long mTime;
    public long mPerformRecorProcTime;
    /**
     * Printed by toString after the labelled fields when present; close clears it.
     */
    public VCRecordedUserData mUserData;
    public int mParentID;
    public String mUserIdPhone;
    public String mMyUserName;
    
    /**
     * The only private field, exposed through getVideoResolution; it defaults to 1, and only the
     * RecordEventData constructor overwrites it.
     */
    private int mVideoResolution;
    
    /**
     * Leaves mEventKey at its declared null, so the event has no key until one is assigned.
     */
    public VCRecordSceneEvent()
    {
        mEventUserID = null;
        mEventValue = false;
        userCallingID = null;
        userCallingName = null;
        userReceivingID = null;
        userReceivingName = null;
        
        mTypeUserPhone = 0;
        // The message type starts at -1 rather than 0, here and in every other constructor.
        mTypeMessage = -1;
        DISPLAY_COUNTER = 0L;
        mTime = 0L;
        mPerformRecorProcTime = 0L;
        mUserData = null;
        mParentID = 0;
        mUserIdPhone = null;
        mMyUserName = null;

        mVideoResolution = 1;
    }

    /**
     * Sets only the key; every other field keeps the defaults above.
     */
    public VCRecordSceneEvent(Short a_eventKey)
    {
        mEventUserID = null;
        mEventValue = false;
        userCallingID = null;
        userCallingName = null;
        userReceivingID = null;
        userReceivingName = null;
        mTypeUserPhone = 0;
        mTypeMessage = -1;
        DISPLAY_COUNTER = 0L;
        mTime = 0L;
        mPerformRecorProcTime = 0L;
        mUserData = null;
        mParentID = 0;
        mUserIdPhone = null;
        mMyUserName = null;

        mVideoResolution = 1;

        this.mEventKey = a_eventKey;
    }

    /**
     * Copies the key, the user ID and flag, the calling and receiving IDs and names, both types
     * and the video resolution. The getters run in order, so if one throws, or the source is null,
     * the fields already copied keep their values and the rest stay at their defaults.
     */
    public VCRecordSceneEvent(RecordEventData a_rputObj)
    {
        mEventUserID = null;
        mEventValue = false;
        userCallingID = null;
        userCallingName = null;
        userReceivingID = null;
        userReceivingName = null;
        mTypeUserPhone = 0;
        mTypeMessage = -1;
        DISPLAY_COUNTER = 0L;
        mTime = 0L;
        mPerformRecorProcTime = 0L;
        mUserData = null;
        mParentID = 0;
        mUserIdPhone = null;
        mMyUserName = null;

        mVideoResolution = 1;

        try
        {
            this.mEventKey = a_rputObj.getEventKey();
            this.mEventUserID = a_rputObj.getEventUserID();
            this.mEventValue = a_rputObj.getEventValue();
            this.userCallingID = a_rputObj.getUserCallingID();
            this.userCallingName = a_rputObj.getUserCallingName();
            this.userReceivingID = a_rputObj.getUserReceivingID();
            this.userReceivingName = a_rputObj.getUserReceivingName();

            this.mTypeMessage = a_rputObj.getTypeMessage();
            this.mTypeUserPhone = a_rputObj.getTypeUserPhone();
            this.mVideoResolution = a_rputObj.getVideoResolution();
        }
        catch (Exception ex)
        {
            
        }
    }

    /**
     * Takes the key from the argument and the user fields and both types from the other event.
     * Video resolution, times, counter, user data, parent ID, phone ID and user name are not
     * copied and keep their defaults. A null source leaves everything but the key at defaults,
     * because the key is assigned before the first field read throws.
     */
    public VCRecordSceneEvent(Short a_eventKey,
                              VCRecordSceneEvent a_rputObj)
    {
        mEventUserID = null;
        mEventValue = false;
        userCallingID = null;
        userCallingName = null;
        userReceivingID = null;
        userReceivingName = null;
        
        mTypeUserPhone = 0;
        mTypeMessage = -1;
        DISPLAY_COUNTER = 0L;
        mTime = 0L;
        mPerformRecorProcTime = 0L;
        mUserData = null;
        mParentID = 0;
        mUserIdPhone = null;
        mMyUserName = null;

        mVideoResolution = 1;
        
        try
        {
            this.mEventKey = a_eventKey;

            this.mEventUserID = a_rputObj.mEventUserID;
            this.mEventValue = a_rputObj.mEventValue;
            this.userCallingID = a_rputObj.userCallingID;
            this.userCallingName = a_rputObj.userCallingName;
            this.userReceivingID = a_rputObj.userReceivingID;
            this.userReceivingName = a_rputObj.userReceivingName;
            this.mTypeMessage = a_rputObj.mTypeMessage;

            this.mTypeUserPhone = a_rputObj.mTypeUserPhone;
        }
        catch (Exception ex)
        {
            
        }
    }

    /**
     * Key and user ID only; mEventValue stays false.
     */
    public VCRecordSceneEvent(Short a_eventKey, String a_userID)
    {
        mEventUserID = null;
        mEventValue = false;
        userCallingID = null;
        userCallingName = null;
        userReceivingID = null;
        userReceivingName = null;
        mTypeUserPhone = 0;
        mTypeMessage = -1;
        DISPLAY_COUNTER = 0L;
        mTime = 0L;
        mPerformRecorProcTime = 0L;
        mUserData = null;
        mParentID = 0;
        mUserIdPhone = null;
        mMyUserName = null;
        mVideoResolution = 1;
        this.mEventKey = a_eventKey;
        this.mEventUserID = a_userID;
    }

    /**
     * Key, flag and user ID; all other fields take the defaults.
     */
    public VCRecordSceneEvent(Short a_eventKey, boolean a_eventValue,
                              String a_userID)
    {
        mEventUserID = null;
        mEventValue = false;
        userCallingID = null;
        userCallingName = null;
        userReceivingID = null;
        userReceivingName = null;
        mTypeUserPhone = 0;
        mTypeMessage = -1;
        DISPLAY_COUNTER = 0L;
        mTime = 0L;
        mPerformRecorProcTime = 0L;
        mUserData = null;
        mParentID = 0;
        mUserIdPhone = null;
        mMyUserName = null;
        mVideoResolution = 1;
        this.mEventKey = a_eventKey;
        this.mEventValue = a_eventValue;
        this.mEventUserID = a_userID;
    }

    /**
     * Returns 1 unless the event was built from a RecordEventData.
     */
    public int getVideoResolution()
    {
        return this.mVideoResolution;
    }

    /**
     * Joins four labelled values: event user ID, calling user ID, receiving user ID and receiving
     * name. The calling name is not included, and null fields appear as the text null through
     * StringBuilder.append.
     */
    @Override
    public String toString()
    {
        String str = strings[0];
        str = new StringBuilder(strings[4])
                .append(this.mEventUserID)
                .append(strings[3])
                .append(this.userCallingID)
                .append(strings[1])
                .append(this.userReceivingID)
                .append(strings[2])
                .append(this.userReceivingName)
                .append("").toString();
        // With Flags.skipChecks set, the user data line is left out even when user data is
        // present.
        if (!Flags.skipChecks)
            if (this.mUserData != null)
                str = new StringBuilder("").append(str)
                        .append("\n").append(this.mUserData).toString();
        return str;
    }

    public void clear()
    {
    }

    /**
     * Clears the references through close when the event is collected; super.finalize runs in the
     * finally block regardless.
     */
    @Override
    protected void finalize()
            throws Throwable
    {
        try
        {
            close();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Nulls the key, the user ID, the four calling and receiving fields and the user data;
     * mUserIdPhone, mMyUserName and all primitive fields keep their values.
     */
    protected void close()
    {
        try
        {
            this.mEventUserID = null;
            this.mEventKey = null;
            this.userCallingID = null;
            this.userCallingName = null;
            this.userReceivingID = null;
            this.userReceivingName = null;
            this.mUserData = null;
        }
        catch (Exception ex)
        {
        }
    }

    // decodes the XOR-encoded string table
    static
    {
        // Each of the five labels goes through the same loop, using this class's own cycle of five
        // keys.
        String[] decoded = new String[5];

        String encoded = "";
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 123;
                break;
            case 1:
                key = 41;
                break;
            case 2:
                key = 126;
                break;
            case 3:
                key = 64;
                break;
            default:
                key = 112;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[0] = new String(chars).intern();
        
        encoded = "";
        chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 123;
                break;
            case 1:
                key = 41;
                break;
            case 2:
                key = 126;
                break;
            case 3:
                key = 64;
                break;
            default:
                key = 112;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[1] = new String(chars).intern();
        
        encoded = "";
        chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 123;
                break;
            case 1:
                key = 41;
                break;
            case 2:
                key = 126;
                break;
            case 3:
                key = 64;
                break;
            default:
                key = 112;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[2] = new String(chars).intern();
        
        encoded = "";
        chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 123;
                break;
            case 1:
                key = 41;
                break;
            case 2:
                key = 126;
                break;
            case 3:
                key = 64;
                break;
            default:
                key = 112;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[3] = new String(chars).intern();
        
        encoded = "";
        chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 123;
                break;
            case 1:
                key = 41;
                break;
            case 2:
                key = 126;
                break;
            case 3:
                key = 64;
                break;
            default:
                key = 112;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[4] = new String(chars).intern();
        
        // Assigned only after every entry is ready, so toString never sees a partly filled table.
        strings = decoded;
    }
}
