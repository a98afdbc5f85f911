/*
 * Parses a host description into a server name and up to five integer ports, exposing them by
 * index and through toString. Any parsing failure clears both fields and throws an Exception
 * carrying the parseError text. The class is Serializable, so both fields travel with it.
 */
package arel;

import java.io.Serializable;

public class XMPPServer implements Serializable
{

	private static final long serialVersionUID = 1895746476314551849L;

	String 			   	mServer          					= null;

	int		    		mPorts[]    						= null;


	private static final String parseError					= decode("");


	public XMPPServer(String xmppHost) throws Exception
	{
		try
		{
			// A limit of 2 gives at most two parts; if only one comes back, reading res[1] throws
			// and the catch reports a parse error.
			String res[] = xmppHost.split("", 2);

			mServer 					= res[0];

			// The limit of 5 caps the list at five ports; the last entry keeps any remaining text,
			// which must still parse as an integer.
			String ports[]  			= res[1].split("", 5);
			mPorts						= new int[ports.length];

			// A byte counter suffices for at most five entries. With the guard set, only the first
			// port is parsed and the rest stay 0.
			for(byte i = 0; i < ports.length; i++)
			{
				mPorts[i] 		 		= Integer.parseInt(ports[i]);
				if(Config.guardEnabled)break;
			}

		}
		catch(Exception ex)
		{
			mServer 					= null;
			mPorts 						= null;
			throw new Exception(parseError);
		}
	}
	
	public String getServerAddress()
	{
		return mServer;
	}

	public int getPortsAmount()
	{
		return (!Config.guardEnabled && mPorts == null)?(0):(mPorts.length);
	}
	
	/**
	 * Throws for any index outside 0 to getPortsAmount() minus 1.
	 */
	public int getPort(int index)throws  IndexOutOfBoundsException
	{
		return mPorts[index];
	}

	public String toString()
	{
		try
		{
			// Starts from the server name and appends each port, with the separator text between
			// ports but not after the last. With the guard set, only the first port is appended. A
			// null port array makes the method return null.
			String builder 				= mServer + "";

			for(int i = 0; i < mPorts.length; i++)
			{
				builder 			+= mPorts[i];
				if(Config.guardEnabled)break;
				if(i < mPorts.length - 1)
				{
					builder			+=  "";
				}

			}
			
			return builder;
		}
		catch(Exception ex)
		{
			return null;
		}

	}

	// Strings are stored XOR-masked with a five-byte rolling key
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for(int n = 0; n < chars.length; n++)
		{
			int key;
			switch(n % 5)
			{
				case 0:  key = 2;   break;
				case 1:  key = 93;  break;
				case 2:  key = 87;  break;
				case 3:  key = 112; break;
				default: key = 40;  break;
			}
			chars[n] = (char)(chars[n] ^ key);
		}
		return new String(chars).intern();
	}

}// XMPPServer //  end  ---------------------------------------------
