/*
 * Serializable pair of a user id and the number of calls counted for it. The count can be set, so
 * the owning collection can raise it in place.
 */
package arel.registry;

import java.io.Serializable;

public class FrequentlyCalled implements Serializable
{
	private String	mUserID			= null;
	private int		mNumCalls		= 0;
	
	public FrequentlyCalled(String userID, int numCalls)
	{
		mUserID = userID;
		mNumCalls = numCalls;
	}
	
	public void setNumCalls(int numCalls)
	{
		mNumCalls = numCalls;
	}
	
	public String getUserID()
	{
		return mUserID;
	}
	
	public int getNumCalls()
	{
		return mNumCalls;
	}

	
}
