/*
 * Renders the size column as a single reused JLabel. Each call sets the row background from
 * selection and row parity. For MVMInfo values it then chooses the unread or default font, grey
 * text for disabled entries, and shows getTotalMessageSize().
 */
package arel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public
class MVMSizeColumn extends JLabel implements TableCellRenderer {

  public MVMSizeColumn() {
    try {
      setOpaque(true);
      setHorizontalAlignment(SwingConstants.LEFT);
      setVerticalAlignment(SwingConstants.CENTER);
      setForeground(Color.BLACK);
      setBorder(arel.ui.Theme.EMPTY_BORDER);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public Component getTableCellRendererComponent(
      JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column)
  {
    String text = "";

    try {
      if(isSelected) {
        setBackground(arel.ui.Theme.SELECTED_ROW_BACKGROUND);
      } else if(row % 2 != 0) {
        setBackground(arel.ui.Theme.ODD_ROW_BACKGROUND);
      } else {
        setBackground(arel.ui.Theme.EVEN_ROW_BACKGROUND);
      }

      // Other values keep the text, font and foreground left by the previous cell; only the
      // background is refreshed.
      if(!(value instanceof MVMInfo)) {
        return this;
      }

      if(((MVMInfo)value).isOpenedMessage()) {
        setFont(arel.ui.Theme.DEFAULT_FONT);
      } else {
        setFont(arel.ui.Theme.UNREAD_FONT);
      }

      if(((MVMInfo)value).isEnabled) {
        setForeground(Color.BLACK);
      } else {
        setForeground(Color.GRAY);
      }

      text = ((MVMInfo)value).getTotalMessageSize();
      setText(text);
    }
    catch(Exception e) {
      // Failures are only printed, and the label is still returned with whatever state was set
      // before the exception.
      e.printStackTrace();
    }
    return this;
  }
}
