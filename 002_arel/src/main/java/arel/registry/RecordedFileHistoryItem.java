package arel.registry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A recorded call: who took part (ids and display names), when it ended (system time in ms, as
 * text), how long it lasted (ms, as text), its id, its kind, the file it is written to, the frame
 * rate it was recorded with, and how far the encoding of the file has come.
 */
public class RecordedFileHistoryItem implements Serializable
{
	private ArrayList	mUserIds			= null;
	private ArrayList	mUserNames			= null;
	private String		mTime				= null;
	private String		mDuration			= null;
	private String		mMessageID			= null;
	private short		mType				= 0;
	private String		mLocalPath			= null;
	private int			mRecordFrameRate	= 0;
	
	private String		mWorkDirectoryPath	= null;
	private long		mAudioDuration		= 0;
	private long		mLastAudioTime		= 0;
	private int			mLastFlvPosition	= 0;
	private int			mProcessentComplite	= 0;
	private boolean		mComplited			= false;
	private boolean		mItemError			= false;
	
	public RecordedFileHistoryItem(ArrayList userIds, ArrayList userNames, String time, String duration,
			String messageID, short type, String localPath, int recordFrameRate)
	{
		mUserIds = userIds;
		mUserNames = userNames;
		mTime = time;
		mDuration = duration;
		mMessageID = messageID;
		mType = type;
		mLocalPath = localPath;
		mRecordFrameRate = recordFrameRate;
	}
	
	public String getMessageID()
	{
		return mMessageID;
	}

	public ArrayList getUserIds()
	{
		return mUserIds;
	}

	public ArrayList getUserNames()
	{
		return mUserNames;
	}

	/** When the call ended, system time in ms; 0 when not known. */
	public long getTime()
	{
		try
		{
			return Long.parseLong(mTime);
		}
		catch(Exception e)
		{
			return 0;
		}
	}

	public short getType()
	{
		return mType;
	}

	public String getLocalPath()
	{
		return mLocalPath;
	}

	public boolean isComplited()
	{
		return mComplited;
	}

	public boolean isItemError()
	{
		return mItemError;
	}
	
	public long getDuration()
	{
		try
		{
			return Long.parseLong(mDuration);
		}
		catch(Exception e)
		{
			return 0;
		}
	}
	
	public int getRecordFrameRate()
	{
		return mRecordFrameRate;
	}
	
	public void setLocalPath(String localPath)
	{
		mLocalPath = localPath;
	}
	
	public void setWorkDirectoryPath(String workDirectoryPath)
	{
		mWorkDirectoryPath = workDirectoryPath;
	}
	
	public void setAudioDuration(long audioDuration)
	{
		mAudioDuration = audioDuration;
	}
	
	public void setLastAudioTime(long lastAudioTime)
	{
		mLastAudioTime = lastAudioTime;
	}
	
	public void setLastFlvPosition(int lastFlvPosition)
	{
		mLastFlvPosition = lastFlvPosition;
	}
	
	public int getProcessentComplite()
	{
		return mProcessentComplite;
	}
	
	public void setProcessentComplite(int processentComplite)
	{
		mProcessentComplite = processentComplite;
	}
	
	public void setComplited(boolean complited)
	{
		mComplited = complited;
	}
	
	public void setItemError(boolean itemError)
	{
		mItemError = itemError;
	}
}
