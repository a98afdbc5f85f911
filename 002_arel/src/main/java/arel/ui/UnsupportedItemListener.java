/*
 * Item listener that throws UnsupportedOperationException on every item state change, using a
 * message built once when the class loads.
 */
package arel.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class UnsupportedItemListener
implements ItemListener {

    public void itemStateChanged(ItemEvent itemevent) {
        // Nothing here catches it, so it propagates to whatever dispatches the item event.
        throw new UnsupportedOperationException(UnsupportedItemListener.errorMessage);
    }

    private static final String errorMessage;

    static {
        char ac[];
        int i;
        char ac1[] = "".toCharArray();
        int s = ac1.length;
        ac = ac1;
        // Each character is XORed with one of five key characters chosen by its index mod 5, and
        // the result is interned. The default branch never runs because i % 5 for non-negative i
        // is 0 to 4.
        for(i = 0; s > i; i++) {
            char ac2[] = ac;
            int l1 = i;
            char c = ac2[l1];
            char short1;
            switch(i % 5) {
            default:
                short1 = '\005';
                break;

            case 0: // '\0'
                short1 = '\023';
                break;

            case 1: // '\001'
                short1 = '<';
                break;

            case 2: // '\002'
                short1 = '3';
                break;

            case 3: // '\003'
                short1 = 'y';
                break;

            case 4: // '\004'
                short1 = '\005';
                break;
            }
            ac2[l1] = (char)(c ^ short1);
        }

        errorMessage = (new String(ac)).intern();
    }
}
