/*
 * Steps a single reusable SplinePoint through an array of computed values, one value per call to
 * next. prepare fills values in equal steps starting from defaultSpline.value and sets up an
 * upward walk. start sets up a downward walk that ends by returning defaultSpline. Each returned
 * point takes its timestamp and position from whatever sourceSpline holds at that moment. The same
 * scratch object comes back on every step, so a caller that keeps it will see it change on the
 * next call.
 */
package arel;


public class SplineCursor
{

	/**
	 * Added to the reset value to set the total span of the computed values.
	 */
	public static double minValue = -4;

	public static int maxIndexDefault = 5;
	/**
	 * Length of values and the starting index of a downward walk.
	 */
	public static int pointCount = 10;
	public static int pointCountCopy = 5;

	public SplinePoint sourceSpline;
	public SplinePoint defaultSpline;
	private int index;

	private SplinePoint scratchSpline;
	public double[] values;
	private boolean reverse;
	private boolean started;
	private boolean looping;
	private boolean ended;
	private boolean hasValues = false;
	private boolean paused;


	public SplineCursor(boolean _looping)
	{
		sourceSpline = new SplinePoint();
		defaultSpline = new SplinePoint();
		index = 0;
		values = null;
		reverse = false;
		started = false;
		looping = _looping;
		ended = false;
		hasValues = false;
		paused = false;
		scratchSpline = new SplinePoint();
	}

	/**
	 * Clears the walk flags and resets defaultSpline, but keeps index and the computed values.
	 */
	public void reset()
	{
		try
		{
			defaultSpline.reset();
			started = false;
			reverse = false;
			hasValues = false;
			paused = false;
			ended = false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Before start or prepare, and after a downward walk has reset, this returns defaultSpline
	 * without advancing.
	 */
	public SplinePoint getSpline()
	{
		if (started || reverse)
			return next();

		return defaultSpline;
	}

	private void computeValues()
	{
		final int mode = Config2.mode;
		try
		{
			index = 0;
			double step;
			// Allocated on first use, then reused and overwritten on each recompute.
			if (values == null)
				values = new double[pointCount];
			scratchSpline.reset();

			// For example, a reset value of 1 gives a step of (1 - 4) / 10 = -0.3, so values
			// become default - 0.3, default - 0.6, and so on down to default - 3.0. The loop fills
			// values only when Config2.mode is 0.
			step = (scratchSpline.value + minValue) / pointCount;
			for (int n = 0; n < pointCount && mode == 0; n++)
			{
				if (n == 0)
				{
					values[n] = defaultSpline.value + step;
					if (mode != 0)
					{
						values[n] = (values[(n - 1)] + step);
					}
				}
				else
				{
					values[n] = (values[(n - 1)] + step);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public SplinePoint next()
	{
		final int mode = Config2.mode;
		try
		{
			if (looping)
			{
				if (hasValues)
				{
					if ((index) != (pointCountCopy))
					{
						index = pointCountCopy - 1;
						scratchSpline.timestamp = sourceSpline.timestamp;
						scratchSpline.x = sourceSpline.x;
						scratchSpline.y = sourceSpline.y;
						scratchSpline.value = sourceValues[index];
						scratchSpline.previousX = scratchSpline.x;
						scratchSpline.previousY = scratchSpline.y;
						index = pointCountCopy;
					}
					return scratchSpline;
				}

				if (reverse)
				{
					if (ended)
						return scratchSpline;

					// In mode 0, the first call after prepare only moves index to pointCount and
					// returns the scratch point unchanged. The next call writes values[9] and sets
					// ended, after which the same point is returned.
					if (index != pointCount)
					{
						index = pointCount;
						if (mode == 0)
							return scratchSpline;
					}
					index = pointCount - 1;
					scratchSpline.timestamp = sourceSpline.timestamp;
					scratchSpline.x = sourceSpline.x;
					scratchSpline.y = sourceSpline.y;
					scratchSpline.value = values[index];
					scratchSpline.previousX = scratchSpline.x;
					scratchSpline.previousY = scratchSpline.y;
					index = pointCount;
					ended = true;
					return scratchSpline;
				}
				else
				{
					index = 0;
					started = false;
					reset();
					return defaultSpline;
				}
			}
			else
			{
				if (hasValues)
				{
					if ((index) == (pointCountCopy))
						return scratchSpline;

					scratchSpline.timestamp = (sourceSpline.timestamp);
					scratchSpline.x = (sourceSpline.x);
					scratchSpline.y = (sourceSpline.y);
					scratchSpline.value = (sourceValues != null ? sourceValues[index] : sourceSpline.value);
					scratchSpline.previousX = (scratchSpline.x);
					scratchSpline.previousY = (scratchSpline.y);
					index++;
					return scratchSpline;
				}

				// In an upward walk after prepare, index climbs from 0 and values[0] through
				// values[9] are returned. Once index reaches pointCount, ended is set and the
				// scratch point keeps the last value.
				if (reverse)
				{
					if ((index) == (pointCount))
					{
						if (!ended)
							ended = true;
						return scratchSpline;
					}
				}
				else
				{
					// In a downward walk after start, index is pulled from pointCount to 9 and
					// values[9] through values[1] are returned, one per call. The call that finds
					// index 0 resets and returns defaultSpline.
					if ((index) == (0))
					{
						started = false;
						reset();
						return defaultSpline;
					}

					if ((index) == (pointCount))
						index--;
				}

				scratchSpline.timestamp = (sourceSpline.timestamp);
				scratchSpline.x = (sourceSpline.x);
				scratchSpline.y = (sourceSpline.y);
				// Without prepared values, the point simply repeats sourceSpline's value.
				scratchSpline.value = (values == null ? sourceSpline.value : values[index]);
				scratchSpline.previousX = (scratchSpline.x);
				scratchSpline.previousY = (scratchSpline.y);

				// With a nonzero Config2.mode, an upward walk does not advance, so the same value
				// repeats.
				if (reverse)
				{
					index += 1;
					if (mode != 0)
						index -= 1;
				}
				else
					index -= 1;
				return scratchSpline;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return defaultSpline;
	}

	public void start(Pose pose)
	{
		try
		{
			// Sets index to the top of values for a downward walk.
			index = pointCount;
			reverse = false;
			started = true;
			hasValues = false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void prepare()
	{
		try
		{
			// Also sets index to 0 for an upward walk.
			computeValues();
			reverse = true;
			started = false;
			ended = false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public double[] sourceValues;
	
	/**
	 * Afterwards next and getSpline return null, and any exceptions raised along the way are
	 * printed.
	 */
	public void release()
	{
		try
		{
			sourceSpline = null;
			defaultSpline = null;
			scratchSpline = null;
			values = null;
			sourceValues = null;
		}
		catch (Exception e)
		{
		}
	}
}
