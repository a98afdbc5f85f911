/*
 * Orders objects by their toString values. When ActionHandler.bypassChecks is false, a null on
 * either side makes the pair compare as equal, and any exception also yields 0.
 */
package arel;

import java.util.Comparator;

public class StringObjectComparator implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		boolean flag = ActionHandler.bypassChecks;
		try
		{
			Object o = o1;
			if (!flag)
			{
				if (o == null)
				{
					return 0;
				}
				o = o2;
			}
			if (!flag)
			{
				if (o == null)
				{
					return 0;
				}
				o = o1;
			}
			return o.toString().compareTo(o2.toString());
		}
		catch (Exception exception)
		{
		}
		return 0;
	}
}
