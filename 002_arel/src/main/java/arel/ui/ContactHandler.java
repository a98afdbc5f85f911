/*
 * Registers a contact with the main frame's contact registry, creating that registry on first use
 * and storing it back on the frame so later calls share it.
 */
package arel.ui;

import arel.ContactAdder;
import arel.ContactRegistry;

import java.util.ArrayList;

class ContactHandler implements ContactAdder {

    final SeeUMainFrame frame;

    ContactHandler(SeeUMainFrame frame0) {
        super();

        this.frame = frame0;
    }

    @Override
    public void addContact(String address) {
        try {
            ContactRegistry registry = frame.mContactRegistry;
            // A null registry means none has been created yet.
            if (registry == null) {
                ContactRegistry registry1 = ContactRegistry.createRegistry();
                frame.mContactRegistry = registry1;
            }

            ContactRegistry registry0 = frame.mContactRegistry;

            // The address registered is read from the frame's field.
            String address0 = frame.mContactAddress;
            registry0.register(address0);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public boolean addContact(ArrayList arraylist) {
        return true;
    }
}
