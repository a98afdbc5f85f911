/*
 * Hands every action event to SearchContactContent.refresh for its owning panel; the event's
 * details are not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
    final SearchContactContent owner;

    RefreshAction(SearchContactContent inputPanel) {
        super();
        owner = inputPanel;
    }

    public void actionPerformed(ActionEvent event) {
        SearchContactContent.refresh(owner);
    }
}
