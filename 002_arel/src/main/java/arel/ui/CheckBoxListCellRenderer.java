/*
 * Renders each list value, which is expected to be a JCheckBox itself, by restyling that same box.
 * Its background depends on the row, and its foreground, enabled state, font and border come from
 * the owning JCheckBoxList.
 */
package arel.ui;

import arel.CellStyleable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class CheckBoxListCellRenderer implements ListCellRenderer {

    final JCheckBoxList list;


    protected CheckBoxListCellRenderer(JCheckBoxList list) {
        this.list = list;
    }

    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
        // The shared flag is read once, so every styling choice in this call uses the same mode.
        boolean inIf0 = RDialog.sStateFlag == 0;
        try {
            JCheckBox cb = (JCheckBox) value;
            cb.setOpaque(true);
            Color bg;
            if (inIf0) {
                // With flag 0, a selected or focused row gets the hover colour; other rows
                // alternate, e.g. index 4 takes the even-row colour and index 5 the odd-row
                // colour.
                bg = (isSelected || cellHasFocus)
                        ? CellStyleable.hoverColor :
                        (index % 2 == 0) ? Theme.EVEN_ROW_BACKGROUND :
                                Theme.ODD_ROW_BACKGROUND;
            } else {
                // In the other mode only selection counts: selected rows use the odd-row colour
                // and the rest use the even-row colour.
                bg = isSelected ? Theme.ODD_ROW_BACKGROUND : Theme.EVEN_ROW_BACKGROUND;
            }
            cb.setBackground(bg);

            // colours and font come from the owning checkbox list, not the JList argument
            Color fg = (isSelected || (inIf0 && cellHasFocus)) ? Color.BLACK : this.list.getForeground();

            cb.setForeground(fg);
            cb.setEnabled(this.list.isEnabled());
            cb.setFont(this.list.getFont());
            cb.setFocusPainted(false);
            cb.setBorderPainted(true);
            cb.setBorder(CellStyleable.frameBorder);
            return cb;
        } catch (Exception ex) {
            // If styling throws, the value is handed back cast to Component without the remaining
            // styling.
            return (Component) value;
        }

    }

}
