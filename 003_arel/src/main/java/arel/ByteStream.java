/*
 * Reads one byte at construction; flag records whether that first read succeeded.
 */
package arel;

public class ByteStream extends PacketBuffer
{
	private byte cachedByte;

	public ByteStream(final byte[] streamData)
	{
		super(streamData);
		initialize();
	}

	protected void initialize()
	{
		try
		{
			flag = true;
			cachedByte = readByte();
		}
		catch (Exception e)
		{
			flag = false;
		}
	}
}
