/*
 * Packet of type 122 whose payload is an int, a short and an int, written in that order by
 * buildPayload during construction. flag is set before writing and cleared if any write throws.
 */
package arel;

public class ValueRecord extends PacketBuffer
{

	private int leadingValue;
	private int shortValue;
	private int trailingValue;
	public ValueRecord(int leadingValue, short shortValue, int trailingValue)
	{
		super((short)122);
		this.leadingValue = leadingValue;
		this.shortValue = shortValue;
		this.trailingValue = trailingValue;
		buildPayload();
	}

	protected void buildPayload()
	{
		try
		{
			flag = true;
			writeInt(leadingValue);
			writeShort((short)shortValue);
			writeInt(trailingValue);
		}
		catch(Exception exception)
		{
			flag = false;
		}
	}
}
