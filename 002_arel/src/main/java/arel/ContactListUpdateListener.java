package arel;

/**
 * Listener a {@link ViewContacts} hands to its {@link JabberContactsList}; the list keeps it until
 * it is removed.
 */
public interface ContactListUpdateListener {
}
