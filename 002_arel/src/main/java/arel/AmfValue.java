package arel;

/** A value of an FLV script tag (AMF0): its type marker (0 number, 2 string, 3 object, 8 array, 10 strict array). */
public class AmfValue
{
	/** Read by the value kinds' constructors; clear in a normal run. */
	public static int count = 0;

	protected byte value = 0;

	public byte getType()
	{
		return value;
	}
}
