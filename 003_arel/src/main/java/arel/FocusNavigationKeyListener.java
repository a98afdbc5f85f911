/*
 * Keyboard handling for a NavigationPanel's left and right buttons. Enter picks a choice from
 * whichever button has focus and applies it, the arrow keys move focus between the two buttons,
 * and Tab swaps focus after making both focusable. Each handler reads NavigationPanel.flowMode.
 * When it is 0, a key stops after its first matching action. Otherwise the later checks also run
 * on the same event and can act again. Exceptions are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FocusNavigationKeyListener extends KeyAdapter {
    final NavigationPanel owner;

    FocusNavigationKeyListener(NavigationPanel navigationPanel) {
        owner = navigationPanel;
    }

    public void keyTyped(KeyEvent event) {
        try {
            // The right button yields choice 3 and the left yields 4. Every Enter is consumed,
            // even when neither button has focus.
            if(event.getKeyChar() == '\n') {
                choose: {
                    if(owner.rightButton.hasFocus()) {
                        owner.choice = 3;
                        owner.applyChoice();
                        if(NavigationPanel.flowMode == 0)
                            break choose;
                    }
                    if(owner.leftButton.hasFocus()) {
                        owner.choice = 4;
                        owner.applyChoice();
                    }
                }
                event.consume();
            }
        }
        catch(Exception e) { }
    }

    public void keyPressed(KeyEvent event) {
        int i = NavigationPanel.flowMode;
        try {
            // Codes 37, 39 and 9 are the KeyEvent values for the left arrow, the right arrow and
            // Tab.
            if(event.getKeyCode() == 37 && owner.rightButton.hasFocus()) {
                owner.leftButton.setFocusable(true);
                owner.leftButton.requestFocus();
                if(i == 0)
                    return;
            }
            if(event.getKeyCode() == 39 && owner.leftButton.hasFocus()) {
                owner.rightButton.setFocusable(true);
                owner.rightButton.requestFocus();
                if(i == 0)
                    return;
            }
            if(event.getKeyCode() == 9) {
                owner.leftButton.setFocusable(true);
                owner.rightButton.setFocusable(true);
                if(owner.rightButton.hasFocus()) {
                    owner.leftButton.requestFocus();
                    if(i == 0)
                        return;
                }
                if(owner.leftButton.hasFocus())
                    owner.rightButton.requestFocus();
            }
        }
        catch(Exception e) { }
    }
}
