/*
 * Renders the subject column as a JTextArea of at most two lines. Background, font and foreground
 * follow the same selection, parity, read and enabled rules as the size column. The subject is
 * then measured against the preferred width of column 3 less 4 pixels. A subject that fits is
 * shown unchanged. Otherwise it is split once at the last space before the limit, and a second
 * line that is still too wide is cut by getStringByWidth.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public
class MVMSubjectColumn extends JTextArea implements TableCellRenderer {

  public  MVMSubjectColumn() {
    try {
      setOpaque(true);
      setForeground(Color.BLACK);
      // All widths are measured in DEFAULT_FONT metrics, even when the unread font is applied.
      fm = getFontMetrics(arel.ui.Theme.DEFAULT_FONT);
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
    String subject = "";

    try {
      if(isSelected) {
        setBackground(arel.ui.Theme.SELECTED_ROW_BACKGROUND);
      } else if(row % 2 != 0) {
        setBackground(arel.ui.Theme.ODD_ROW_BACKGROUND);
      } else {
        setBackground(arel.ui.Theme.EVEN_ROW_BACKGROUND);
      }

      // Other values leave the previous text in place.
      if(!(value instanceof MVMInfo)) {
        return this;
      }

      subject = ((MVMInfo)value).getSubject();

      if(!((MVMInfo)value).isOpenedMessage()) {
        setFont(arel.ui.Theme.UNREAD_FONT);
      } else {
        setFont(arel.ui.Theme.DEFAULT_FONT);
      }

      if(((MVMInfo)value).isEnabled) {
        setForeground(Color.BLACK);
      } else {
        setForeground(Color.GRAY);
      }

      if(subject != null) {
        // The width comes from column index 3 of the column model rather than from the column
        // argument.
        TableColumn newCol = table.getColumnModel().getColumn(3);
        // Example: a preferred width of 104 gives maxWidth 100, leaving 2 pixels of padding on
        // each side.
        int maxWidth = newCol.getPreferredWidth() - 2 * 2;

        // WRAP text: break once at the last space before the width is reached
        if(fm.stringWidth(subject) > maxWidth) {
          String tmp = "";
          int widthCurrent = 0;
          int space = 0;
          for(int i = 0; i < subject.length(); i++) {
            char c = subject.charAt(i);
            // space holds the index of the most recent space character seen, and 0 means none has
            // been seen yet.
            if(Character.isSpaceChar(c)) space = i;
            tmp += c;
            widthCurrent = fm.stringWidth(tmp) + 2;
            if(widthCurrent >= maxWidth) {
              // With no space seen, the break falls at the character that crossed the limit.
              if(space == 0) space = i;
              tmp = subject.substring(0, space);
              tmp += "\n";
              // Moving past the break index makes the second line start after the space.
              space = space + 1;
              break;
            }
          }
          subject = subject.substring(space, subject.length());

          if(fm.stringWidth(subject) > maxWidth) // shorten the second line
            tmp += getStringByWidth(subject, maxWidth, fm);
          else
            tmp += subject;

          setText(tmp);
        } else {
          setText(subject);
        }
      }

    }
    catch(Exception e) {
      e.printStackTrace();
    }

    return this;
  }

  private String getStringByWidth(String str, int maxWidth, FontMetrics fm) {
    try {
      // Each pass drops four characters and appends truncationSuffix. The loop repeats until the
      // text fits or is at most 4 characters long. On an exception, the string keeps its last
      // value.
      while(str.length() > 4 && fm.stringWidth(str) > maxWidth) {
        str = str.substring(0, str.length() - 4);
        str += truncationSuffix;
      }
    }
    catch(Exception ex) {
    }
    return str;
  }

  private FontMetrics fm = null;
  /**
   * Text appended by getStringByWidth at each cut. It is fixed once, when the class loads.
   */
  static private final String truncationSuffix;

  static {
    // XOR-decoded at class load
    char[] cc = "".toCharArray();
    for(int i = 0, len = cc.length; i < len; i++) {
      switch (i % 5) {
        case 0: cc[i] ^= 124; break;
        case 1: cc[i] ^= 105; break;
        case 2: cc[i] ^= 40; break;
        case 3: cc[i] ^= 126; break;
        default:cc[i] ^= 116;
      }
    }
    truncationSuffix = new String(cc).intern();
  }
}
