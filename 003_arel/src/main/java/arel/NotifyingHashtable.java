/*
 * A Hashtable whose put and remove also push each change to stores reached through an
 * AccountSession. After a put, all current values go to the session's message store. After a
 * remove, the contact matching the removed key is relabelled and reported to the session as
 * changed. Failures in these follow-up steps are swallowed, so the table update itself always
 * takes effect.
 */
package arel;

import java.util.ArrayList;
import java.util.Hashtable;

class NotifyingHashtable extends Hashtable
{
private static final String	lookupKey;

static
	{
	// decode the key in place
	char[] chars = "".toCharArray();
	int index = 0;
	do {
		int key;
		switch( index % 5 )
			{
			case 0:
				key = 75;
				break;
			case 1:
				key = 115;
				break;
			case 2:
				key = 113;
				break;
			case 3:
				key = 113;
				break;
			default:
				key = 65;
				break;
			}
		chars[index] ^= key;
		index++;
	} while( index < chars.length );
	lookupKey = new String( chars ).intern();
	}

final AccountSession registry;

/**
 * @param r
 */
NotifyingHashtable( AccountSession r )
	{
	super();
	registry = r;
	}

/*
 * (non-Javadoc)
 * 
 * @see java.util.Hashtable#put(java.lang.Object, java.lang.Object)
 */
public Object put( Object key, Object value )
	{
	Object result = super.put( key, value );

	try
		{
		// Builds from all values, not just the new one, so the store receives the whole current
		// set.
		TextAccumulator messageList = new TextAccumulator( values().iterator() );
		AccountSession.getMessageStore(registry).update( messageList );
		} catch( Exception e )
		{}
	return result;
	}

/*
 * (non-Javadoc)
 * 
 * @see java.util.Hashtable#remove(java.lang.Object)
 */
public Object remove( Object key )
	{
	Object v = super.remove( key );

	try
		{
		// Casts the key to String, so a non-String key makes this step fail without notice.
		Contact phoneItem = AccountSession.getContactStore(registry).findContact( (String)key );
		if( phoneItem != null )
			{
			phoneItem.setLabel( lookupKey );

			ArrayList alist = new ArrayList( );
			alist.add( phoneItem );
			// Sends a single-element list containing only the relabelled contact.
			registry.notifyContactsChanged( lookupKey, lookupKey, alist );
			}

	} catch( Exception e )
		{}

	return v;
	}

}
