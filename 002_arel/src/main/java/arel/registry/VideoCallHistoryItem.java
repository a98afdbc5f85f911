package arel.registry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One video call of the call history: the conference id (the message id), who took part (ids and
 * display names), the kind of call, when it started (system time in ms), how long it lasted and
 * whether it is new to the user (a call he missed and has not seen).
 */
public class VideoCallHistoryItem implements Serializable
{
	private String		mMessageID		= null;
	private ArrayList	mUserIdList		= null;
	private ArrayList	mUserNameList	= null;
	private short		mType			= 0;
	private long		mTime			= 0;
	private long		mDuration		= 0;
	private boolean		mUpdated		= false;
	
	public VideoCallHistoryItem(String messageID, short type, long time, long duration, boolean updated)
	{
		mMessageID = messageID;
		mType = type;
		mTime = time;
		mDuration = duration;
		mUpdated = updated;
	}
	
	public String getMessageID()
	{
		return mMessageID;
	}
	
	public void setUserIdList(ArrayList userIds, ArrayList userNames)
	{
		mUserIdList = userIds;
		mUserNameList = userNames;
	}
	
	public ArrayList getUserIdList()
	{
		return mUserIdList;
	}
	
	public ArrayList getUserNameList()
	{
		return mUserNameList;
	}
	
	public short getType()
	{
		return mType;
	}
	
	public long getTime()
	{
		return mTime;
	}
	
	public long getDuration()
	{
		return mDuration;
	}
	
	public boolean isUpdated()
	{
		return mUpdated;
	}
}
