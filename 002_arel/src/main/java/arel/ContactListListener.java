package arel;

/**
 * Tells the receivers of the send-files window that their list changed.
 */
class ContactListListener implements ListChangeListener
{
	final ListReceivers receivers;

	ContactListListener(ListReceivers receivers)
	{
		this.receivers = receivers;
	}

	public void listChanged(int count)
	{
		receivers.onReceiversChanged(count);
	}
}
