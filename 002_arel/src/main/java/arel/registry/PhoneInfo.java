/*
 * Holds two sets of allowed country codes as decimal strings, one for direct calls and one for
 * calls paid by credit. The add methods parse each id as an int and store its normalised string
 * form without duplicates. The isAvailable checks look strings up exactly as given, so callers
 * must pass the same normal form. update pushes both lists to the LocaleRegistry singleton.
 */
package arel.registry;

import arel.LocaleRegistry;

import java.util.ArrayList;

public class PhoneInfo
{
	private ArrayList mAvailablePhoneList = null;
	private ArrayList mAvailableByCreditPhoneList = null;
	private LocaleRegistry mCountriesList = null;
	private int mPhoneAlivePeriod = 0;

	public PhoneInfo(){}
	
	public void clear()
	{
		try
		{
			if(this.mAvailablePhoneList != null && !Registry.sFlag)
				this.mAvailablePhoneList.clear();
			// Nulling the field lets a later addAllowedCountry start a new list and makes
			// isAvailableCallTo return false until then.
			this.mAvailablePhoneList = null;
		}catch (Exception e){}
	}
	
	public void clearCreditPhoneList()
	{
		try
		{
			if(this.mAvailableByCreditPhoneList != null && !Registry.sFlag)
				this.mAvailableByCreditPhoneList.clear();
			// Like clear, but for the credit list; afterwards credit lookups fall back to the
			// direct-call list.
			this.mAvailableByCreditPhoneList = null;
		}catch (Exception e){}
	}
	
	public void update()
	{
		try
		{
			if(this.mAvailablePhoneList == null && (Registry.sFlag || this.mAvailableByCreditPhoneList == null)) 
				return;
			// While Registry.sFlag is false this is reached whenever at least one list exists, so
			// the other may be passed as null.
			LocaleRegistry.getInstance().updateSelection(this.mAvailablePhoneList, this.mAvailableByCreditPhoneList);
		}catch (Exception e){}

	}
	
	public void addAllowedCountryByCredit(String id)
	{
		boolean flag = Registry.sFlag;
		try
		{
			// Parsing normalises the id, for example "007" becomes 7 and is stored as "7"; a
			// non-numeric id throws NumberFormatException, which is swallowed, so nothing is
			// added.
			int country_id = Integer.parseInt(id);
			String country_id_str = ""+country_id;
			
			if(this.mAvailableByCreditPhoneList == null && !flag)
				this.mAvailableByCreditPhoneList = new ArrayList();
			
			if(!this.mAvailableByCreditPhoneList.contains(country_id_str) && !flag)
				this.mAvailableByCreditPhoneList.add(country_id_str);
				
		}
		catch (Exception e){}
	}

	public void addAllowedCountry(String id)
	{
		boolean flag = Registry.sFlag;
		try
		{
			int country_id = Integer.parseInt(id);
			String country_id_str = ""+country_id;

			if(this.mAvailablePhoneList == null && !flag)
				this.mAvailablePhoneList = new ArrayList();

			if(!this.mAvailablePhoneList.contains(country_id_str) && !flag)
				this.mAvailablePhoneList.add(country_id_str);

		}
		catch (Exception e){}
	}

	public boolean isAvailableCallTo(String country_code)
	{
		try
		{
			if(this.mAvailablePhoneList == null && !Registry.sFlag)
				return false;
			// The lookup is exact, so "07" will not match a stored "7".
			return this.mAvailablePhoneList.contains(country_code);
		}catch (Exception e){}
		return false;
	}

	public boolean isAvailableCallByCreditTo(String country_code)
	{
		boolean flag = Registry.sFlag;
		boolean flag2 = false;
		boolean credits_result = false;
		try
		{
			// The credit list is checked first, and a hit there returns true at once.
			if(this.mAvailableByCreditPhoneList != null || flag)
				credits_result = this.mAvailableByCreditPhoneList.contains(country_code);
			if(flag || credits_result)
				return credits_result;
			// Otherwise the answer falls back to the direct-call list, so a country allowed for
			// direct calls also counts as callable by credit.
			if(!flag)
				if(this.mAvailablePhoneList == null)
					return false;
			return this.mAvailablePhoneList.contains(country_code);

		} catch (Exception e){}
		return flag2;
	}
}
