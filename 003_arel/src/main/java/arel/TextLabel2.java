/*
 * Paints its text as a header: the string at (2, 11) in the header colour with a one-pixel rule at
 * y=13 across the full width, and nothing else of the button. Null text draws nothing, not even
 * the rule.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

class TextLabel2 extends LabeledButton {
    
    final ComboHost panel;
    final TextEditor editor;
    
    TextLabel2( TextEditor inst, ComboHost instance )
    {
        editor = inst;
        panel = instance;
    }
    
    public void paintComponent(Graphics g) {
        try {
            String str = getText();
            if (str != null) {
                g.setColor(Theme.headerColor );
                g.drawString(str, 2, 11);
                g.fillRect(2, 13, getWidth(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
