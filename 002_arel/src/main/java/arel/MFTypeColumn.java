/*
 * Renders a cell's type icon: the normal icon for MFInfo rows whose files are not downloaded and
 * the disabled icon for downloaded ones, over the same striped or selected background as the size
 * column. Both icons are loaded once per class.
 */
package arel;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MFTypeColumn extends JLabel implements TableCellRenderer, RendererMarker {
  /**
   * Shared by every instance and left null if loading throws, in which case the renderer skips
   * setting that icon.
   */
  private static ImageIcon imgType = null;
  private static ImageIcon imgTypeDis = null;

  static {
    try {
      imgType = ImageResources.getIcon(ImageResources.TYPE_ICON);
      imgTypeDis = ImageResources.getIcon(ImageResources.TYPE_ICON_DISABLED);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public MFTypeColumn() {
    try {
      this.setOpaque(true);
      this.setHorizontalAlignment(SwingConstants.CENTER);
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
      if(!layoutFlag){
        if (!downloaded)
          return this;
        downloaded = ((MFInfo) value).isFilesDownloaded();
      }
      // In layout mode the normal icon is set and then replaced by the disabled one when that is
      // non-null; outside it, a non-downloaded row keeps the normal icon. If the needed icon is
      // null the label keeps whatever icon it last showed.
      if (!downloaded) {
        if (imgType == null)
          return this;
        this.setIcon(imgType);
        if (!layoutFlag)
          return this;
      }
      if (imgTypeDis != null) {
        this.setIcon(imgTypeDis);
      }
    } catch (Exception ex) {
       ex.printStackTrace();
    }
    return this;
  }

}
