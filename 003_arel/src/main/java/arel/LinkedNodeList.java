/*
 * Keeps a doubly linked chain of TimeSpan nodes appended in non-decreasing start order. Each node
 * is stamped with the list's current offset, and lookups walk backward from the tail.
 */
package arel;

public class LinkedNodeList
{
	private TimeSpan head;
	private TimeSpan tail;
	private long lastStart;
	private long lastEnd;
	private long offset;

	public LinkedNodeList()
	{
		this.head = null;
		this.tail = null;
		// lastStart starts at -1, so any non-negative start is accepted first; offset -1 means no
		// offset has been set.
		this.lastStart = -1;
		this.lastEnd = 0;
		this.offset = -1;
	}

	public boolean append(long start, long frames)
	{
		try
		{
			// Rejects only a start earlier than the last accepted one; an equal start is appended
			// as a new node.
			if (this.lastStart > start)
			{
				return false;
			}

			long millis = FileRecordStream.framesToMillis(frames);

			create:
			{
				if (this.head == null && this.tail == null)
				{
					// The first append creates head and tail as two separate nodes with the same
					// values, so one append already yields two linked nodes.
					this.head = new TimeSpan(start, millis, frames);
					this.tail = new TimeSpan(start, millis, frames);
					this.head.next = this.tail;
					this.tail.previous = this.head;
					this.head.setOffset(this.offset);
					this.tail.setOffset(this.offset);

					if (!FileRecordStream.skipLoop)
					{
						break create;
					}
				}

				TimeSpan previousTail = this.tail;
				this.tail = new TimeSpan(start, millis, frames);
				this.tail.previous = previousTail;
				previousTail.next = this.tail;
				this.tail.setOffset(this.offset);
			}

			// lastEnd records the frame count of the latest append.
			this.lastEnd = frames;
			this.lastStart = start;
		}
		catch (Exception e)
		{
			;
		}

		return true;
	}

	public TimeSpan getTail()
	{
		return this.tail;
	}

	public boolean hasOffset()
	{
		return this.offset > -1;
	}

	/**
	 * Affects only nodes appended afterwards; updateOffset also restamps the current tail.
	 */
	public void setOffset(long offset)
	{
		this.offset = offset;
	}

	public void updateOffset(long offset)
	{
		if (this.tail != null)
		{
			TimeSpan last = this.tail;
			this.offset = offset;
			last.setOffset(offset);
		}
	}

	/**
	 * Needs at least one append first, since tail is null until then.
	 */
	public boolean isCoveredUpTo(long time)
	{
		return this.tail.getEnd() >= time;
	}

	public long getEnd()
	{
		return this.tail.getEnd();
	}

	public TimeSpan findNode(long time)
	{
		boolean skip = FileRecordStream.skipLoop;

		try
		{
			// Walks back from the tail to the first node ending at or before the time
			for (TimeSpan node = this.tail; node != null && !skip; node = node.previous)
			{
				if (node.getEnd() <= time)
				{
					return node;
				}
			}

			return null;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
