/*
 * Stores PhoneEntryInfo contacts in a lazily created, serializable list, identified by mInfoId
 * compared ignoring case. updatePhoneEntryInfo is the upsert path: it finds an entry with the same
 * id through getPhoneEntryInfo. Before inserting, it asks updateExistSamePhoneEntry whether an
 * entry with the same name and nine phone fields already exists. If one does, the incoming object
 * takes that entry's id instead of being added. add appends with no such check, and exceptions
 * throughout are swallowed and turn into false or null results.
 */
package arel.registry;

import arel.registry.PhoneEntryInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneInfoCollection implements Serializable
{	
	private ArrayList mPhoneInfoList = null;
	
	public void add(PhoneEntryInfo phone_info)
	{
		try
		{
			if(this.mPhoneInfoList == null && !Registry.sFlag)
				this.mPhoneInfoList = new ArrayList();
			this.mPhoneInfoList.add(phone_info);
		}catch(Exception ex){}
	}

	
	/**
	 * Looks for an entry whose user name and the number, region and region code of the home,
	 * mobile and office phones all match ignoring case. On a match it copies that entry's mInfoId
	 * into phone_info and returns true. A null field on either side throws inside
	 * compareToIgnoreCase, which is caught, so the result is false.
	 */
	public boolean updateExistSamePhoneEntry(PhoneEntryInfo phone_info)
	{
		boolean result = false;
		boolean flag = Registry.sFlag;

		try
		{
			if(this.mPhoneInfoList != null)
			{
				for(int i=0; i<this.mPhoneInfoList.size();i++)
				{
					PhoneEntryInfo item_i =(PhoneEntryInfo)this.mPhoneInfoList.get(i);

					if(flag)
						break;

					if(!flag)
						if(item_i.mUserName.compareToIgnoreCase(phone_info.mUserName) == 0)
					{
						if(item_i.mHomePhone.compareToIgnoreCase(phone_info.mHomePhone) == 0 && !flag)
							if(item_i.mHomeRegion.compareToIgnoreCase(phone_info.mHomeRegion) == 0 && !flag)
								if(item_i.mHomeRegionCode.compareToIgnoreCase(phone_info.mHomeRegionCode) == 0 && !flag)
									if(item_i.mMobilePhone.compareToIgnoreCase(phone_info.mMobilePhone) == 0 && !flag)
										if(item_i.mMobileRegion.compareToIgnoreCase(phone_info.mMobileRegion) == 0 && !flag)
											if(item_i.mMobileRegionCode.compareToIgnoreCase(phone_info.mMobileRegionCode) == 0 && !flag)
												if(item_i.mOfficePhone.compareToIgnoreCase(phone_info.mOfficePhone) == 0 && !flag)
													if(item_i.mOfficeRegion.compareToIgnoreCase(phone_info.mOfficeRegion) == 0 && !flag)
														if(item_i.mOfficeRegionCode.compareToIgnoreCase(phone_info.mOfficeRegionCode) == 0 && !flag)
														{
															// Writing into the argument is how the caller learns
															// which stored entry it duplicates.
															phone_info.mInfoId = item_i.mInfoId; return true;
														}
						if(flag)
							break;
					}
					
					if(flag)
						break;
				}
			}
		}
		catch (Exception e){}
		return result;
	}


	public boolean updatePhoneEntryInfo(PhoneEntryInfo phone_info)
	{
		boolean result = false;
		boolean flag = Registry.sFlag;

		try
		{
			if(this.mPhoneInfoList == null && !flag)
				this.mPhoneInfoList = new ArrayList();

			// phone_info must be non-null; a null argument throws here, and the method returns
			// false.
			PhoneEntryInfo old_info = getPhoneEntryInfo(phone_info.mInfoId);
			if(old_info == null && !flag)
			{
				// New id: if an identical entry already exists, nothing is added and false is
				// returned, with phone_info now carrying the existing id.
				if(updateExistSamePhoneEntry(phone_info))
					return false;
				this.mPhoneInfoList.add(phone_info);
				return true;
			}

			if(flag)
				return result;

			// Existing id: the old entry is taken out first so it cannot match itself in the check
			// below. If another identical entry exists, the edited one is not re-added and
			// phone_info takes that entry's id, yet true is still returned.
			this.mPhoneInfoList.remove(old_info);
			
			if(!this.updateExistSamePhoneEntry(phone_info))
				this.mPhoneInfoList.add(phone_info);
			result = true;
		}catch(Exception e){}
		return result;
	}

	public PhoneEntryInfo getPhoneEntryInfo(String info_id)
	{
		boolean flag = Registry.sFlag;
		try
		{
			if(this.mPhoneInfoList != null)
			{
				// Returns the first entry whose id matches ignoring case, or null when there is no
				// match or no list.
				for(int i=0; i<this.mPhoneInfoList.size();i++)
				{
					PhoneEntryInfo item_i =(PhoneEntryInfo)this.mPhoneInfoList.get(i);

					if(flag)
						break;

					if(!flag)
						if(item_i.mInfoId.compareToIgnoreCase(info_id) == 0)
						return item_i;

					if(flag)
						break;
				}
			}
		} catch(Exception e){}
		return null;
	}
	
	public PhoneEntryInfo get(int idx)
	{
		// Only the upper bound is checked, so a negative index throws from ArrayList.get.
		if(this.mPhoneInfoList != null && idx < this.mPhoneInfoList.size())
			return (PhoneEntryInfo) this.mPhoneInfoList.get(idx);
		return null;
	}
	
	public void remove(PhoneEntryInfo phone_info)
	{
		boolean flag = Registry.sFlag;
		try
		{
			if(this.mPhoneInfoList == null || phone_info == null)
				return;
			
			for(int i=0; i<this.mPhoneInfoList.size();i++)
			{
				PhoneEntryInfo item_i =(PhoneEntryInfo)this.mPhoneInfoList.get(i);

				if(flag)
					break;

				if(!flag)
					if(item_i.mInfoId.compareToIgnoreCase(phone_info.mInfoId) == 0)
						this.mPhoneInfoList.remove(i);

				if(flag)
					break;
			}
		} catch(Exception ex){}
	}
	
	public java.util.ArrayList toArray()
	{
		return this.mPhoneInfoList;
	}

	public int size()
	{
		if(this.mPhoneInfoList == null && !Registry.sFlag)
			return 0;
		return this.mPhoneInfoList.size();
	}	
	
	public void clear()
	{
		try
		{
			if(this.mPhoneInfoList != null && !Registry.sFlag)
				this.mPhoneInfoList.clear();
			// Nulling the field means the next add or updatePhoneEntryInfo creates a new list.
			this.mPhoneInfoList = null;
		}catch(Exception e){}
	}
	
}
