package arel;

import java.util.Comparator;

public class ResultSetComparator implements Comparator
{
  private static short sortColumn = 0;
  private boolean descending = false;

  private static ResultSetComparator instance = null;

  public static ResultSetComparator getInstance()
  {
    if(instance==null)
    {
      instance = new ResultSetComparator();
    }
    return instance;
  }

  private ResultSetComparator()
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

  public void setSortMode(short value)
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
      ResultSet p1 = null,p2 = null;
      if(descending)
      {
        p1 = (ResultSet)o1;
        p2 = (ResultSet)o2;
      }
      else
      {
        p1 = (ResultSet)o2;
        p2 = (ResultSet)o1;
      }
      switch(sortColumn)
      {
        case 1:
          return p1.displayName.compareToIgnoreCase(p2.displayName);
        case 2:
          return p1.country.compareToIgnoreCase(p2.country);
        case 3:
          return p1.language.compareToIgnoreCase(p2.language);
        default:
          return p1.loginName.compareToIgnoreCase(p2.loginName);
      }
    }
    catch(Exception e)
    {
    }
    return 0;
  }
}
