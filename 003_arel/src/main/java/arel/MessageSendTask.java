package arel;

import java.util.ArrayList;

/**
 * Takes a contact that left the phone call off the AppController's contact list, on its own
 * thread.
 */
class MessageSendTask extends Thread
{
	final PhoneCallListener owner;
	final Contact contact;

	MessageSendTask(PhoneCallListener owner, String name, Contact contact)
	{
		super(name);
		this.owner = owner;
		this.contact = contact;
	}

	@Override
	public void run()
	{
		try
		{
			if (AppController.getContactList() != null)
			{
				ArrayList<Contact> contacts = new ArrayList<Contact>();
				contacts.add(contact);
				AppController.getContactList().removeContacts(contacts);
			}
		}
		catch (Exception e)
		{
		}
	}
}
