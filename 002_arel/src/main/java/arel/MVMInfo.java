/*
 * MVMInfo wraps one sent or received message history item with its contact name, tooltip and
 * image, and gives a message list the values it shows and sorts by: ID, subject, date, read and
 * audio state, and a readable size. The constructors store the item and work out the size text
 * once through defineRoundedLengthFile; getDate fills its cache on first use. toString and equals
 * follow the current MessageComparator sort key. Most methods branch on the static
 * MVMContent.disabled flag, which hashCode can also change.
 */
package arel;

import arel.registry.FileTime;
import arel.ui.JRFrame;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;

import java.awt.Image;
import java.io.Serializable;
import java.util.Date;

public class MVMInfo
		implements Serializable
{
	/**
	 * Unit keys for the size text, set in the static block and looked up through LanguageManager
	 * in getTotalMessageSize and toString.
	 */
	private static String BYTE_KEY;
	private static String KILO_BYTE_KEY;
	private static String MEGA_BYTE_KEY;
	/**
	 * Stays -1 unless a constructor sets it; the methods read 0 as a received item, 1 to 3 as a
	 * sent item, and give defaults for any other value.
	 */
	public short mvmType = -1;
	/**
	 * Raw size reported by the history item; it feeds defineRoundedLengthFile and is compared in
	 * equals and mixed into hashCode.
	 */
	private long mvmFileSizeInBits = 0;
	public SentMessageHistoryItem 		sentVMItem 		= null;
	public ReceivedMessageHistoryItem	receivedVMItem 	= null;
	public Image 		userImage = null;
	/**
	 * Cache filled by getDate; it stays null for types outside 0 to 3.
	 */
	private Date 		mvmDate = null;
	public String 		mvmContactName = null;
	public String 		mvmContactsToolTip = null;
	public boolean 		isEnabled = true;
	public boolean 		mEmailOnly = false;
	public boolean 		mEmailContacts = false;
	public String 		mDisplayName = null;
	private String 		mvmTotalFileSize = new String();
	/**
	 * Stays null until defineRoundedLengthFile runs, which getTotalMessageSize treats as having no
	 * unit.
	 */
	private String 		mvmSizeKey = null;
	public String		mUserId = null;
	// second argument passed to the translation lookup of the size unit
	private static final String TRANSLATION_SECTION = decodeXorString(toXorChars(""));
	
	static
	{
		BYTE_KEY = "";
		KILO_BYTE_KEY = decodeXorString(toXorChars(""));
		MEGA_BYTE_KEY = decodeXorString(toXorChars(""));
	}
	
	/**
	 * A null size on the sent item returns early, so defineRoundedLengthFile never runs and the
	 * unit key stays null. A null item or a size that Long.parseLong cannot read is caught and
	 * printed, leaving the size at 0.
	 */
	public MVMInfo(SentMessageHistoryItem mvmSentHI, String contactName, String contactTooltip, Image userImg, short type, boolean emailOnly)
	{
		try
		{
			mvmType = type;
			sentVMItem = mvmSentHI;
			userImage = userImg;
			mvmContactName = contactName;
			mEmailOnly = emailOnly;
			mvmContactsToolTip = contactTooltip;
			if (!MVMContent.disabled) {
	        	if(mvmSentHI.getSize() == null)
	        		return;
	    		mvmFileSizeInBits = Long.parseLong(mvmSentHI.getSize());
			}
			defineRoundedLengthFile(mvmFileSizeInBits);
		}
        catch (Exception e)
        {
        	e.printStackTrace();
        }
	}
	
	/**
	 * The type is fixed to 0, which routes the getters to the received item.
	 */
	public MVMInfo(ReceivedMessageHistoryItem mvmRecHI, String contactName, String contactTooltip, Image userImg)
	{
		try
		{
			mvmType = 0;
			receivedVMItem = mvmRecHI;
			userImage = userImg;
			mvmContactName = contactName;
			mvmContactsToolTip = contactTooltip;
	        mvmFileSizeInBits = mvmRecHI.getSizeInBits();
	        defineRoundedLengthFile(mvmFileSizeInBits);
		}
        catch (Exception e)
        {
        	e.printStackTrace();
        }
	}
	
	public Image getUserImage()
	{
		return userImage;
	}
	
	public String getMessageId()
	{
		String res = "";
		try
		{
			if (MVMContent.disabled) {
				// with the flag set only the sent item is asked
				res = sentVMItem.getMessageID();
			} else {
				// The received item wins when both are set; with neither, the empty result is
				// returned.
				if(receivedVMItem != null) {
					res = receivedVMItem.getMessageID();
					return res;
				}
				if(sentVMItem == null) {
					return res;
				}
				res = sentVMItem.getMessageID();
			}
		}
        catch (Exception e) {}
		return res;
	}
	
	public SentMessageHistoryItem getSentMessageHistoryItem()
	{
		return sentVMItem;
	}
	
	public ReceivedMessageHistoryItem getReceivedMessageHistoryItem()
	{
		return receivedVMItem;
	}
	
	public void setEnabled(boolean enable)
	{
		isEnabled = enable;
	}
	
	/**
	 * Types 1 to 3 only check for a sent item and then break out to the shared call below, which
	 * is also the only path while the flag is set. A null item there throws and is reported as
	 * false.
	 */
	public boolean isAudioOnly()
	{
		try
		{
			if (!MVMContent.disabled) {
				switch (mvmType) {
				case 0: {
					if(receivedVMItem == null) {
						return false;
					}
					return receivedVMItem.isAudioOnly();
				}
				case 1:
				case 2:
				case 3: {
					if(sentVMItem == null) {
						return false;
					}
					break;
				}
				default:  return false;
				}
			}
			return sentVMItem.isAudioOnly();
		}
        catch (Exception e)
        {
        	e.printStackTrace();
        	return false;
        }
	}
	
	public boolean isOpenedMessage()
	{
		try
		{
			if (MVMContent.disabled) {
				// While the flag is set, the low bit of the type decides: 1 and 3 give true, 2
				// gives false, and -1 gives true because all its bits are set.
				return (mvmType & 0x0001) != 0;
			}
			switch (mvmType) {
			case 0: {
				if(receivedVMItem == null) {
					return false;
				}
				return receivedVMItem.isMessageReaded();
			}
			case 1:
			case 2:
			case 3: {
				// Sent messages always count as opened.
				return true;
			}
			default: return false;
			}
		}
        catch (Exception e)
        {
        	e.printStackTrace();
        	return false;
        }
	}
	
	/**
	 * Same routing as isAudioOnly: received items answer directly, and types 1 to 3 fall through
	 * to the sent item.
	 */
	public String getSubject()
	{
		try
		{
			if (!MVMContent.disabled) {
				switch (mvmType)
				{
				case 0:
					if(receivedVMItem == null) {
						return "";
					}
					return receivedVMItem.getSubject();
				case 1:
				case 2:
				case 3: {
					if(sentVMItem == null) {
						return "";
					}
					break;
				}
				default: return "";
				}
			}
			return sentVMItem.getSubject();
		}
        catch (Exception e)
        {
        	e.printStackTrace();
        	return "";
        }
	}
	
	/**
	 * A failure returns a fresh current date without caching it, so the next call tries again.
	 */
	public Date getDate()
	{
		try
		{
			// the date is only worked out and cached while the flag is off
			if(mvmDate == null && !MVMContent.disabled)
	        {
				switch (mvmType) {
				case 0:
					if(receivedVMItem != null) {
						mvmDate = FileTime.filetimeToDate(receivedVMItem.getTimeMillis());
					}
					break;
				case 1:
				case 2:
				case 3:
					if(sentVMItem != null) {
						// The receive time is a numeric string that FileTime.systimeToDate
						// converts. With no receive time the current date is used, and an
						// unparsable one is caught by the outer handler.
						String data = sentVMItem.getReceiveTime();
						if(data == null)
							mvmDate = new Date();
						else
							mvmDate = FileTime.systimeToDate(Long.parseLong(data));
					}
					break;
				}
	        }
	        return mvmDate;
		}
        catch (Exception e)
        {
        	e.printStackTrace();
        	return new Date();
        }
	}
	
	public String getContactName()
	{
		return mvmContactName;
	}
	
	public String getContactColumnToolTip()
	{
		return mvmContactsToolTip;
	}
	
	public long getMessageSize()
	{
		try
		{
			return mvmFileSizeInBits;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	
	public String getTotalMessageSize()
	{
		try
		{
			if (MVMContent.disabled) {
				return mvmSizeKey;
			}
			if(mvmSizeKey == null) {
				return mvmTotalFileSize;
			}
			// For example, a number text of "5" with a translated kilobyte unit gives "5" followed
			// by a space and the unit.
			String str = LanguageManager.getInstance().translate(mvmSizeKey, TRANSLATION_SECTION);
			// fall back to the key itself when there is no translation
			if (str == null || str.trim().length() == 0) {
				str = mvmSizeKey;
			}
			return mvmTotalFileSize + " " + str;
		}
		catch (Exception e) {}
		return mvmTotalFileSize;
	}
	
	/**
	 * Sort key 2 and any unknown key fall to the date text, so rendering matches the column the
	 * list is sorted by.
	 */
	@Override
	public String toString()
	{
		try
		{
			switch (MessageComparator.getSortKey())
			{
			case 0: 
				return mvmType+"";
			case 1: 
				return getContactName();
			case 3:
				return getSubject();
			case 4: {
				if (MVMContent.disabled) {
					return mvmSizeKey;
				}
				if(mvmSizeKey == null) {
					return mvmTotalFileSize;
				}
				String str = LanguageManager.getInstance().translate(mvmSizeKey, TRANSLATION_SECTION);
				if(str == null || str.trim().length() == 0) {
					str = mvmSizeKey;
				}
	        	return mvmTotalFileSize+ " " + str;
			}
			default: 
				return getDate().toString();
			}
		}
        catch (Exception e)
        {
        	return getDate().toString();
        }
	}
	
	/**
	 * Only the field selected by the current sort key is compared, so two items can be equal under
	 * one key and not under another.
	 */
	@Override
	public boolean equals(Object o)
	{
		try
		{
			MVMInfo mi = (MVMInfo)o;
			int type = MessageComparator.getSortKey();
			if (MVMContent.disabled) {
				return (type & 1) != 0;
			}
			switch (type)
			{
			case 0: 
				// When the email-only flags differ, the result is the other item's flag rather
				// than a comparison.
				if (mEmailOnly == mi.mEmailOnly) {
					return isAudioOnly() == mi.isAudioOnly();
				}
				return mi.mEmailOnly;
			case 1: 
				return getContactName().equals(mi.getContactName());
			case 3:
				return getSubject().equals(mi.getSubject());
			case 4: { 
				long size = getMessageSize();
				long size2 = mi.getMessageSize();
				return size == size2;
			}
			default:
				return getDate().equals(mi.getDate());
			}
		}
        catch (Exception e) {}
		return true;
	}
	
	/**
	 * Mixes the type, the size folded to an int by XORing its high and low halves, the email flag
	 * and the display name, using multiplier 71.
	 */
	@Override
	public int hashCode()
	{
		boolean bool = MVMContent.disabled;
		int result = 3;
		result = 71 * result + mvmType;
		result = 71 * result + (int)(mvmFileSizeInBits ^ mvmFileSizeInBits >>> 32);
		result = 71 * result + (mEmailOnly ? 1 : 0);
		result = 71 * result + ((!bool && mDisplayName == null) ? 0 : mDisplayName.hashCode());
		// flips the global flag when the frame asks for it
		if (JRFrame.sBranchFlag) {
			MVMContent.disabled = !bool;
		}
		return result;
	}
	
	/**
	 * Sizes below 1000 keep their exact value with the byte key. Values of 1000 to 1023 leave the
	 * number empty with the kilobyte key, and whole kilobyte counts from 1000 to 1023 do the same
	 * with the megabyte key.
	 */
	private void defineRoundedLengthFile(long length)
	{
		if (MVMContent.disabled) {
			mvmTotalFileSize = "";
			mvmSizeKey = MEGA_BYTE_KEY;
			return;
		}
		try
		{
	        if(length < 1024)
	        {
	        	if(length >= 1000)
	        	{
	        		mvmTotalFileSize = "";
	        		mvmSizeKey = KILO_BYTE_KEY;
	        	}
	        	else
	        	{
	        		mvmTotalFileSize = ""+length;
	        		mvmSizeKey = BYTE_KEY;
	        	}
	        	return;
	        }
	        long KB = length / 1024;
	        if(KB < 1024)
	        {
	        	if(KB >= 1000)
	        	{
	        		mvmTotalFileSize = "";
	        		mvmSizeKey = MEGA_BYTE_KEY;
	        		return;
	        	}
	        	// The remainder below a whole kilobyte is rounded on its first digit only. For
	        	// example, 4900 gives KB 4 and remainder 804; its first digit 8 becomes 9, which
	        	// is at least 8, so the text is "5". For 5000 the remainder 904 gives 9, then 10,
	        	// which divides down to 1, so KB stays 4.
	        	long result = (length - (KB*1024));
	        	if(result != 0)
	        	{
	        		// round up by the first digit of the remainder
	        		String lastSymol = result + "";
	        		if(lastSymol.length() > 1)
	        			lastSymol = lastSymol.substring(0, 1);
	        		result = Integer.parseInt(lastSymol);
	        		result++;
	        		if(result % 10 == 0)
	        			result = result / 10;
	        		if(result >= 8)
	        		{
	        			KB++;
	        		}
	        	}
	        	mvmTotalFileSize = ""+KB;
	        	mvmSizeKey = KILO_BYTE_KEY;
	        	return;
	        }
	        // From 1024 KB up, the size in mebibytes is turned into decimal text, for example
	        // 3145728 gives "3.0". That text is split into a whole part and at most one following
	        // digit.
	        String str = "" + length / 1048576.0;
	        String first = "";
	        String second = "";
	        try
	        {
	        	int index = str.indexOf("");
	        	if(index > 0)
	        	{
	        		if(index >= str.length())
	        		{
	        			first = str;
	        		}
	        		else
	        		{
	        			first = str.substring(0, index);
	        			if((index+2) <= str.length())
	        			{
	        				second = str.substring(index+1, index+2);
	        				long endString = Integer.parseInt(second);
	        				// A following digit that is not 0 is kept only when more text comes
	        				// after it; a zero digit is dropped.
	        				if(endString != 0 && (index+2) < str.length())
	        				{
	        					second = ""+endString;
	        					if(endString == 10)
	        					{
	        						int left = Integer.parseInt(first);
	        						left++;
	        						first = ""+left;
	        						endString = 0;
	        					}
	        				}
	        				if(endString % 10 == 0)
	        				{
	        					second = "";
	        					endString = 0;
	        				}
	        				if(endString != 0)
	        					second = ""+second;
	        				else
	        					second = "";
	        			}
	        		}
	        	}
	        	else
	        	{
	        		first = str;
	        	}
	        }
	        catch (Exception e)
	        {
	        	// Any parse failure keeps the whole decimal text as the number.
	        	second = "";
	        	first = str;
	        }
	        mvmTotalFileSize = ""+first+second;
	        mvmSizeKey = MEGA_BYTE_KEY;
		}
		catch (Exception e)	{
			// An unexpected failure leaves both the number and the unit empty.
			mvmTotalFileSize = "";
    		mvmSizeKey = "";
		}
	}
	
	/**
	 * Only a one-character string gets its character XORed with 25; any other length comes back
	 * unchanged.
	 */
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] = ((char)(chars[0] ^ 25));
		}
		return chars;
	}
	
	/**
	 * Each character is XORed with one of five keys, picked by its index modulo 5. The result is
	 * interned, so equal decoded strings share one instance.
	 */
	private static String decodeXorString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 92;
				break;
			case 1:
				key = 49;
				break;
			case 2:
				key = 122;
				break;
			case 3:
				key = 5;
				break;
			default:
				key = 25;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
