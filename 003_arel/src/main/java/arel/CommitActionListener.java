package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Commits the owner's entry when the action fires.
 */
class CommitActionListener implements ActionListener {
    final TextEntryPanel owner;

    CommitActionListener(TextEntryPanel owner) { this.owner = owner; }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Commits on every action; the event's source and command are not checked.
        owner.commit();
    }
}
