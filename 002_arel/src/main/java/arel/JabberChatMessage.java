/*
 * A chat line message with id 6 and empty XML that records a line id and the sender, splitting the
 * sender into a bare user id, a resource and a chat name.
 */
package arel;

public class JabberChatMessage extends JabberMessage
{
    private int mChatMessageId = 0;
	private String mUserId = null;
	private String mUserResource = null;
	private Contact mUser = null;
	private String mChatName = null;
    protected String mTimeStamp = null;
    
    public static boolean sLegacyFlag = false;
    
	public JabberChatMessage(int chatLineId, String userId)
	{
		super(6, "");
		
		mChatMessageId = chatLineId;
		mUserId = userId;
		// Unless sLegacyFlag is set, a resource after the first slash is split off and keeps its
		// slash: "ann@host/home" gives user id "ann@host" and resource "/home".
		if (!sLegacyFlag)
		{
			if (mUserId.indexOf("/") != -1)
			{
				mUserResource = mUserId.substring(
						mUserId.indexOf("/"), mUserId.length());
				mUserId = mUserId.substring(0, mUserId.indexOf("/"));
			}
		}	
        // The chat name is the part before the first @, so "ann@host" gives "ann"; a null user id
        // throws here.
        mChatName = mUserId.split("@")[0];
	}

	
	public String getChatName()
    {
        return mChatName;
    }

	public void setChatName(String chatName)
    {
        mChatName = chatName;
    }


    public int getChatMessageId()
	{
		return mChatMessageId;
	}


	public String getUserId()
	{
		return mUserId;
	}


	public String getUserResource()
	{
		return mUserResource;
	}
	
	
	public void setUser(Contact i) { mUser = i; }
	
	public Contact getUser() { return mUser; }
	
	/**
	 * @return Returns the mTimeStamp.
	 */
	public String timeStamp () { return mTimeStamp; }

	@Override
	public void clear()
	{
		// The resource, line id and time stamp survive clear.
		super.clear();
		try
		{
			mUserId = null;
			mChatName = null;
			mUser = null;
		}
		catch (Exception e) {}
	}
}
