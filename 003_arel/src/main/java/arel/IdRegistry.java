/*
 * Keeps one shared registry of numeric id strings plus a version number. Ids are added through
 * addId, written out through a lazily created Constants2 store by save, and dropped by clear.
 */
package arel;

import java.util.ArrayList;

public class IdRegistry
{
	private static IdRegistry instance = null;
	private ArrayList ids = null;
	private Constants2 store = null;
	private int version = 0;

	public static IdRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new IdRegistry();
		}

		return instance;
	}

	private IdRegistry()
	{
	}

	public void setVersion(int version)
	{
		this.version = version;
	}

	public int getVersion()
	{
		return this.version;
	}

	/**
	 * Drops the list entirely, so a save before the next addId writes nothing.
	 */
	public void clear()
	{
		try
		{
			if (this.ids != null)
			{
				this.ids.clear();
			}

			this.ids = null;
		}
		catch (Exception e)
		{
			;
		}
	}

	/**
	 * The store is created on the first save that has ids to write and then reused.
	 */
	public void save()
	{
		try
		{
			if (this.ids != null)
			{
				if (this.store == null)
				{
					this.store = new Constants2();
				}

				this.store.write(this.ids);
			}
		}
		catch (Exception e)
		{
			;
		}
	}

	public void addId(String value)
	{
		try
		{
			// Only numeric ids are kept, in normalized form
			int parsed = Integer.parseInt(value);
			// Parsing then rebuilding the string normalizes the id, so "007" and "7" become one
			// entry "7"; a non-numeric value throws and is silently not added.
			String id = parsed + "";

			if (this.ids == null)
			{
				this.ids = new ArrayList();
			}

			if (!this.ids.contains(id))
			{
				this.ids.add(id);
			}
		}
		catch (Exception e)
		{
			;
		}
	}
}
