/*
 * Keeps the invite-friends window in step with its component: each resize refits the window's
 * content, and showing the component runs the window's on-shown handling.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class InviteFriendsResizeListener extends ComponentAdapter
{
    final InviteFriendsWindow window;
    
    InviteFriendsResizeListener(final InviteFriendsWindow window) {
        super();
        this.window = window;
    }
    
    @Override
    public void componentResized(final ComponentEvent componentEvent) {
        InviteFriendsWindow.resizeContent(this.window);
    }
    
    @Override
    public void componentShown(final ComponentEvent componentEvent) {
        InviteFriendsWindow.onShown(this.window);
    }
}
