package arel.registry;

import java.io.Serializable;

/**
 * A video message the user received: its id, the sender, its text, when it came (as file time,
 * and as system time in ms as text), its size in bits, whether it holds sound only, whether the
 * user has played it, the message as it came from the network (for a recorded message) and the
 * file it was downloaded to.
 */
public class ReceivedMessageHistoryItem implements Serializable
{
	private String		mMessageID		= null;
	private String		mFromId			= null;
	private String		mSubject		= null;
	private long		mTimeMillis		= 0;
	private String		mReceiveTime	= null;
	private long		mSizeInBits		= 0;
	private boolean		mAudioOnly		= false;
	private boolean		mMessageReaded	= false;
	private String		mNetworkMessage	= null;
	private String		mLocalPath		= null;
	
	public ReceivedMessageHistoryItem(String messageID, String fromId, String subject, long timeMillis,
			String receiveTime, long sizeInBits, boolean audioOnly, String networkMessage)
	{
		mMessageID = messageID;
		mFromId = fromId;
		mSubject = subject;
		mTimeMillis = timeMillis;
		mReceiveTime = receiveTime;
		mSizeInBits = sizeInBits;
		mAudioOnly = audioOnly;
		mNetworkMessage = networkMessage;
	}
	
	public String getMessageID()
	{
		return mMessageID;
	}
	
	public String getFromId()
	{
		return mFromId;
	}
	
	public String getSubject()
	{
		return mSubject;
	}
	
	/**
	 * @return the time the message came, as file time (see {@link FileTime})
	 */
	public long getTimeMillis()
	{
		return mTimeMillis;
	}
	
	public String getReceiveTime()
	{
		return mReceiveTime;
	}
	
	public long getSizeInBits()
	{
		return mSizeInBits;
	}
	
	public boolean isAudioOnly()
	{
		return mAudioOnly;
	}
	
	public boolean isMessageReaded()
	{
		return mMessageReaded;
	}
	
	void setMessageReaded(boolean readed)
	{
		mMessageReaded = readed;
	}
	
	public String getNetworkMessage()
	{
		return mNetworkMessage;
	}
	
	public String getLocalPath()
	{
		return mLocalPath;
	}
	
	public void setLocalPath(String localPath)
	{
		mLocalPath = localPath;
	}
}
