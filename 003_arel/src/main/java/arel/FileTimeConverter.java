/*
 * A static initializer replaces the EPOCH_OFFSET default with the millisecond gap between 1601 and
 * 1970, measured by a calendar in the default time zone. toTicks adds that offset and multiplies
 * by 10000, and fromTicks divides and subtracts. All instances and static methods share one static
 * GregorianCalendar, whose time zone the constructor sets before it records the current ticks and
 * a start Date.
 */
package arel;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

// Converts between Java milliseconds and ticks of 100 ns counted from 1601
public class FileTimeConverter
{
	private Date startDate = null;
	private long timeTicks = 0;
	/**
	 * Milliseconds from 1601 to 1970. computeEpochOffset overwrites this value when the class
	 * loads.
	 */
	public static long EPOCH_OFFSET = 11644473600000L;
	private static Calendar calendar = new GregorianCalendar();
	
	private static final String lookupKey = "".intern();

	public FileTimeConverter()
	{
		try
		{
			int offs = applyTimeZone(calendar);
			timeTicks = toTicks(System.currentTimeMillis()) - offs;
			calendar.setTimeInMillis(timeTicks);
			startDate = calendar.getTime();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private static int applyTimeZone(Calendar calendar)
	{
		try
		{
			TimeZone defaultTimezone = TimeZone.getDefault();
			// A system property named by lookupKey, when it is set, overrides the default time
			// zone.
			String zoneDescription = System.getProperty(lookupKey);
			if (zoneDescription != null)
				defaultTimezone = TimeZone.getTimeZone(zoneDescription);
			calendar.setTimeZone(defaultTimezone);

			// Returns the zone's raw offset in milliseconds, which ignores daylight saving, or 0
			// if anything throws.
			return defaultTimezone.getRawOffset();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return 0;
	}

	public long getTicks()
	{
		return timeTicks;
	}
	
	private static void computeEpochOffset()
	{
		try
		{
			Calendar localCalendar = new GregorianCalendar();
			localCalendar.setTimeZone(TimeZone.getDefault());
			localCalendar.set(1601, Calendar.FEBRUARY, 1, 0, 0, 0);
			long jan1601 = localCalendar.getTimeInMillis();
			localCalendar.set(1970, Calendar.FEBRUARY, 1, 0, 0, 0);
			long jan1970 = localCalendar.getTimeInMillis();
			EPOCH_OFFSET = jan1970 - jan1601;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	static {computeEpochOffset();}

	public static Date fromTicks(long ticks)
	{
		try
		{
			// A tick is 100 ns, so dividing by 10000 gives whole milliseconds and drops the rest.
			// For example, toTicks(0) is EPOCH_OFFSET × 10000, and fromTicks of that value returns
			// the 1970 epoch.
			long ms = ticks / 10000;
			ms = ms - EPOCH_OFFSET;
			
			calendar.setTimeInMillis(ms);
			return calendar.getTime();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// If the calendar throws, the current time is returned instead.
		return new Date();
	}

	public static Date fromMillis(long timestamp)
	{
		try
		{
			calendar.setTimeInMillis(timestamp);
			return calendar.getTime();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return new Date();
	}
	
	public static long toTicks(long milliseconds)
	{
		try {return (milliseconds + EPOCH_OFFSET) * 10000L;}
		catch(Exception e) {e.printStackTrace();}
		return 0;
	}
}
