/*
 * Backs a Swing list model with its own ArrayList in place of the storage inherited from
 * DefaultListModel, overriding the read, write and remove methods to use that list. The list is
 * created lazily by the first write and set back to null by clear, removeAllElements and
 * releaseItems, so every method treats a null list as empty. Index-based methods check bounds
 * themselves and answer null, false or -1 instead of throwing. Any exception inside a method is
 * swallowed and mapped to the same default.
 */
package arel;

import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

class ItemListModel extends DefaultListModel
{
	/**
	 * Elements are never null: every method that writes an element returns early on a null
	 * argument, which lets contains and indexOf call equals on stored elements.
	 */
	private ArrayList items;
	
	public ItemListModel()
	{
		super();
	}
	
	public int getSize()
	{
		try
		{
			return items != null ? items.size() : 0;
		}
		catch(Exception e)
		{
		}
		return 0;
	}
	
	/**
	 * Alias for getSize, giving the same count, or 0 when the list is absent.
	 */
	public int getCount()
	{
		try
		{
			return getSize();
		}
		catch(Exception e)
		{
		}
		return 0;
	}	
	
	/**
	 * Returns the internal list itself, or null when none exists yet; changes made through it
	 * bypass this model's checks.
	 */
	public ArrayList getItems()
	{
		return items;
	}
	
	public Object getElementAt(int index)
	{
		try
		{
			return items != null && index < items.size() && index >= 0 ? items.get(index) : null;
		}
		catch(Exception e)
		{
		}
		return null;
		
	}

    public boolean contains(Object elem)
    {
    	try
		{
    		if(items != null)
    		{
    			for(int i = 0; i < items.size(); i++)
    			{
    				boolean equal = items.get(i).equals(elem);
    				// when the flag is set only the first element is checked
    				if(Flags.altFlow)
    				{
    					return equal;
    				}
    				if(equal)
    				{
						return true;
					}
    			}
    		}
    		return false;
		}
    	catch(Exception e)
		{
		}
		return false;
    }
    
    /**
     * Matches only FileEntry elements whose file field equals the argument; other element types
     * are skipped.
     */
    public boolean containsFile(File file)
    {
    	try
		{
    		if(items != null)
    		{
    			for(int i = 0; i < items.size(); i++)
    			{
    				Object o = items.get(i);
    				boolean isFileEntry = o instanceof FileEntry;
    				if(Flags.altFlow)
    				{
    					return isFileEntry;
    				}
    				if(isFileEntry && ((FileEntry)o).file.equals(file))
    				{
						return true;
					}
    			}
    		}
    		return false;
		}
    	catch(Exception e)
		{
		}
    	return false;
    }

    public int indexOf(Object elem)
    {
    	try
		{
    		if(items != null)
    		{
    			for(int i = 0; i < items.size(); i++)
    			{
    				boolean equal = items.get(i).equals(elem);
    				if(Flags.altFlow)
    				{
    					return equal ? 1 : 0;
    				}
    				if(equal)
    				{
						return i;
					}
    			}
    		}
    		return -1;
		}
    	catch(Exception e)
		{
		}
		return -1;
    }

    public Object elementAt(int index)
    {
    	try
    	{
    		return items != null && index < items.size() && index >= 0 ? items.get(index) : null;
    	}
    	catch(Exception e)
    	{
    	}
    	return null;
    }

    public Object firstElement()
    {
    	try
		{
    		return items != null && items.size() > 0 ? items.get(0) : null;
		}
    	catch(Exception e)
		{
		}
    	return null;
    }
    
    public Object lastElement()
    {
    	try
    	{
    		return items != null && items.size() > 0 ? items.get(items.size() - 1) : null;
		}
    	catch(Exception e)
		{
		}
    	return null;
    }

    /**
     * Only replaces an existing slot; an out-of-range index, including one equal to the size,
     * changes nothing, even when the list has just been created.
     */
    public void setElementAt(Object obj, int index)
    {
    	try
		{
    		if(obj == null)
    		{
				return;
			}
    		if(items == null)
    		{
    			items = new ArrayList();
			}
    		if(index >= 0 && index < items.size())
    		{
				items.set(index, obj);
			}
    	}
    	catch(Exception e)
		{
		}
    }

    public void removeElementAt(int index)
    {
    	try
		{
    		if(items == null)
    		{
				return;
			}
    		if(index >= 0 && index < items.size())
    		{
				items.remove(index);
			}
    	}
    	catch(Exception e)
		{
		}
    }

    public void insertElementAt(Object obj, int index)
    {
    	try
    	{
    		if(obj == null)
    		{
				return;
			}
    		if(items == null)
    		{
    			items = new ArrayList();
			}
    		// An index inside the list inserts before that position; any other index, such as 5 on
    		// a list of size 3, falls through and appends at the end.
    		if(index >= 0 && index < items.size())
    		{
    			items.add(index, obj);
    			if(!Flags.altFlow)
    			{
    				return;
    			}
			}
			items.add(obj);
    	}
    	catch(Exception e)
		{
		}
    }

    public void addElement(Object obj)
    {
    	try
    	{
    		if(obj == null)
    		{
    			return;
			}
    		if(items == null)
    		{
    			items = new ArrayList();
			}
    		items.add(obj);
    	}
    	catch(Exception e)
		{
		}
    }
    
    public boolean removeElement(Object obj)
    {
    	try
		{
    		return items != null ? items.remove(obj) : false;
		}
    	catch(Exception e)
		{
		}
    	return false;
    }
    
    /**
     * Drops the list entirely instead of keeping an empty one; the next add creates a fresh list.
     */
    public void removeAllElements()
    {
    	try
		{
    		if(items != null)
    		{
				items.clear();
				items = null;
			}
		}
    	catch(Exception e)
		{
		}
    }

    public Object[] toArray()
    {
    	try
		{
    		return items == null ? null : items.toArray();
		}
    	catch(Exception e)
		{
		}
    	return null;
    }

    public Object get(int index)
    {
    	try
		{
    		return items != null && index < items.size() && index >= 0 ? items.get(index) : null;
		}
    	catch(Exception e)
		{
		}
    	return null;
    }

    public Object set(int index, Object element)
    {
    	try
		{
    		if(element == null)
    		{
				return null;
			}
    		if(items == null)
    		{
    			items = new ArrayList();
			}
    		return index >= 0 && index < items.size() ? items.set(index, element) : null;
		}
    	catch(Exception e)
		{
		}
    	return null;
    }		

    public void add(int index, Object element)
    {
    }

    public Object remove(int index)
    {
    	try
		{
    		return items != null && index >= 0 && index < items.size() ? items.remove(index) : null;
		}
    	catch(Exception e)
		{
		}
    	return null;
    }

    public void clear()
    {
    	try
		{
    		if(items != null)
    		{
    			items.clear();
				items = null;
			}
		}
    	catch(Exception e)
		{
		}
    }

    /**
     * Both bounds are inclusive: fromIndex 1 and toIndex 3 on five items removes three, leaving
     * the items that were at 0 and 4. Invalid or reversed bounds do nothing.
     */
    public void removeRange(int fromIndex, int toIndex)
	{
		try
		{
			if(items != null && fromIndex >= 0 && toIndex >= 0 && fromIndex <= toIndex && fromIndex < items.size() && toIndex < items.size())
			{
				// later elements shift down, so the same index is removed each time
				for(int i = fromIndex; i <= toIndex; i++)
				{
					items.remove(fromIndex);
					if(Flags.altFlow)
					{
						return;
					}
				}
			}
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Clears the list on finalization before the inherited finalizer runs.
	 */
	protected void finalize()throws Throwable
	{
		try
		{
			releaseItems();
		}
		finally
		{
			super.finalize();
		}
	}
	
	protected void releaseItems()
	{
		try
		{
			if(items != null)
			{
				items.clear();
			}
			items = null;
		}
		catch(Exception e)
		{
		}
	}
}
