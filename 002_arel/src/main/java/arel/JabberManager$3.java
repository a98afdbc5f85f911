package arel;

import java.util.ArrayList;
import java.util.Hashtable;

class JabberManager$3 extends Hashtable
{
	final ContactRegistry this$0;

	JabberManager$3(ContactRegistry registry)
	{
		super();
		this$0 = registry;
	}

	@Override
	public Object put(Object key, Object value)
	{
		Object o = super.put(key, value);
		try
        {
            GroupMessage message = new GroupMessage(values().iterator());
            ContactRegistry.getGroupHandler(this$0).send(message);          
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
            Contact contact = ContactRegistry.getContacts(this$0).
                    findContact((String)key);
            if (ContactRegistry.sIgnoreNull || contact != null)
            {
            	contact.setTag(sTag);

                ArrayList list = new ArrayList();
                list.add(contact);
                this$0.notifyContacts(sTag, sTag, list);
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
