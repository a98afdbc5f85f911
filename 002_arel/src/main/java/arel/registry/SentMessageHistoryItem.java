package arel.registry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A video message the user sent, is sending (outbox) or keeps as a draft: to whom (the contact
 * ids with their display names, and the e-mail addresses), when (system time in ms, as text), its
 * text and e-mail subject, its size in bytes (as text), its id and the file that holds it.
 */
public class SentMessageHistoryItem implements Serializable
{
	private ArrayList	mToId			= null;
	private ArrayList	mDisNamesId		= null;
	private ArrayList	mEmailList		= null;
	private String		mReceiveTime	= null;
	private String		mSubject		= null;
	private String		mEmailSubject	= null;
	private String		mSize			= null;
	private String		mMessageID		= null;
	private boolean		mAudioOnly		= false;
	private String		mLocalPath		= null;
	
	public SentMessageHistoryItem(ArrayList toId, ArrayList disNamesId, ArrayList emailList, String receiveTime,
			String subject, String emailSubject, String size, String messageID, boolean audioOnly, String localPath)
	{
		mToId = toId;
		mDisNamesId = disNamesId;
		mEmailList = emailList;
		mReceiveTime = receiveTime;
		mSubject = subject;
		mEmailSubject = emailSubject;
		mSize = size;
		mMessageID = messageID;
		mAudioOnly = audioOnly;
		mLocalPath = localPath;
	}
	
	public ArrayList getToId()
	{
		return mToId;
	}
	
	public void setToId(ArrayList toId)
	{
		mToId = toId;
	}
	
	public ArrayList getDisNamesId()
	{
		return mDisNamesId;
	}
	
	public ArrayList getEmailList()
	{
		return mEmailList;
	}
	
	public void setEmailList(ArrayList emailList)
	{
		mEmailList = emailList;
	}
	
	public String getReceiveTime()
	{
		return mReceiveTime;
	}
	
	public String getSubject()
	{
		return mSubject;
	}
	
	public void setSubject(String subject)
	{
		mSubject = subject;
	}
	
	public String getEmailSubject()
	{
		return mEmailSubject;
	}
	
	public void setEmailSubject(String emailSubject)
	{
		mEmailSubject = emailSubject;
	}
	
	public String getSize()
	{
		return mSize;
	}
	
	public String getMessageID()
	{
		return mMessageID;
	}
	
	public boolean isAudioOnly()
	{
		return mAudioOnly;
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
