package arel.registry;

import java.io.Serializable;
import java.util.UUID;

/**
 * One entry of the phone book: a name with a home, mobile and office number, each with its
 * region and region code, and the number the entry dials (mSelectedOption: 0 mobile, 1 home,
 * 2 office). The phone book compares entries field by field, so the texts start empty.
 */
public class PhoneEntryInfo implements Serializable
{
	public String	mInfoId				= null;
	public String	mUserName			= "";
	
	public String	mHomePhone			= "";
	public String	mHomeRegion			= "";
	public String	mHomeRegionCode		= "";
	
	public String	mMobilePhone		= "";
	public String	mMobileRegion		= "";
	public String	mMobileRegionCode	= "";
	
	public String	mOfficePhone		= "";
	public String	mOfficeRegion		= "";
	public String	mOfficeRegionCode	= "";
	
	public int		mSelectedOption		= 0;
	
	public PhoneEntryInfo()
	{
		mInfoId = UUID.randomUUID().toString();
	}
	
	/**
	 * @return true when the entry holds no number
	 */
	public boolean isEmpty()
	{
		return isBlank(mHomePhone) && isBlank(mMobilePhone) && isBlank(mOfficePhone);
	}
	
	private static boolean isBlank(String s)
	{
		return s == null || s.trim().length() == 0;
	}
}
