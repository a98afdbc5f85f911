package arel;

import java.util.ArrayList;

class ContactSelectionListener implements LoadCallback
{
    final AppLifecycleListener app;
    
    ContactSelectionListener(final AppLifecycleListener app) {
        this.app = app;
    }
    
    @Override
    public void onItemsReceived(final ArrayList<String> list) {
        ContactManager.getInstance().selectContacts(list);
    }
}
