/*
 * Holds one recorded message entry for a list view: its ID, type, duration, date, participants,
 * de-duplicated user lists and file details, plus tooltip text built from them. Each constructor
 * copies its arguments, then uses the type code to fill the file name, a rounded size with a unit
 * key and the file column tooltip, reading the file on disk for type 0. getRecordedFileSize joins
 * the size with the unit translated through LanguageManager, and getCurrentToolTip rebuilds the
 * tooltip from current state. toString and equals use whichever field MRFComparator.getSortField()
 * currently selects, so both change when that shared sort field changes.
 */
package arel;

import arel.registry.FileTime;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class MRFInfo implements Serializable, Marker
{
	// >>>>>>>>>>>>>>>>>>>>>>>>>>> data members >>>>>>>>>>>>>>>>>>>>>>>>>>>
	private static String BYTE_KEY = "", KILO_BYTE_KEY, MEGA_BYTE_KEY;
	
	// message info
	private String mMessageId = null;
	public Date vcDate = null;
	public long vcDuration = 0;
	public short vcType = -1;
	
	public String mFileName = null;
	public String mFileSize = null;
	public String mParticipants ="";
	
	public ArrayList mUserIDList = null;
	public ArrayList mUserDnsList = null;
	public boolean mIsUpdatedItem = false;
	public String mContactColumnToolTip = null;
	private String mFileColumnToolTip = null;
	public boolean isVideoed = false;
	
	public String mPath = null;
	public boolean mQueued = false;
	public boolean mErrorState = false;
	/**
	 * Stays -1 until setRecordedValue stores a value of zero or more; type 1 tooltips show a fixed
	 * text while it is -1 and the number after.
	 */
	public int mRecordedValue = -1;	
	public String mDisplayName = null;
	public boolean mIsUploaded = false;
	public boolean mIsInUploading = false;
	public String mNativeID = null;
	public String mDownloadPath = null;
	public Object mDlgObject=null;
	/**
	 * Unit key paired with mFileSize; while null, getRecordedFileSize returns the bare mFileSize
	 * with no unit.
	 */
	private String  mFileSizeKey = null;
	
	private boolean mPaused = false;
	
	// xor encoded strings
	private static final String[] encodedStrings = new String[]
	{
		decode(toXorChars("")),
		decode(toXorChars("")),
		decode(toXorChars("")),
		decode(toXorChars("")),
		decode(toXorChars("")),
		decode(toXorChars("")),
		decode(toXorChars(""))
	};
	
	/**
	 * Static initializers run in textual order, so BYTE_KEY and encodedStrings are set before
	 * these two keys.
	 */
	static
	{				
		KILO_BYTE_KEY = decode(toXorChars(""));
		MEGA_BYTE_KEY = decode(toXorChars(""));
	}
	
	/**
	 * Builds an entry without a caller-supplied size: type 0 measures the file at path, type 1
	 * marks the entry queued with the message ID as name, and types 3 and 4 leave name, size and
	 * tooltip null. Any exception is printed and leaves the object partly filled.
	 */
	public MRFInfo(String messageID, ArrayList uidList, ArrayList  uDnList, String participants, String path, String subject, short Type, long duration, long datesys, boolean Videoed, boolean bError)
	{
		try
		{
			mMessageId = messageID;
			mPath	   = path;			
			if(uDnList !=  null)
			{
				// Copies the list keeping only the first occurrence of each element, so [a, b, a]
				// becomes [a, b]; a null argument leaves the field null.
				mUserDnsList = new ArrayList();
				for (int j = 0; j < uDnList.size(); j ++)
				{					
					if(mUserDnsList.contains(uDnList.get(j)) == false)
					{
						mUserDnsList.add(uDnList.get(j));
					}		
				}
			}
			if(uidList != null)
			{				
				mUserIDList = new ArrayList();
				for (int j = 0; j < uidList.size(); j ++)
				{					
					if(mUserIDList.contains(uidList.get(j)) == false)
					{
						mUserIDList.add(uidList.get(j));
					}		
				}
			}											
			vcType = Type;
			vcDuration = duration;
			mParticipants = participants;
			mContactColumnToolTip = subject;
			String tmpPath = null;			
			switch(Type)
			{
				case 0:
				{									
					if(path != null)
					{
						File fd = new File(path);
						// A non-null path naming a missing file leaves mFileName, mFileSize and
						// the tooltip null; only a null path sets name and size to empty.
						if(fd.exists())
						{
							mFileName = fd.getName();	
							defineRoundedLengthFile(fd.length());
							mFileColumnToolTip = encodedStrings[0] + mFileName + encodedStrings[5] + getRecordedFileSize() + encodedStrings[2];
						}	
					}					
					else
					{
						mFileName = "";
						mFileSize = "";
					}
					break;
				}
				case 1:
				{					
					mFileName = messageID;
					mQueued = true;
					// mRecordedValue still holds its initial -1 here, so this branch always takes
					// encodedStrings[4].
					if(mRecordedValue == -1)
					 tmpPath = encodedStrings[4];
					else
					 tmpPath = Integer.toString(mRecordedValue) + "";
					 
					mFileColumnToolTip = encodedStrings[0] + mFileName + encodedStrings[5] + tmpPath + encodedStrings[2];
					break;
				}
				
				case 3:
				{
					break;
				}
				
				case 4:
				{
					break;
				}
			}
			
			mErrorState = bError;
			// Set last, so an exception earlier in the switch skips the date and mIsUpdatedItem.
			vcDate = FileTime.systimeToDate(datesys);
			mIsUpdatedItem = true;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	/**
	 * Works like the constructor above but takes a filesize: type 0 still replaces it with the
	 * file's real length, while type 3 names the entry by messageID and type 4 by path, both
	 * rounding the given size.
	 */
	public MRFInfo(String messageID, ArrayList uidList, ArrayList  uDnList, String participants, String path, long filesize, String subject, short Type, long duration, long datesys, boolean Videoed, boolean bError)
	{
		try
		{
			mMessageId = messageID;
			mPath = path;
			
			if(uDnList !=  null) // user DNS
			{
				mUserDnsList = new ArrayList();
				for (int j = 0; j < uDnList.size(); j ++)
				{					
					if(mUserDnsList.contains(uDnList.get(j)) == false)
					{
						mUserDnsList.add(uDnList.get(j));
					}		
				}
			}
			if(uidList != null) // user ID
			{
				mUserIDList = new ArrayList();
				for (int j = 0; j < uidList.size(); j ++)
				{					
					if(mUserIDList.contains(uidList.get(j)) == false)
					{
						mUserIDList.add(uidList.get(j));
					}		
				}
			}
			
			vcType = Type;
			vcDuration = duration;
			mParticipants = participants;
			mContactColumnToolTip = subject;
			String tmpPath = null;			
			switch(Type)
			{
				case 0:
				{									
					if(path != null)
					{
						File fd = new File(path);
						if(fd.exists())
						{
							mFileName = fd.getName();	
							filesize = fd.length();
							defineRoundedLengthFile(filesize);
							mFileColumnToolTip = encodedStrings[0] + mFileName + encodedStrings[5] + getRecordedFileSize() + encodedStrings[2];
						}
					}
					else
					{
						mFileName = "";
						mFileSize="";
					}
					break;
				}
				case 1:
				{					
					mFileName = messageID;
					mQueued = true;
					if(mRecordedValue == -1)
					 tmpPath = encodedStrings[4];
					else
					 tmpPath = Integer.toString(mRecordedValue) + "";

					mFileColumnToolTip = encodedStrings[0] + mFileName + encodedStrings[5] + tmpPath + encodedStrings[2];
					break;
				}
				
				case 3:
				{
					mFileName = messageID;	
					defineRoundedLengthFile(filesize);
					mFileColumnToolTip = encodedStrings[0] + mFileName + encodedStrings[5] + getRecordedFileSize() + encodedStrings[2];
					break;
				}			
				case 4:
				{	
					mFileName = path;	
					defineRoundedLengthFile(filesize);
					mFileColumnToolTip = encodedStrings[0] + mFileName + encodedStrings[5] + getRecordedFileSize() + encodedStrings[2];							
					break;
				}
			}
			
			mErrorState = bError;
			vcDate = FileTime.systimeToDate(datesys);
			mIsUpdatedItem = true;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public String getCurrentToolTip()
	{
		// Types 0 and 4 use encodedStrings 1 and 3 instead of the 5 and 2 used when the tooltip
		// was first built; type 3 and other types return the stored tooltip unchanged.
		switch(vcType)
		{
			case 0:
			case 4:
			{				
				mFileColumnToolTip = encodedStrings[0]+ mFileName + encodedStrings[1]+ getRecordedFileSize() + encodedStrings[3];
				break;
			}
			case 1:
			{					
				// Rebuilt from current state so a number stored by setRecordedValue appears once
				// it is set.
				mFileName = mMessageId;
				String tmpPath;
				
				if(mRecordedValue == -1)
				 tmpPath = encodedStrings[4];
				else
				 tmpPath = Integer.toString(mRecordedValue) + "";

				mFileColumnToolTip = encodedStrings[0] + mFileName + encodedStrings[5] + tmpPath + encodedStrings[2];
				break;
			}
		}
		return mFileColumnToolTip;
	}
		
	public void setRecordedValue(int value)
	{
		try
		{
			// A negative value only marks the entry queued and keeps the previous recorded value;
			// zero or more clears the queued flag and is stored.
			if(value < 0)
			{
				mQueued = true;
				return;
			}
			if(mQueued)
				mQueued= false;
			mRecordedValue = value;
		}
		catch(Exception ex){}
	}
	
	/**
	 * Re-reads name and size from disk as type 0 does in the constructors, whatever vcType is; a
	 * missing file keeps the old name and size although mPath changes.
	 */
	public void setPath(String fullname)
	{
		try
		{
			mPath = fullname;
			if(fullname != null)
			{
				File fd = new File(fullname);
				if(fd.exists())
				{
					mFileName = fd.getName();
					defineRoundedLengthFile(fd.length());
					mFileColumnToolTip = encodedStrings[0] + mFileName + encodedStrings[5] + getRecordedFileSize() + encodedStrings[2];
				}
			}
			else
			{
				mFileName = "";
				mFileSize = "";
			}
		}
		catch(Exception ex){}
	}
	
	public String getMessageID()
	{
		return mMessageId;
	}
	
	public String getRecordedFileSize()
	{
		try
		{
			if(mFileSizeKey == null)
				return mFileSize;
			
			// A null or blank translation falls back to the key itself, so size 12 with key K
			// gives 12, a space, then K's text; any exception yields an empty string.
			String nativestring = LanguageManager.getInstance().translate(mFileSizeKey, encodedStrings[6]);
			
			if(nativestring == null || !(nativestring.trim().length() > 0))
				nativestring = mFileSizeKey;
			
			return mFileSize + " " + nativestring;
		}
		catch(Exception e)
		{
		}
		
		return "";
	}
	
	/**
	 * Splits a byte count into a display number in mFileSize and a unit key in mFileSizeKey, in
	 * three bands: under 1024 bytes, under 1024 KB, or megabytes. Any exception sets both to empty
	 * strings.
	 */
	private void defineRoundedLengthFile(long length) 
	{
		try
		{
			if (length < 1024) 
			{
				if (length >= 1000) 
				{
					mFileSize = "";
					mFileSizeKey = KILO_BYTE_KEY;
				} 
				else 
				{
					// For example 512 bytes gives 512 with BYTE_KEY.
					mFileSize = ""+length;
					mFileSizeKey = BYTE_KEY;
				}
				return;
			}
		
					
			long kilobyte = 1024;
			long partRemainder = 0;
			long n = length / kilobyte;
			
			if (n < 1024) 
			{
				if (n >= 1000) 
				{
					mFileSize = "";
					mFileSizeKey = MEGA_BYTE_KEY;
				} 
				else 
				{
					
					// Rounds up only on the first digit of the leftover bytes: 1900 bytes gives n
					// 1, remainder 876, digit 8, ceilDigit 9, so 2 KB; 2000 bytes gives remainder
					// 976, ceilDigit 10 reduced to 1, so 1 KB; 1500 bytes gives ceilDigit 5, so 1
					// KB.
					partRemainder = length - n * 1024;
					if (partRemainder != 0) 
					{
						String tmp = partRemainder + "";
						if (tmp.length() > 1)
						{
							tmp = tmp.substring(0, 1);
						}
						
						// simulate .ceil() without being fanatic about rounding (>1 digit)
						int ceilDigit = Integer.parseInt(tmp) + 1;
						if (ceilDigit % 10 == 0) 
						{
							ceilDigit /= 10;
						}
						
						// round up only when the leading remainder digit is high enough
						if (ceilDigit >= 8) 
						{
							n += 1;
						}
					}
						
					mFileSize = "" + n;
					mFileSizeKey = KILO_BYTE_KEY;
				}
				return;
			}
			
			/* Above 1 MByte format */
			double nmb = length / (1024.0 * 1024.0);
			// The megabyte value is taken as its decimal text and split into an integer part and a
			// single fraction digit.
			String fileS = ""+nmb;
			String realS = fileS;
			String decimalS = "";
			try
			{
				int idxDot = fileS.indexOf("");
				if (idxDot > 0) 
				{
					realS = fileS.substring(0, idxDot);
					if ((idxDot + 2) <= fileS.length()) 
					{
						decimalS = fileS.substring(idxDot + 1, idxDot + 2);
						long df = Integer.parseInt(decimalS);
						if (df != 0) 
						{
							if ((idxDot + 2) < fileS.length()) 
							{
								decimalS = "" + df;
								if (df == 10) 
								{
									int realData = Integer.parseInt(realS) + 1;
									realS = ""+realData;
									df = 0;
								}
								df = df%10;
							} 
							else 
							{
								df = df%10;
							}
						}
								
						if (df == 0) {
							decimalS = "" ;
							df = 0;
						}
								
						if (df != 0) {
							decimalS = "" + decimalS;
						} else {
							decimalS = "";
						}
					}
				}
			}
			catch (Exception e)
			{
				// On a parse failure the full decimal text is kept with no separate fraction.
				realS = fileS;
				decimalS = "";
			}
			
			mFileSize = "" + realS + decimalS;
			mFileSizeKey = MEGA_BYTE_KEY;
		}
		catch (Exception e)
		{
			mFileSize = "";
			mFileSizeKey = "";
		}
	}
	
	@Override
	public String toString() 
	{
		try
		{
			// The shared sort field picks the key: 0 type, 1 file name, 3 duration, 4
			// participants, any other value the date; if the lookup throws, the date is used.
			switch(MRFComparator.getSortField())
			{
				case 0:
				return "" + vcType;
				case 1:
				return mFileName;
				case 3:
				return "" + vcDuration;
				case 4:
				return mParticipants;
			}
			
			return vcDate.toString();
		}
		catch(Exception e)
		{
			return vcDate.toString();
		}		
	}
	
	@Override
	public boolean equals(Object obj)
	{
		try
		{
			// Equality follows the same sort field, so two entries equal under one sort can differ
			// under another; a non-MRFInfo argument or a null field throws into the catch, leaving
			// only identity.
			MRFInfo mrfInfo = (MRFInfo) obj;
			
			switch(MRFComparator.getSortField())
			{
				case 0:
				return this.vcType == mrfInfo.vcType;
				case 1:
				return mFileName.equals(mrfInfo.mFileName);
				case 3:
				return vcDuration == mrfInfo.vcDuration;
				case 4:
				return mParticipants.equals(mrfInfo.mParticipants);
			}
			
			return this.vcDate.equals(mrfInfo.vcDate);
		}
		catch (Exception e)
		{
		}
		return obj == this;
	}		
			
	public void setPaused(boolean flag)
	{
		mPaused = flag;
	}
	
	public boolean isPaused()
	{
		return mPaused;
	}
	
	/**
	 * Only a one-character string is XORed with '>' first; longer or empty strings pass through
	 * unchanged.
	 */
	private static char[] toXorChars(String string)
	{
		char[] chars = string.toCharArray();
		
		if (chars.length == 1)
		{
			chars[0] ^= '>';
		}
		
		return chars;
	}
	
	private static String decode(char[] chars)
	{
		final int BASE = 40;
		
		// Each character is XORed with a key chosen by its position modulo 5, cycling 8, 41, 40,
		// 112, 62; XOR is its own inverse, so applying the same cycle again restores the input.
		for (int i = 0; i < chars.length; i++)
		{
			int numXor;
			
			switch (i % 5)
			{
				case 0:
				numXor = 8;
				break;
				
				case 1:
				numXor = (BASE+1);
				break;
				
				case 2:
				numXor = 0x28;
				break;
				
				case 3:
				numXor = 112;
				break;
				
				default:
				numXor = 0x3E;
				break;
			}
			
			chars[i]  ^= numXor;
		}
		
		// Interned, so equal decoded strings share one instance.
		return new String(chars).intern();
	}
}
