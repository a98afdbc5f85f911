/*
 * Tracks whether the mouse is held down on the login page's name area, setting the flag on press
 * and clearing it on release.
 */
package arel;

import arel.ui.LoginPage;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SpinnerMouseListener extends MouseAdapter {
    final LoginPage owner;

    SpinnerMouseListener(LoginPage owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        LoginPage.setNameMousePressed(this.owner, true);
        // The user field is emptied on press only while it is enabled and no user ID has been
        // entered yet.
        if (LoginPage.getUserField(this.owner).isEnabled() && !LoginPage.isEnteredUserID(this.owner)) {
            LoginPage.getUserField(this.owner).setText("");
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        LoginPage.setNameMousePressed(this.owner, false);
    }
}
