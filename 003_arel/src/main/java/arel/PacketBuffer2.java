/*
 * Holds a type byte and data for a StreamConnection; a new instance starts with type -1 and no
 * data.
 */
package arel;

class PacketBuffer2
{

	public byte type;
	public byte data[];
	final StreamConnection owner;

	private PacketBuffer2(StreamConnection connection)
	{
		owner = connection;
		type = -1;
		data = null;
	}

	PacketBuffer2(StreamConnection connection, NullSentinel marker)
	{
		this(connection);
	}
}
