/*
 * Holds a named, prioritised group of Card items together with an owner and an optional handler.
 * Cards are added one at a time and found by the id in their info. resetItems puts every card's
 * status value back to -1. The busy, ready and locked flags are only read here.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class EntryGroup
{
	
	//{{{ Instance variables
	private String name = null;
	/**
	 * Created in the constructor; the null checks in the other methods guard against an unset
	 * list.
	 */
	private ArrayList items = null;
	private ItemHandler handler = null;
	private boolean busy = false;
	private boolean ready = false;
	private boolean locked = false;
	private ItemOwner owner = null;
	/**
	 * The -1 default is always replaced by the constructor argument.
	 */
	private short priority = -1;
	//}}}
	
	//{{{ Constructor
	public EntryGroup(String name, ItemOwner owner, short priority)
	{
		this.name = name;
		items = new ArrayList();
		this.owner = owner;
		this.priority = priority;
	} //}}}
	
	//{{{ getName() method
	public String getName()
	{
		return name;
	} //}}}
	
	//{{{ getItemCount() method
	public int getItemCount()
	{
		return items == null ? 0 : items.size();
	} //}}}
	
	//{{{ getPriority() method
	public short getPriority()
	{
		return priority;
	} //}}}
	
	//{{{ addItem(Card key) method
	public void addItem(Card key)
	{
		if(items == null) items = new ArrayList();
		items.add(key);
	} //}}}
	
	//{{{ getHandler() method
	public ItemHandler getHandler()
	{
		return handler;
	} //}}}
	
	//{{{ setHandler(ItemHandler bl_handler) method
	public void setHandler(ItemHandler bl_handler)
	{
		handler = bl_handler;
	} //}}}
	
	//{{{ findItem(String id) method
	public Card findItem(String id)
	{
		// An empty or unset list gives null without iterating.
		if(items == null || items.isEmpty()) return null;
		for(Iterator iter = items.iterator(); iter.hasNext();)
		{
			Card item = (Card)iter.next();
			// Returns the first card whose id equals the argument; a null argument never matches.
			if(item.getInfo().getId().equals(id)) return item;
			// Stops searching when Card.loopFlag is nonzero, so later cards are not checked.
			if(Card.loopFlag != 0) break;
		}
		return null;
	} //}}}
	
	//{{{ isBusy() method
	public boolean isBusy()
	{
		return busy;
	} //}}}
	
	//{{{ resetItems() method
	public void resetItems()
	{
		if(items == null || items.isEmpty()) return;
		for(int i = 0; i < items.size(); i++)
		{
			Card item = (Card)items.get(i);
			// Cards without a status object are skipped.
			if(item.getStatus() != null) item.getStatus().setValue(-1);
			if(Card.loopFlag != 0) break;
		}
	} //}}}
	
	//{{{ isReady() method
	public boolean isReady()
	{
		return ready;
	} //}}}
	
	//{{{ hasItems() method
	public boolean hasItems()
	{
		return getItemCount() > 0;
	} //}}}
	
	//{{{ isLocked() method
	public boolean isLocked()
	{
		return locked;
	} //}}}

}
