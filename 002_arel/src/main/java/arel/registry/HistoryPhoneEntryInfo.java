package arel.registry;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * One dialled number of the phone history: when it was dialled, to whom, the number with its
 * region and region code, and which kind of number it was (mPhoneOption: 0 mobile, 1 home,
 * 2 office, 3 typed on the keypad).
 */
public class HistoryPhoneEntryInfo implements Serializable
{
	public String	mInfoId			= null;
	public Date		mDate			= null;
	public String	mUserName		= "";
	public String	mPhone			= "";
	public String	mRegion			= "";
	public String	mRegionCode		= "";
	public int		mPhoneOption	= 0;
	
	public HistoryPhoneEntryInfo(Date date)
	{
		mInfoId = UUID.randomUUID().toString();
		mDate = date;
	}
}
