/*
 * Moves keyboard focus among a NavigationPanel's left, middle and right buttons, and submits a
 * choice when Enter is typed. keyPressed reads arrow and Tab codes and hands focus to a
 * neighbouring button. keyTyped sets the panel's choice field from whichever button has focus,
 * then calls submitChoice. Both read the static NavigationPanel.mode, which decides whether
 * handling stops after the first matching button. Any exception is silently swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ArrowKeyNavigator extends KeyAdapter {

    final NavigationPanel owner;

    ArrowKeyNavigator(NavigationPanel panel) {
        super();
        owner = panel;
    }

    public void keyTyped(KeyEvent keyevent) {
        int mode = NavigationPanel.mode;
        try {
            // Only Enter is handled here. Each focused button maps to its own choice value before
            // submitChoice reads it: middle to 3, left to 4, right to 2.
            if (keyevent.getKeyChar() == '\n') {
                handled: {
                    if (owner.middleButton.hasFocus()) {
                        owner.choice = 3;
                        owner.submitChoice();
                        // With mode 0 only the first focused button is submitted; otherwise the
                        // later checks still run for the same keystroke.
                        if (0 == mode) {
                            break handled;
                        }
                    }
                    if (owner.leftButton.hasFocus()) {
                        owner.choice = 4;
                        owner.submitChoice();
                        if (0 == mode) {
                            break handled;
                        }
                    }
                    if (owner.rightButton.hasFocus()) {
                        owner.choice = 2;
                        owner.submitChoice();
                    }
                }
                // Consuming the Enter stops the component's own handling and later listeners from
                // acting on it.
                keyevent.consume();
            }
        } catch (Exception exception) {
        }
    }

    public void keyPressed(KeyEvent keyevent) {
        int mode = NavigationPanel.mode;
        try {
            // 37 and 39 are AWT's left and right arrow key codes. Left moves focus one button
            // leftward and right one rightward, with no wrap at either end.
            if (37 == keyevent.getKeyCode() && owner.middleButton.hasFocus()) {
                // requestFocus has no effect on a non-focusable component, so each target is made
                // focusable before focus is requested.
                owner.leftButton.setFocusable(true);
                owner.leftButton.requestFocus();
                if (0 == mode) {
                    return;
                }
            }
            if (37 == keyevent.getKeyCode() && owner.rightButton.hasFocus()) {
                owner.middleButton.setFocusable(true);
                owner.middleButton.requestFocus();
                if (0 == mode) {
                    return;
                }
            }
            if (39 == keyevent.getKeyCode() && owner.leftButton.hasFocus()) {
                owner.middleButton.setFocusable(true);
                owner.middleButton.requestFocus();
                if (0 == mode) {
                    return;
                }
            }
            if (39 == keyevent.getKeyCode() && owner.middleButton.hasFocus()) {
                owner.rightButton.setFocusable(true);
                owner.rightButton.requestFocus();
                if (0 == mode) {
                    return;
                }
            }
            // Tab (code 9) cycles focus from right to middle, middle to left, and left back to
            // right. All three buttons are made focusable first.
            if (9 == keyevent.getKeyCode()) {
                owner.leftButton.setFocusable(true);
                owner.middleButton.setFocusable(true);
                owner.rightButton.setFocusable(true);
                if (owner.rightButton.hasFocus()) {
                    owner.middleButton.requestFocus();
                    if (0 == mode) {
                        return;
                    }
                }
                if (owner.middleButton.hasFocus()) {
                    owner.leftButton.requestFocus();
                    if (0 == mode) {
                        return;
                    }
                }
                if (owner.leftButton.hasFocus()) {
                    owner.rightButton.requestFocus();
                }
            }
        } catch (Exception exception) {
        }
    }
}
