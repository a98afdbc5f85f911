package arel.registry;

import java.io.Serializable;

/**
 * The package (plan) a user had at his last sign-in, kept in the local store to see whether it
 * changed since.
 */
public class UserPkgInfo implements Serializable
{
	public int Id	= 0;
	public int Type	= 0;
	
	public UserPkgInfo(int id, int type)
	{
		Id = id;
		Type = type;
	}
}
