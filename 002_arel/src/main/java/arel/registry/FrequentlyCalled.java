package arel.registry;

import java.io.Serializable;

public class FrequentlyCalled implements Serializable
{
	private String	mUserID			= null;
	private int		mNumCalls		= 0;
	
	public String getUserID()
	{
		return mUserID;
	}
	
	public int getNumCalls()
	{
		return mNumCalls;
	}

	
}
