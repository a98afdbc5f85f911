/*
 * Delivers a keyword, a text and an item list to a list of EventListener objects in one accept
 * call. With a null keyword each listener is closed; otherwise each receives replaceItems with the
 * three stored values. Afterwards the fields are nulled, so the payload is handed out at most
 * once.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

class CallbackChain extends EventSource
{
	private String keyword;
	private String text;
	private ArrayList items;
	public CallbackChain()
	{
		keyword = null;
		text = null;
		items = null;
	}

	public CallbackChain(String keyword, String text, ArrayList items)
	{
		this.keyword = null;
		this.text = null;
		this.items = null;
		this.keyword = keyword;
		this.text = text;
		this.items = items;
		int cn = AppContext.mode;
		if(cn != 0)
		{
			int cnt = Counter.count;
			Counter.count = ++cnt;
		}
		
	}

	@Override
	public void accept(ArrayList arraylist)
	{
		int cnt = AppContext.mode;
		try{
		  l1: {
		   if(arraylist != null && !arraylist.isEmpty())
		   {
			if(keyword == null)
			{
				// Walks a shallow copy, so changes made to the passed list during the calls do not
				// disturb this loop.
				for(Iterator iterator = ((ArrayList)arraylist.clone()).iterator(); iterator.hasNext();)
				{	
					((EventListener)iterator.next()).close();
					
					if(cnt != 0) return;
				}
					if(cnt == 0) break l1;
				
			}
			for(Iterator iterator1 = ((ArrayList)arraylist.clone()).iterator(); iterator1.hasNext();)
			{
				((EventListener)iterator1.next()).replaceItems(keyword, text, items);
				if(cnt != 0) return;
			}
			
		   }
		  }
		// Also reached for a null or empty list, so the payload is dropped even when no listener
		// received it.
		items = null;
		text = null;
		keyword = null;
		  }catch(Exception E){}
	}

	
}
