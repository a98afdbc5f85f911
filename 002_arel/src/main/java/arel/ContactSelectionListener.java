/*
 * Receives a list of strings and passes it unchanged to the selection method of the contact
 * registry singleton.
 */
package arel;

import java.util.ArrayList;

class ContactSelectionListener implements StringListCallback
{
    final AppLifecycleListener app;
    
    ContactSelectionListener(final AppLifecycleListener app) {
        this.app = app;
    }
    
    @Override
    public void onItemsReceived(final ArrayList<String> list) {
        ContactRegistry.getInstance().selectContacts(list);
    }
}
