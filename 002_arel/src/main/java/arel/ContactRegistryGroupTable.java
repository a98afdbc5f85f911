package arel;

import java.util.ArrayList;
import java.util.Hashtable;

class ContactRegistryGroupTable extends Hashtable
{
	final ContactRegistry registry;

	ContactRegistryGroupTable(ContactRegistry registry)
	{
		super();
		this.registry = registry;
	}

	@Override
	public Object put(Object key, Object value)
	{
		Object o = super.put(key, value);
		try
        {
            GroupMessage message = new GroupMessage(values().iterator());
            ContactRegistry.getGroupHandler(registry).send(message);          
		}
        catch (Exception e) {}
		return o;
	}

    @Override
    public Object remove(Object key)
    {
        Object o = super.remove(key);
        try
        {
            Contact contact = ContactRegistry.getContacts(registry).
                    findContact((String)key);
            if (ContactRegistry.sIgnoreNull || contact != null)
            {
            	contact.setTag(sTag);

                ArrayList list = new ArrayList();
                list.add(contact);
                registry.notifyContacts(sTag, sTag, list);
            }
        }
        catch (Exception e) {}
        return o;            
    }

    private static final String sTag;

    static
    {
    	char[] chars = "".toCharArray();
		for (int i = 0, len = chars.length; i < len; ++i)
		{
			char c = chars[i];
			switch (i % 5)
			{
				case 4 : c ^= (char)0x6D; break;
				case 2 : c ^= (char)0x55; break;
				case 0 : c ^= (char)0x7E; break;
				case 1 : c ^= (char)0x65; break;
				case 3 : c ^= (char)0x25; break;
			}
			chars[i] = c;
		}
		sTag = new String(chars).intern();
    }
}
