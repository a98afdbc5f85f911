/*
 * Refreshes an EditPassword's view each time its component becomes visible, by calling
 * accessUpdateView on the stored instance.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class EditPasswordShownAdapter extends ComponentAdapter {

    final EditPassword password;

    EditPasswordShownAdapter(EditPassword password) {
        super();
        this.password = password;
    }

    @Override
    public void componentShown(ComponentEvent evt) {

        EditPassword.accessUpdateView(password);
    }
}
