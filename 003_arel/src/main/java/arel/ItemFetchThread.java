/*
 * Looks up one contact by id on a background thread and, if it carries a document, caches that
 * document and announces it.
 */
package arel;

class ItemFetchThread extends Thread
{
	final String id;
	final AccountSession settings;

	ItemFetchThread(AccountSession settings, String id)
	{
		this.settings = settings;
		this.id = id;
	}

	public void run()
	{
		try
		{
			if (AccountSession.getContactStore(this.settings) != null)
			{
				if (AccountSession.getContactStore(this.settings).contains(this.id))
				{
					// The document is stamped with the account's owner id before being cached
					// under slot 0, the contact id and the document key, and then an Event with
					// code 1 is fired; contacts without a document cause nothing, and any failure
					// is swallowed.
					Contact contact = AccountSession.getContactStore(this.settings).find(this.id);

					if (contact.getDocument() != null)
					{
						Document2 document = contact.getDocument();
						document.setOwner(AccountSession.getAccount(this.settings).getOwnerId());
						AccountSession.getDocumentCache(this.settings).put(0, contact.getId(), document.getKey(), document);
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
