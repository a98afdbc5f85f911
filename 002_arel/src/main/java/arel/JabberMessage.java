/*
 * Base message carrying a numeric id, read by toId, and an XML payload; subclasses pass both to
 * the two-argument constructor.
 */
package arel;

import java.io.OutputStream;
import java.io.Serializable;

public class JabberMessage implements Serializable
{
    protected String mMessageXml = null;
    protected int mMessageId = 0;

    public static int sGlobalFlag = 0;
    public static int controlFlag = 0;
    public static int flowState = 0;
    
	public int toId() { return mMessageId; }
	public String getMessageXml() { return mMessageXml; }

	protected void log(String message) {}
	
    public JabberMessage(int messageId, String messageXml)
    {
        mMessageId = messageId;
        mMessageXml = messageXml;
    }

    /**
     * Only the XML payload is dropped; the id stays readable through toId.
     */
    public void clear()
    {
        try
        {
            mMessageXml = null;
        }
        catch (Exception e) {}
    }

    public JabberMessage() {}

    public void write(OutputStream outputStream) throws Exception
	{
	}
}
