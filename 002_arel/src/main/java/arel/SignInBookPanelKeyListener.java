/*
 * Routes key-typed and key-pressed events from a sign-in book panel to SignInBookPanel.myKeyTyped
 * and myKeyPressed, passing the panel and the whole KeyEvent; key releases use KeyAdapter's empty
 * default.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SignInBookPanelKeyListener extends KeyAdapter {
    final SignInBookPanel panel;

    SignInBookPanelKeyListener(SignInBookPanel signInBookPanel) {
        this.panel = signInBookPanel;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public void keyTyped(KeyEvent e) {
        SignInBookPanel.myKeyTyped(this.panel, e);
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public void keyPressed(KeyEvent e) {
        SignInBookPanel.myKeyPressed(this.panel, e);
    }
}
