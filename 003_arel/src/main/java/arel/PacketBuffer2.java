package arel;

class PacketBuffer2
{

	public byte type;
	public byte data[];
	final ChannelBuffer owner;

	private PacketBuffer2(ChannelBuffer channelbuffer)
	{
		owner = channelbuffer;
		type = -1;
		data = null;
	}

	PacketBuffer2(ChannelBuffer channelbuffer, AccessMarker marker)
	{
		this(channelbuffer);
	}
}
