/*
 * Orders message rows for a list by sender, date, subject, size, or a default flagged/audio/read
 * ranking. A single shared instance holds the direction, and the sort mode is a static field, so
 * toggleSort or setSort change how every later compare call behaves. Callers pick the mode first,
 * then sort with getInstance().
 */
package arel;

import java.util.Comparator;

public class ItemComparator
   implements
      Comparator, Marker9
{
   private ItemComparator()
   {
      instance = this;
   }

   /**
    * Lazily creates the one instance; no synchronization guards the creation.
    */
   public static ItemComparator getInstance()
   {
      if (instance == null)
      {
         instance = new ItemComparator();
      }
      return instance;
   }

   public static short getSortMode()
   {
      return sortMode;
   }

   public int compare(Object obj1,Object obj2)
   {
      try
      {
         MessageRow messageRow1 = null;
         MessageRow messageRow2 = null;
         // Swapping the operands reverses the whole ordering. Each case below compares the second
         // row against the first, so when descending is false rows come out Z before A, newest
         // first and largest first.
         if (descending)
         {
            messageRow1 = (MessageRow)obj2;
            messageRow2 = (MessageRow)obj1;
         }
         else
         {
            messageRow1 = (MessageRow)obj1;
            messageRow2 = (MessageRow)obj2;
         }
         switch (sortMode)
         {
            case 1 :
               return messageRow2.getSender().compareToIgnoreCase(messageRow1.getSender());
            case 3 :
               return messageRow2.getSubject().compareToIgnoreCase(messageRow1.getSubject());
            case 2 :
               return messageRow2.getDate().compareTo(messageRow1.getDate());
            case 4 :
               // Larger sizes sort first: sizes 500 and 200 return -1, so the 500 row comes before
               // the 200 row.
               long size1 = messageRow1.getSize();
               long size2 = messageRow2.getSize();
               if (size1 == size2)
               {
                  return 0;
               }
               else if (size1 < size2)
               {
                  return 1;
               }
               else if (size1 > size2)
               {
                  return -1;
               }
               return 0;
            case 0 :
               // Flagged rows come first. Among rows with the same flag state, non-audio rows
               // precede audio-only rows, and unread rows precede read ones.
               if ((messageRow1.flagged) && (messageRow2.flagged) || (!messageRow1.flagged) && (!messageRow2.flagged))
               {
                  // Non audio messages appear first
                  Object object1 = null;
                  Object object2 = null;
                  // Determine if something is an audio file or not
                  if (messageRow1.isAudioOnly() && messageRow2.isAudioOnly())
                  {
                     // Both row are audio files
                     if (messageRow1.isMessageRead() && messageRow2.isMessageRead())
                     {
                        return 0;
                     }
                     else if ((messageRow1.isMessageRead()))
                     {
                        return 1;
                     }
                     else
                     {
                        return -1;
                     }
                  }
                  else if ((messageRow1.isAudioOnly()))
                  {
                     return 1;
                  }
                  else if ((messageRow2.isAudioOnly()))
                  {
                     return -1;
                  }
                  // None are audio files
                  if (messageRow1.isMessageRead() && messageRow2.isMessageRead())
                  {
                     return 0;
                  }
                  else if ((messageRow1.isMessageRead()))
                  {
                     return 1;
                  }
                  else
                  {
                     return -1;
                  }
               }
               // Exactly one row is flagged here, and that row is placed first.
               if (messageRow1.flagged)
               {
                  return -1;
               }
               else
               {
                  return 1;
               }
         }
      }
      catch (Exception err)
      {
      }
      // Reached when the cast fails, a getter throws, or the sort mode matches no case, in which
      // case the rows count as equal.
      return 0;
   }

   /**
    * Choosing the current mode again flips the direction, while a new mode always starts
    * descending. For example, from mode 0, toggleSort(1) gives mode 1 descending, and a second
    * toggleSort(1) gives mode 1 ascending.
    */
   public void toggleSort(short newValue)
   {
      try
      {
         if (sortMode == newValue)
         {
            if (descending)
            {
               descending = false;
            }
            else
            {
               descending = true;
            }
         }
         else
         {
            descending = true;
         }
         sortMode = newValue;
      }
      catch (Exception err)
      {
         err.printStackTrace();
      }
   }

   public void setSort(short newValue,boolean isDescending)
   {
      try
      {
         sortMode = newValue;
         descending = isDescending;
      }
      catch (Exception err)
      {
         err.printStackTrace();
      }
   }

   public boolean getDescending()
   {
      return descending;
   }

   private static short sortMode = 0;
   private boolean descending = false;
   private static ItemComparator instance = null;
}
