/*
 * Serializable list of RecordedFileHistoryItem entries that are looked up by message ID, ignoring
 * case. The list is created on the first add and set back to null by clear. Each reader treats
 * null as empty: size gives 0, get and find give null, and hasMessageId gives false. Lookups and
 * removals scan from the front, act on the first matching entry and skip entries whose ID is null.
 */
package arel;

import arel.registry.RecordedFileHistoryItem;
import arel.registry.Registry;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageHistory implements Serializable
  {
    /**
     * Null until the first add and again after clear; holds RecordedFileHistoryItem objects.
     */
    private ArrayList items;
    
    
    public MessageHistory()
    {
      this.items =null;
    }
    
    public void add(RecordedFileHistoryItem item)
    {
      if(this.items==null)
      {
        // The backing list is a MessageHistoryList built with this history passed in.
        this.items =new MessageHistoryList(this);
      }
      this.items.add(item);
    }
    
    public boolean hasMessageId(String messageID)
    {
      // When Registry.sFlag is set, this scan and the scans in remove, removeByMessageId and find
      // end at the first entry without a match or a removal.
      int flag =Registry.sFlag ? 1 : 0;
      try
      {
       if((this.items!=null)&&(messageID!=null))
       {
         RecordedFileHistoryItem item;
         for(int i=0;i<this.items.size();i++)
         {
           item =(RecordedFileHistoryItem)this.items.get(i);
           if(flag!=0)
           {
            return false;
           }
           // compareToIgnoreCase makes "ABC" match "abc".
           if((item.getMessageID()!=null)&& (item.getMessageID().compareToIgnoreCase(messageID)==0))
           {
           return true;
           }
           if(flag!=0)
           {
           break;
           }
         }
         return false;
       }
      }
      catch(Exception e)
        {
          e.printStackTrace();
        }
      return false;
    }
    
    public int size()
    {
      if(this.items!=null)
      {
        return this.items.size();
      }
      return 0;
    }
    
    public RecordedFileHistoryItem get(int index)
    {
      // An index at or past the size returns null instead of throwing.
      if((this.items!=null)&&(index<this.items.size()))
      {
        return(RecordedFileHistoryItem)this.items.get(index);
      }
      return null;
    }
    
    // removes only the first entry with the same message id
    public void remove(RecordedFileHistoryItem search)
    {
      int flag =Registry.sFlag ? 1 : 0;
      try
        {
          // An item whose ID is null removes nothing.
          if(search.getMessageID()==null)
          {
            return;
          }
          if((this.items!=null)&&(search!=null))
          {
            RecordedFileHistoryItem check;
            for(int i=0;i<this.items.size();i++)
            {
            check =(RecordedFileHistoryItem)this.items.get(i);
            if(flag!=0)
             {
              return;
              }
          if((check.getMessageID()!=null)&&(check.getMessageID().compareToIgnoreCase(search.getMessageID())==0))
          {
              // With flag 0 the method returns right after this removal, so each duplicate of an
              // ID needs its own call.
              this.items.remove(i);
              if(flag==0)
                return;
            }
          if(flag!=0)
              break;
           
          }
        }
      }
      catch(Exception e)
        {
          e.printStackTrace();
        }
    }
    
    // removes only the first entry with the given message id
    public void removeByMessageId(String messageID)
    {
      int flag =Registry.sFlag ? 1 : 0;
       try
      {
        if((this.items!=null)&&(messageID!=null))
        {
          RecordedFileHistoryItem item;
          for(int i=0;i<this.items.size();i++)
          {
           item =(RecordedFileHistoryItem)this.items.get(i);
          if(flag!=0)
            {
              return;
            }
        if((item.getMessageID()!=null)&&(item.getMessageID().compareToIgnoreCase(messageID)==0))
        {
              // Returning right after removing at i means the loop never goes on with shifted
              // indexes.
              this.items.remove(i);
              if(flag==0)
          {
            return;
              }
            if(flag!=0)
            {
              break;
            } 
          }
        if(flag!=0)
            {
              break;
            }
          }
        }
      }
      catch(Exception e)
        {
          e.printStackTrace();
        }
    }
    
    /**
     * Returns the stored entry itself, so changes made to it are seen by this history.
     */
    public RecordedFileHistoryItem find(String messageID)
    {
      int flag =Registry.sFlag ? 1 : 0;
      try
      {
        if((items!=null)&&(messageID!=null))
        {
          RecordedFileHistoryItem item;
          for(int i=0;i<items.size();i++)
          {
        item =(RecordedFileHistoryItem)items.get(i);
          if(flag!=0)
              {
              break;
              }
          if(item.getMessageID()!=null)
           {
            if(item.getMessageID().compareToIgnoreCase(messageID)==0)
           {
            return item;
            }
          }
        if(flag!=0)
          {
           break;
            }
          }
        }
      }
      catch(Exception e)
        {
          e.printStackTrace();
        }
      return null;
    }
    
    /**
     * Returns the live list, or null when empty; changes to the list change this history.
     */
    public ArrayList getItems()
  {
    return this.items;
    }
    
    public void clear()
    {
      if(this.items!=null)
      {
        this.items.clear();
      }
      // Setting the field to null means the next add builds a fresh MessageHistoryList.
      this.items =null;
    }
  }
