/*
 * Keeps a class-wide click count that incrementClicks raises by one; it overrides no mouse
 * callbacks.
 */
package arel;

import java.awt.event.MouseAdapter;

public class ClickCounterAdapter extends MouseAdapter {
    private static int clicks = 0;
    public static boolean flag;

    public void incrementClicks() {
        try {
            clicks++;
        } catch (Exception exception) {
        }
    }
}
