/*
 * Passes each listener callback to the matching static ButtonController method, together with the
 * controller given at construction. This covers added and removed messages, removed items, added
 * contacts and events, property changes and refreshes. It keeps no state beyond that controller
 * reference.
 */
package arel;

class SeeUListenerAdapter extends ListenerAdapter
{
	SeeUListenerAdapter(ButtonController controller)
	{
		owner = controller;
	}

	final ButtonController owner;

	@Override
	public void onMessageAdded(MailMessage message)
	{
		ButtonController.addMessage(this.owner, message);
	}

	@Override
	public void onMessageRemoved(MailMessage message)
	{
		ButtonController.removeMessage(this.owner, message);
	}

	@Override
	public void onItemRemoved(String item)
	{
		ButtonController.removeItem(this.owner, item);
	}

	@Override
	public void onContactAdded(Contact contact)
	{
		ButtonController.addContact(this.owner, contact);
	}

	@Override
	public void onEventAdded(Event event)
	{
		ButtonController.addEvent(this.owner, event);
	}

	@Override
	public void onPropertyChanged(String key, String value)
	{
		ButtonController.addProperty(this.owner, key, value);
	}

	@Override
	public void onRefresh()
	{
		ButtonController.refresh(this.owner);
	}
}
