package unnamed;

/** The capture source asked for can't be had (held by another program, gone). */
public class SourceException extends Exception
{
	public SourceException()
	{
		super();
	}

	public SourceException(String message)
	{
		super(message);
	}
}
