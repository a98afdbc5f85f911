/*
 * A single shared GregorianCalendar, created on the first call to shared(), that lists the day
 * numbers of a given month as the strings "1", "2" and so on.
 */
package arel;

import java.util.GregorianCalendar;
import java.util.Vector;

public class CalendarDays extends GregorianCalendar
  {
    private static CalendarDays shared =null;
    
    public static CalendarDays shared()
    {
      if(shared==null)
      {
        shared =new CalendarDays();
      }
      return shared;
    }
    
    private CalendarDays()
    {}
    
    // month is zero-based, as in Calendar
    public Vector listDays(int month,int year)
    {
      // When Config3.flag is non-zero, every month is given 30 days and the loop below stops after
      // its first entry, so the list holds only "1".
      int flag =Config3.flag;
      Vector days =new Vector();
      try
      {
        // Months 3, 5, 8 and 10 fall to the default case and keep 30, as does any month outside 0
        // to 11.
        int dayCount=30;
        switch(month)
        {
          case 0:
          case 2:
          case 4:
          case 6:
          case 7:
          case 9:
          case 11:
            dayCount=31;
            if(flag!=0)
            {
              dayCount=30;
            }
            break;
          case 1:
            // Uses the inherited GregorianCalendar leap-year rule for the given year.
            if(isLeapYear(year))
            {
              dayCount=29;
            }
            else
            {
              dayCount=28;
            }
            if(flag!=0)
            {
              dayCount=30;
            }
            break;
          default:
            break;
        }
        // With flag 0, month 0 yields "1" through "31", and month 1 in a leap year yields "1"
        // through "29".
        for(int i=1;i<=dayCount;i++)
        {
          days.add(""+i);
          if(flag!=0)
            {
              break;
            }
          if(flag!=0)
          {
            break;
          }
        }
      }
      catch(Exception e)
        {
          e.printStackTrace();
        }
      // If an exception occurs, the list is returned with whatever was added before it.
      return days;
    }
  }
