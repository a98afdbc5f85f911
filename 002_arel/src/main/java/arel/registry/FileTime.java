package arel.registry;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class FileTime 
{
	
	private Date mCurrentDate = null;
	private long mCurrentTimeMillis = 0;
	
	public static long EPOCH_DIFF = 11644473600000L;
    private static Calendar mCalendar = new GregorianCalendar();
	
	private static final String timeZoneProperty = "".intern();
	
	// Static Constructor
	static
	{
	    calculateEpochDiff();
	}

	
	public FileTime ()
	{
		try{
			
			int timezoneOffset = getUserTimeZoneOffset(mCalendar);
			
			mCurrentTimeMillis = systimeToFiletime(System.currentTimeMillis());
			
			mCurrentTimeMillis -= timezoneOffset;
			
			mCalendar.setTimeInMillis(mCurrentTimeMillis);
			mCurrentDate = mCalendar.getTime();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static int getUserTimeZoneOffset(Calendar calendar)
	{
		int timeZoneOffset = 0;
		
		try{
			// By default use the default time zone
			TimeZone tz = TimeZone.getDefault();
			
			// Retrieve user time zone from system property
			String userTimezone = System.getProperty(timeZoneProperty);
			
			if(userTimezone != null)
			{
				tz = TimeZone.getTimeZone(userTimezone);
			}
			calendar.setTimeZone(tz);
			
			// store time zone offset
			timeZoneOffset = tz.getRawOffset();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return timeZoneOffset;
	}
	
	public long getTimeMillis()
	{
		return mCurrentTimeMillis;
	}

	private static void calculateEpochDiff() {
        try {
            
            // Calculate the EPOCH difference used to convert from System time stamp to File time stamp 
            // (number of msecs between 1601 and 1970, corresponding to time 0 on Java)
            Calendar tmpCalendar1601 = new GregorianCalendar();
            tmpCalendar1601.setTimeZone(TimeZone.getDefault());
            tmpCalendar1601.set(1601, Calendar.FEBRUARY, 1, 0, 0, 0);
            
            long time1601 = tmpCalendar1601.getTimeInMillis();
            tmpCalendar1601.set(1970, Calendar.FEBRUARY, 1, 0, 0, 0);
            // Assign the difference form 1601 to 1970
            EPOCH_DIFF = tmpCalendar1601.getTimeInMillis() - time1601;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
	
	public static Date filetimeToDate(long longTime)
	{
		try{
			// Converts from Win32 file time format (100 nanosec ticks, 
			// January 1, 1601 A.D.) to Java format (1 msec ticks, January 1, 1970 A.D.). 
			long millisecondTime = longTime/10000L - EPOCH_DIFF;
			
			mCalendar.setTimeInMillis(millisecondTime);
			return mCalendar.getTime();
		}
		catch (Exception e) {
			e.printStackTrace();
			return new Date();
		}
	}	
	
	public static Date systimeToDate(long longTime) 
	{
		try{
			mCalendar.setTimeInMillis(longTime);
			return mCalendar.getTime();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return new Date();
	}

    public static long systimeToFiletime(long longTime) {
        long fileTime = 0;
        try {
            // Converts from Java format (1 msec ticks, January 1, 1970 A.D.)  to Win32 file time format (100 nanosec ticks, January 1, 1601 A.D.);
            fileTime = (longTime + EPOCH_DIFF) * 10000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileTime;
    }
	
}
