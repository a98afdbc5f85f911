/*
 * Table cell renderer that returns the same MessengerToggleButton for every cell, ignoring value,
 * row and column, while its methods push rollover and selection state onto that button. When
 * SettingsPanel.guardFlag is 0, each method does nothing for a null button. setSelectedState sets
 * both the button and its model, and clears rollover when deselecting.
 */
package arel;

import arel.ui.MessengerToggleButton;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class ToggleButtonRenderer implements TableCellRenderer {

    // Instance Variables
    private MessengerToggleButton button = null;


    // Constructors
    public ToggleButtonRenderer(MessengerToggleButton button) {
        try {
            this.button = button;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Public Methods
    public void repaintButton() {
        try { if (SettingsPanel.guardFlag != 0 || button != null) button.repaint(); } catch (Exception e) {}
    }

    public void setRolloverState(boolean state) {
        try { if (SettingsPanel.guardFlag != 0 || button != null) button.getModel().setRollover(state); } catch (Exception e) {}
    }

    public void setSelectedState(boolean state) {
        int guard = SettingsPanel.guardFlag;
        try { if (guard != 0) { button.getModel().setRollover(state); return; } if (button != null) { button.setSelected(state); button.getModel().setSelected(state); if (!state) { button.getModel().setRollover(false); } } } catch (Exception e) {}
    }


    // Overriden TableCellRenderer Methods
    @Override
    public Component getTableCellRendererComponent(JTable table,  Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        try {
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Since one button is shared, every cell is painted with the state last set through these
        // methods.
        return button;
    }

}
