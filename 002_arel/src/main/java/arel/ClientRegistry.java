/*
 * Holds the process-wide ClientRegistry object, some static server state, and the registry whose
 * phone book it counts. The constructor publishes each new object through getInstance.
 * refreshPhoneBook and reloadPhoneBook both run updateEntryCount and print any exception instead
 * of passing it on. The count of non-empty PhoneEntryInfo entries goes to UsageTracker.setCount
 * with the constant 89. setRegistry has to run first or, with Config.flag unset, nothing is
 * reported.
 */
package arel;

import arel.registry.Registry;

import arel.registry.PhoneEntryInfo;

import java.net.ServerSocket;
import java.util.ArrayList;

public class ClientRegistry
{

	private Registry registry = null;
	private static VodEventServer callHandler = null;
	private static ClientRegistry instance = null;
	private static ServerSocket serverSocket = null;
	private static boolean listening = false;

	
	public ClientRegistry()
	{
		try {
			// Each construction overwrites the shared instance, so getInstance returns the most
			// recently built object, or null before any is built.
			instance = this;
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
       
	public static ClientRegistry getInstance()
	{
		return instance;
	}
	
	
	public static void startServer()
	{
		new ServerStartThread().start();
	}

	void setRegistry(Registry registry)
	{
		this.registry = registry;
	}
	
	public void refreshPhoneBook()
	{
		try
		{
			this.updateEntryCount();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void reloadPhoneBook() 
	{
		try
		{
			this.updateEntryCount();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	// Reports the number of non-empty phone book entries
	private void updateEntryCount()
	{
		boolean flag = Config.flag;
		if(!flag && registry == null)
			return;

		@SuppressWarnings("unchecked")
		ArrayList<PhoneEntryInfo> phoneBook = registry.getPhoneBook();
		
		if(phoneBook != null)
		{
			int entries = 0;
			// With Config.flag set the loop is skipped and 0 is reported. Items that are not
			// PhoneEntryInfo are ignored, so a list of three entries with one empty reports 2.
			if(!flag)
			{
				for(int i=0;i<phoneBook.size();i++)
				{
					Object o = phoneBook.get(i);
					if(o instanceof PhoneEntryInfo)
					{
						PhoneEntryInfo entry = (PhoneEntryInfo)o;
						if(!entry.isEmpty()) entries++;
					}
				}
			}
			UsageTracker.setCount(89, entries);
		}
	}

	/**
	 * These setters return the value they assign, so a caller can store and use it in one
	 * expression.
	 */
	static ServerSocket setServerSocket(ServerSocket serversocket)
    {
        return serverSocket = serversocket;
    }

    static boolean setListening(boolean flag)
    {
        return listening  = flag;
    }
    
    static ServerSocket getServerSocket()
    {
        return serverSocket;
    }

    static VodEventServer setCallHandler(VodEventServer server)
    {
        return callHandler = server;
    }

}
