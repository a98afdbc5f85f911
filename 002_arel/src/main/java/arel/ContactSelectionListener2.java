package arel;

/**
 * Told when the user selects or unselects contacts or a group in a contact list
 * ({@link JContactViewList}, {@link ViewContacts}).
 */
public interface ContactSelectionListener2 {

	/** One contact was selected (null when the selection was dropped). */
	void contactSelected(Contact contact);

	/** Several contacts were selected. */
	void contactSelected(ContactsArray contacts);

	/** The single selected contact was unselected. */
	void contactUnselected();

	/** The multiple selection was dropped. */
	void contactUnselecteds();

	void groupSelected(String group);

	void groupUnselected();
}
