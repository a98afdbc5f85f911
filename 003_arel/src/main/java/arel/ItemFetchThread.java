package arel;

class ItemFetchThread extends Thread
{
	final String id;
	final Settings settings;

	ItemFetchThread(Settings settings, String id)
	{
		this.settings = settings;
		this.id = id;
	}

	public void run()
	{
		try
		{
			if (Settings.getContactStore(this.settings) != null)
			{
				if (Settings.getContactStore(this.settings).contains(this.id))
				{
					Contact contact = Settings.getContactStore(this.settings).find(this.id);

					if (contact.getDocument() != null)
					{
						Document2 document = contact.getDocument();
						document.setOwner(Settings.getAccount(this.settings).getOwnerId());
						Settings.getDocumentCache(this.settings).put(0, contact.getId(), document.getKey(), document);
						this.settings.fireEvent(new Event(contact, (byte)1));
					}
				}
			}
		}
		catch (Exception e)
		{
			;
		}
	}
}
