/*
 * Holds a ManagePBook, and its shown callback is empty, so showing the component does nothing
 * here.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ManagePBookShownAdapter extends ComponentAdapter {

    final ManagePBook book;

    ManagePBookShownAdapter(ManagePBook book) {
        super();
        this.book = book;
    }

    @Override
    public void componentShown(ComponentEvent evt) {
    }
}
