/*
 * Table cell renderer that shows a contact's status icon and display name side by side in a fixed
 * absolute layout. One instance serves every cell: each call overwrites the label text and icon
 * and returns the same panel.
 */
package arel;

import arel.ui.MessengerImageLabel;
import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class PlaylistCellRenderer extends JPanel implements TableCellRenderer,ColumnRenderer
{
  private JLabel titleLabel = null;
  private MessengerImageLabel statusIcon = null;

  public PlaylistCellRenderer()
  {
    // A null layout manager, so the setBounds calls below fix each child's position.
    super(null);
    try
    {
      setOpaque(false);

      titleLabel = new JLabel();
      add(titleLabel);
      // The title starts at x 24, just right of the 12-pixel icon placed at x 5.
      titleLabel.setBounds(24,0,205,16);
      titleLabel.setFont(Theme.defaultFont);
      titleLabel.setForeground(Color.BLACK);
      titleLabel.setVerticalAlignment(SwingConstants.TOP);

      statusIcon = new MessengerImageLabel();
      Dimension size = new Dimension(12,12);
      statusIcon.setImageSize(size);
      statusIcon.setPreferredSize(size);
      add(statusIcon);
      statusIcon.setBounds(5,2,12,12);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public Component getTableCellRendererComponent(JTable table,Object obj,
                                                 boolean isSelected,
                                                 boolean hasFocus,int row,int col)
  {
    try
    {
      // Values that are not ContactEntry objects leave whatever the previous cell set.
      if(obj instanceof ContactEntry)
      {
        ContactEntry mc = (ContactEntry)obj;
        titleLabel.setText(mc.getDisplayName());

        statusIcon.setImage(mc.getStatusImage());
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return this;
  }

  protected void finalize() throws Throwable
  {
    try
    {
      clearComponents();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Called from finalize; after it, both label fields are null.
   */
  protected void clearComponents()
  {
    try
    {
      removeAll();
      titleLabel = null;
      statusIcon = null;
    }
    catch(Exception e)
    {
    }
  }
}
