package arel;

import java.util.ArrayList;

/**
 * 
 * Calls reset() on every listener of a copy of the given list.
 */
class ItemNotifier extends EventSource
{

    public ItemNotifier() {}

    @Override
    public void accept(ArrayList listeners)
    {
        int ca = AppContext.mode;
		try
		{
	       	if (listeners != null && !listeners.isEmpty())
	       	{
	       		ArrayList copy = (ArrayList) listeners.clone();
                for (int r = 0; r < copy.size(); r++)
                {
	       			EventListener listener = (EventListener) copy.get(r);
				    listener.reset();


	       			if (ca != 0)
	       			{
	       				return;
	       			} // end if
	       		} // end for
			} //end if
		}
		catch (Exception e)
		{
        }
    }
} //end class
