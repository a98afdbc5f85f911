package arel;

/**
 * Marks the contact-list tables and their cell renderers and models ({@link ContactList},
 * {@link ContactListModel}, {@link MultiContactColumn}, ...).
 */
public interface ColumnRenderer {
}
