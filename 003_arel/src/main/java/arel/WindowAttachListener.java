/*
 * Opens a tabbed dialog docked to the right of the main frame on each action. The dialog is
 * created once, then resized and moved every time so it matches the frame's current size and
 * position.
 */
package arel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowAttachListener implements ActionListener
{
    private static final String DIALOG_TITLE;
    final MainWindow2 window;
    
    WindowAttachListener(final MainWindow2 window) {
        this.window = window;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        // Creating the dialog only when it is absent reuses a single instance, so its contents
        // survive between openings.
        if (MainWindow2.getDialog(this.window) == null) {
            MainWindow2.setDialog(this.window, new TabbedDialog(WindowAttachListener.DIALOG_TITLE));
        }
        final Dimension size = MainWindow2.getFrame(this.window).getSize();
        // getLocationOnScreen throws IllegalComponentStateException if the frame is not showing,
        // and the dialog is then neither moved nor made visible.
        final Point locationOnScreen = MainWindow2.getFrame(this.window).getLocationOnScreen();
        MainWindow2.getDialog(this.window).setSize(size.width + 50, size.height);
        // For example, a 400 by 300 frame at (100, 200) gives a 450 by 300 dialog at (505, 200), 5
        // pixels past the frame's right edge and aligned with its top.
        MainWindow2.getDialog(this.window).setLocation(locationOnScreen.x + size.width + 5, locationOnScreen.y);
        MainWindow2.getDialog(this.window).setVisible(true);
    }
    
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        // XOR-decode the string with a five-value rolling key
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 6;
                    break;
                case 3:
                    key = 73;
                    break;
                default:
                    key = 44;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
        } while (index < length);
        DIALOG_TITLE = new String(chars).intern();
    }
}
