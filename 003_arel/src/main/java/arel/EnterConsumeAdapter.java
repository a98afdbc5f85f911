/*
 * Handles key presses for a panel: Enter on an enabled button triggers the panel's activation.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterConsumeAdapter extends KeyAdapter
{
    final ActionPanel3 owner;
    final MainWindow mainWindow;
    
    EnterConsumeAdapter(final ActionPanel3 owner, final MainWindow mainWindow) {
        super();
        this.owner = owner;
        this.mainWindow = mainWindow;
    }
    
    @Override
    public void keyPressed(final KeyEvent keyEvent) {
        try {
            // Key code 10 is KeyEvent.VK_ENTER. The key is consumed unless it activated the panel
            // while keepOpen is zero, and an exception skips the consume as well.
            if (ActionPanel3.getButton(this.owner).isEnabled() && keyEvent.getKeyCode() == 10) {
                ActionPanel3.activate(this.owner);
                if (MainWindow.keepOpen == 0) {
                    return;
                }
            }
            keyEvent.consume();
        }
        catch (Exception ex) {}
    }
}
