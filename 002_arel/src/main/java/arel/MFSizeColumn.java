/*
 * Renders a results-table cell showing an MFInfo's downloaded file size, with a striped or
 * selected row background and a foreground that marks whether its files are downloaded. Under
 * MFDateColumn.layoutFlag the text is not set and every cell gets the same background and
 * foreground.
 */
package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class MFSizeColumn extends JLabel implements TableCellRenderer {
    public MFSizeColumn() {
        try {
            this.setOpaque(true);
            this.setFont(Theme.DEFAULT_FONT);
            this.setHorizontalAlignment(SwingConstants.LEFT);
            this.setVerticalAlignment(SwingConstants.CENTER);
            this.setFocusable(false);
            this.setBorder(Theme.EMPTY_BORDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        boolean layoutFlag = MFDateColumn.layoutFlag;
        try {
          // Outside layout mode a selected row gets the selected color, otherwise row 3 (odd) gets
          // ODD and row 4 EVEN; in layout mode the ODD color is overwritten at once, so every row
          // ends EVEN.
          if (isSelected && !layoutFlag) {
                this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
                
            } else if (layoutFlag ? isSelected : row % 2 != 0) {
                this.setBackground(Theme.ODD_ROW_BACKGROUND);
                if(layoutFlag){
                    this.setBackground(Theme.EVEN_ROW_BACKGROUND);
                }
            } else {
                this.setBackground(Theme.EVEN_ROW_BACKGROUND);
           }
            boolean downloaded = value instanceof MFInfo;
            // Outside layout mode a value that is not MFInfo returns after the background only,
            // leaving text and foreground as the last cell set them.
            if(!layoutFlag){
                if (!downloaded) {
                    return this;
                }
                this.setText(((MFInfo) value).getDownloadedFileSize());
                downloaded = ((MFInfo) value).isFilesDownloaded();
            }
            // In layout mode downloaded only means the value is an MFInfo and no early return
            // happens, so the black set here is always replaced by SELECTED_FOREGROUND.
            if (!downloaded) {
                this.setForeground(Color.BLACK);
                if (!layoutFlag) {
                    return this;
                }
            }
            this.setForeground(Theme.SELECTED_FOREGROUND);
        } catch (Exception ex) {
           ex.printStackTrace();
        }
        return this;
    }

}
