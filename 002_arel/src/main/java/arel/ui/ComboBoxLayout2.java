/*
 * Lays out a combo box whose look comes from the given DialerPhoneTypeComboBoxUI. The arrow button
 * is pinned to the right edge and centred vertically. The editor fills the UI's current-value
 * rectangle and takes the UI's value background. Size queries defer to the container's own sizes.
 */
package arel.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JComboBox;

public class ComboBoxLayout2 implements LayoutManager {

    final DialerPhoneTypeComboBoxUI combo;

    public ComboBoxLayout2(DialerPhoneTypeComboBoxUI combo)
    {
        this.combo = combo;
    }

    public void addLayoutComponent(String s, Component c) {}

    public void removeLayoutComponent(Component c) {}

    public Dimension preferredLayoutSize(Container parent) {
        // The cast makes a parent that is not a JComboBox fail with ClassCastException before the
        // size is returned.
        JComboBox cb = (JComboBox)parent;
        return parent.getPreferredSize();
    }

    public Dimension minimumLayoutSize(Container parent) {
        JComboBox cb = (JComboBox)parent;
        return parent.getMinimumSize();
    }

    public void layoutContainer(Container parent) {
        try {

            JComboBox cb = (JComboBox)parent;
            int width = cb.getWidth();
            int height = cb.getHeight();
            combo.getInsets();

            Component kid = combo.getArrowButton();

            if(RDialog.sStateFlag == 0)
            {
                if(kid != null)
                {
                    // Keeps the button's current size and only moves it. For example, a 120x30
                    // combo with a 20x16 button places it at x=100, y=7.
                    combo.getArrowButton().setBounds(width - combo.getArrowButton().getWidth(), (height - combo.getArrowButton().getHeight()) / 2, combo.getArrowButton().getWidth(), combo.getArrowButton().getHeight());
                }

                kid = combo.getEditor();
            }

            // When the flag is set, kid still holds the arrow button here, so a missing button
            // also skips the editor layout below.
            if(kid == null) {
                return;
            }

            Rectangle cvb = combo.rectangleForCurrentValue();
            combo.getEditor().setBounds(cvb);
            combo.getEditor().setBackground(combo.getValueBackground());
        }
        catch(Exception e) {}
    }
}
