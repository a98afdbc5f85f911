/*
 * A list of PendingEntry elements whose contains and remove match a String argument against each
 * entry's value field, ignoring letter case, instead of using equals.
 */
package arel;

import java.util.ArrayList;

class CaseInsensitiveList extends ArrayList
{
	//{{{ Instance variables
	final PlayerRegistry owner;
	//}}}

	//{{{ Constructor
	CaseInsensitiveList(PlayerRegistry owner)
	{
		super();
		this.owner = owner;
	} //}}}
	
	//{{{ contains(Object o_v) method
	@Override
	public boolean contains(Object o_v)
	{
		PendingEntry be;
		for(int i=0;i<size();i++)
		{
			be = (PendingEntry)get(i);
			// Each element must be a PendingEntry and the argument a String, or the casts throw
			// ClassCastException.
			if(be.value.equalsIgnoreCase((String)o_v))
			{
				return true;
			}
			// The scan stops early when AppController.loopFlag is nonzero.
			if(AppController.loopFlag != 0) break;
		}
		return false;
	} //}}}
	
	//{{{ remove(Object o_v) method
	@Override
	public boolean remove(Object o_v)
	{
		for(int i=0;i<size();i++)
		{
			PendingEntry be;
			be = (PendingEntry)get(i);
			boolean pv_match = be.value.equalsIgnoreCase((String)o_v);
			// When loopFlag is nonzero, the first entry's match result is returned and nothing is
			// removed.
			if(AppController.loopFlag != 0) return pv_match;
			if(pv_match)
			{
				super.remove(be);
				return true;
			}
		}
		return false;
	} //}}}
}
