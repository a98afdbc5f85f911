/*
 * Combo box that fills itself with ChoiceItem entries from a list, then sets the theme font and
 * black text. addIconItem appends a single built item carrying an explicit index.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public class ItemComboBox extends ChoiceComboBox {

    public ItemComboBox(ArrayList items) {
        super();

        int mode = ComboState.mode;
        try {
            removeAllItems();
            if (null != items && !items.isEmpty()) {
                // Elements must be ChoiceItem. Any other type throws ClassCastException, which is
                // printed and also skips the font and colour setup. When ComboState.mode is
                // nonzero, the constructor returns right after adding the first item.
                for (ChoiceItem ci : (ArrayList<ChoiceItem>) items) {
                    addItem(ci);
                    if (0 != mode) {
                        return;
                    }
                }

                setSelectedItem(0);
            }
            setFont(Theme.comboFont);
            setForeground(Color.black);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addIconItem(int index, short type, ImageIcon icon, String text) {
        try {
            // The text serves as both of ChoiceItem's string arguments; a failure is swallowed and
            // nothing is added.
            ChoiceItem ci = new ChoiceItem(type, icon, text, text);
            ci.index = index;
            addItem(ci);
        } catch (Exception e) {
        }
    }
}
