/*
 * Component listener tied to one ManageBlockedUsers instance. Resize events call the static
 * ManageBlockedUsers.resize and show events call ManageBlockedUsers.updateView, each with the
 * stored owner. Move and hide events fall through to ComponentAdapter's empty methods.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class BlockedUsersComponentListener extends ComponentAdapter {
    final ManageBlockedUsers owner;
    BlockedUsersComponentListener(ManageBlockedUsers users) {
        this.owner = users;
    }
    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
     */
    @Override
    public void componentResized(ComponentEvent event) {
        // Runs on every size change of the component this listener is attached to.
        ManageBlockedUsers.resize(this.owner);
    }

    /* (non-Javadoc)
     * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
     */
    @Override
    public void componentShown(ComponentEvent event) {
        ManageBlockedUsers.updateView(this.owner);
    }
}
