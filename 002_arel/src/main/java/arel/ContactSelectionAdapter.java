/*
 * Gives empty bodies to all six contact and group selection callbacks, so that a subclass
 * overrides only the events it needs.
 */
package arel;

public class ContactSelectionAdapter implements ContactSelectionListener2 {
    @Override
    public void contactSelected(Contact contactItem) {
    }

    @Override // arel.ContactSelectionListener2
    public void contactSelected(ContactsArray contacts) {
    }

    @Override // arel.ContactSelectionListener2
    public void contactUnselecteds() {
    }

    @Override
    public void contactUnselected() {
    }

    @Override // arel.ContactSelectionListener2
    public void groupSelected(String group) {
    }

    @Override // arel.ContactSelectionListener2
    public void groupUnselected() {
    }
}
