/*
 * Refreshes the ImportContacts panel by calling updateView each time the watched component is
 * shown; other component events do nothing.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ImportContactsShownListener extends ComponentAdapter {
    final ImportContacts panel;

    ImportContactsShownListener(ImportContacts importcontacts) {
        super();
        panel = importcontacts;
    }

    public void componentShown(ComponentEvent componentevent) {
        panel.updateView();
    }
}
