package arel;

import java.util.Comparator;

public class SongSorter implements Comparator
{
  private static short sortColumn = 0;
  private boolean descending = false;

  private static SongSorter instance = null;

  public static SongSorter getInstance()
  {
    if(instance==null)
    {
      instance = new SongSorter();
    }
    return instance;
  }

  private SongSorter()
  {
    instance = this;
  }

  public static short getSortColumn()
  {
    return sortColumn;
  }

  public boolean isDescending()
  {
    return descending;
  }

  public void setSortColumn(short value)
  {
    boolean brk = Config.debugMode;
    try
    {
      if(sortColumn==value)
      {
        // same column again: flip the sort direction
        if(descending)
        {
          descending = false;
          if(!brk)
          {
            return;
          }
        }
        descending = true;
        if(!brk)
        {
          return;
        }
      }
      descending = true;
      sortColumn = value;
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public void setDescending(boolean value)
  {
    descending = value;
  }

  public int compare(Object o1,Object o2)
  {
    try
    {
      LocalizedText p1 = null,p2 = null;
      if(descending)
      {
        p1 = (LocalizedText)o1;
        p2 = (LocalizedText)o2;
      }
      else
      {
        p1 = (LocalizedText)o2;
        p2 = (LocalizedText)o1;
      }
      switch(sortColumn)
      {
        case 1:
          return p1.text1.compareToIgnoreCase(p2.text1);
        case 2:
          return p1.text2.compareToIgnoreCase(p2.text2);
        case 3:
          return p1.text3.compareToIgnoreCase(p2.text3);
        case 4:
          return p1.text4.compareToIgnoreCase(p2.text4);
        default:
          return p1.defaultText.compareToIgnoreCase(p2.defaultText);
      }
    }
    catch(Exception e)
    {
    }
    return 0;
  }
}
