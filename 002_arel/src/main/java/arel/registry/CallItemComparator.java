/*
 * Orders FrequentlyCalled entries by call count, highest first, and hands out one comparator
 * instance that is created on first request and then reused.
 */
package arel.registry;

import java.util.Comparator;

class CallItemComparator implements Comparator 
{
	private static CallItemComparator resultComparator = null;
	
	public static CallItemComparator getResultComparator()
	{
		if (resultComparator==null)
			resultComparator = new CallItemComparator();
		
		return resultComparator;
	}
	
	/**
	 * Returns 1 when o2 has more calls, so o2 sorts first. For example, counts 3 and 5 give 1,
	 * which puts 5 ahead of 3. A failed cast or any other exception ends in 0, so that pair is
	 * treated as equal.
	 */
	public int compare(Object o1, Object o2) 
	{
		try{
			arel.registry.FrequentlyCalled a1 = (arel.registry.FrequentlyCalled)o1;
			arel.registry.FrequentlyCalled a2 = (arel.registry.FrequentlyCalled)o2;
	    	
			if (a2.getNumCalls()==a1.getNumCalls())
			{
				return 0;
			}
			else 
			if (a2.getNumCalls()>a1.getNumCalls())
			{
				return 1;
			}
			if (a2.getNumCalls()<a1.getNumCalls())
			{
				return -1;
			}
		}
		catch(Exception ex)
		{
			
		}
		
		return 0;
	}
	
}
