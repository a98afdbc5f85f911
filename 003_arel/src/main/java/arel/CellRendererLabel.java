/*
 * Table cell renderer that reuses one opaque label for every cell, first picking background and
 * border from selection state and row parity, then text and icon from the cell value. The static
 * ItemEntry.fallbackMode flag changes both stages: it forces the plain border and row colouring
 * even on selected rows, and column 0 then shows text as well as an icon. ItemEntry values fill
 * columns 0 and 1, and TextIconItem values fill column 0 with the icon and column 2 with the text.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CellRendererLabel
      extends JLabel
      implements TableCellRenderer, CellStyled {

  /**
   * When true, every row is painted in the selected style whatever the table's selection is; it
   * starts false and no method of this class changes it.
   */
  private boolean alwaysHighlighted = false;

  public CellRendererLabel() {
    try {
      setOpaque(true);
      setFont(Theme.defaultFont);
      setForeground(Color.BLACK);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    boolean fallback;
    fallback = ItemEntry.fallbackMode;

    try {
      // Selected style is applied first; in fallback mode it is immediately replaced by the plain
      // border and row colour.
      if (alwaysHighlighted == true || isSelected == true) {
        this.setBackground(SELECTED_BACKGROUND);
        this.setBorder(SELECTED_BORDER);
        if (fallback) {
          this.setBorder(CELL_BORDER);
          if (row % 2 != 0) {
            this.setBackground(Theme.ODD_ROW_BACKGROUND);
            if (fallback) {
              this.setBackground(Theme.EVEN_ROW_BACKGROUND);
            }
          }
          else {
            this.setBackground(Theme.EVEN_ROW_BACKGROUND);
          }
        }
      }
      else {
        setBorder(CELL_BORDER);
        // Odd rows take the odd colour unless fallback mode is on, in which case every row ends up
        // with the even colour; e.g. row 3 is odd-coloured normally but even-coloured in fallback
        // mode.
        if (row % 2 != 0) {
          this.setBackground(Theme.ODD_ROW_BACKGROUND);
          if (fallback) {
            this.setBackground(Theme.EVEN_ROW_BACKGROUND);
          }
        }
        else {
          this.setBackground(Theme.EVEN_ROW_BACKGROUND);
        }
      }
      if (value instanceof ItemEntry) {
        ItemEntry item = (ItemEntry) value;
        switch (column) {
          case 0:
            // The label is reused across cells, so column 0 blanks text left from the previous
            // cell before setting the icon.
            setText("");
            this.setIcon(item.getIcon());
            setHorizontalAlignment(CENTER);
            if (fallback == true) {
              this.setText(item.name);

            }
            break;
          case 1:
            this.setText(item.name);
            break;
        }
        // Outside fallback mode an ItemEntry is finished here; in fallback mode control goes on to
        // the TextIconItem check below.
        if (fallback == false) {
          return this;
        }
      }
      if (value instanceof TextIconItem) {
        TextIconItem item = (TextIconItem) value;
        // Column 0 shows only the icon and returns unless fallback mode is on, in which case it
        // breaks out and also gets the item's text; column 2 gets the text, and any other column
        // returns with whatever text and icon the label already held.
        switch (column) {
          case 0:
            setText("");
            this.setIcon(item.icon);
            setHorizontalAlignment(CENTER);
            if (fallback == true) {
              break;
            }
            else {
              return this;
            }

          case 2:
            break;
          default:
            return this;

        }
        this.setText(item.text);
      }
    }
    catch (Exception e) {
      // Errors are printed and the label is still returned, so the cell paints with whatever state
      // was set before the failure.
      e.printStackTrace();
    }

    return this;

  }
}
