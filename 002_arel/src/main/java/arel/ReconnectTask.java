/*
 * Builds a packet buffer, constructed with the code 124, that holds the request id written once as
 * an int.
 */
package arel;

public class ReconnectTask extends PacketBuffer
{
	private int requestId;
	
	public ReconnectTask(int requestId)
	{
		super((short)124);
		this.requestId = requestId;
		writeRequestId();
	}
	
	protected void writeRequestId()
	{
		try
		{
			// Setting valid first means only a failed write leaves it false.
			this.valid = true;
			this.writeInt(requestId);
		}
		catch(Exception e)
		{
			valid = false;
		}
	}
}
