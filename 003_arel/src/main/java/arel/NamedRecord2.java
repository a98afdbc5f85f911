package arel;

import java.io.OutputStream;

/**
 * Generic entry with a name and ID
 *
 */
public class NamedRecord2
{
	/**
	 * The no-argument constructor leaves name null and id 0. Subclasses set them through these
	 * protected fields.
	 */
	protected String name = null;
	protected int id = 0;
	public static int total;

	/**
	 * Construct the instance with
	 * an id and name
	 * @param newId
	 * @param newName
	 */
	public NamedRecord2(int newId, String newName)
	{
		this.id = newId;
		this.name = newName;
	}

	/**
	 * Construct the instance
	 */
	public NamedRecord2()
	{
	}

	public int getId()
	{
		return this.id;
	}

	public String getName()
	{
		return this.name;
	}

	public void clearName()
	{
		try
		{
			// The id is left unchanged.
			this.name = null;
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Write the instance's data to an output stream. Does nothing
	 * in this class.
	 *
	 * @param writer
	 */
	public void writeTo(OutputStream writer) throws Exception
	{
	}

	/**
	 * Push something to stderr
	 * @param s
	 */
	protected void log(String s)
	{
		// Written unformatted, with no prefix or timestamp.
		System.err.println(s);
	}
}
