package arel;

/**
 * A fixed-capacity circular byte buffer with singleton access and basic utilities.
 * <p>
 * Maintains a {@code byte[]} of capacity {@code MAXSAMPLES} and tracks the current
 * write/read pointers. Provides helpers to clear the buffer, mark written regions,
 * count zero entries within the current window, compute occupied size, and derive a
 * coarse usage percentage.
 */
public class CircularByteBuffer
{
	protected byte[] data;
	protected int readPos; // Position where this class should start reading
	protected int writePos; // Position where the class writes to the buffer

	private static CircularByteBuffer instance=null;
	
	private static final int MAXSAMPLES = 5000;
	
	private CircularByteBuffer()
	{
		this.data = new byte[MAXSAMPLES];
		this.readPos = -1;
		this.writePos = 0;
	}
	
	public static CircularByteBuffer getInstance()
	{
		if (instance == null) instance = new CircularByteBuffer();
		return instance;
	}
	
	/**
	 * Clears the array
	 */
	public void reset()
	{
		try
		{
			this.data = null; // This should make the GC do the cleanup for the old array
			this.readPos = -1;
			this.data = new byte[MAXSAMPLES];
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Marks the sample at the given position as written and updates the write position.
	 */
	public void markWritten(int pos)
	{
		try
		{
			if (pos >= MAXSAMPLES)
			{
				this.readPos = -1;
				return;
			}
			
			if (this.readPos == -1)
			{
				this.writePos = pos;
				this.readPos = pos;
			}
			
			this.data[pos] = 0x01;
			
			if (this.writePos >= pos)
			{
				if (this.writePos - pos > 2500)
				{
					this.writePos = pos;
				}
			}
			else
			{
				this.writePos = pos;
			}
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Returns the number of zero samples starting with sample at readPos and ending
	 * with sample at writePos, then resets the buffer.
	 */
	public int countZeros()
	{
		int r=0;
		
		try
		{
			if (this.readPos < 0)
				return 0;
			
			int towalk = size();
		
			int startindex = this.readPos;
			
			// How many empty samples exist
			for (int i=0; i < towalk; i++)
			{
				if (this.data[startindex] == 0x00)
				{
					r++;
				}
				
				startindex = (startindex + 1) % MAXSAMPLES;
			}
			
			reset();
		}
		catch (Exception e)
		{
		}
		
		return r;
	}
	
	/**
	 * Returns the number of samples between the read and write positions
	 */
	public int size()
	{
		return this.readPos == -1 ? 0 : (((this.writePos < this.readPos ? MAXSAMPLES : 1) + this.writePos - this.readPos) % MAXSAMPLES);
	}
	
	/**
	 * Returns the percentage of zero samples in the current window
	 */
	public byte usagePercent()
	{
		int r=0;
		
		try
		{
			int n = size();
			int ns = countZeros();
			r = n == 0 ? 0 : (int)(((double)ns / (double)n) * (double)100);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return (byte)r;
	}
}
