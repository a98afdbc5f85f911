/*
 * Builds a packet buffer, constructed with the code 117, that holds the request id written once as
 * an int.
 */
package arel;

public class RetryTask extends PacketBuffer
{
	private int requestId;
	
	public RetryTask(int requestId)
	{
		super((short)117);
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
