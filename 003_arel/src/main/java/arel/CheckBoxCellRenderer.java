/*
 * Renders a table cell as a centered icon check box on a padded panel, taking the cell's look from
 * a ValueHolder2 value. One renderer instance is reused for every cell, so each call resets the
 * check box state and the background for the row being drawn. Values of any other type leave
 * whatever the previous call set. The static count, raised by finalize while Counter.state is
 * nonzero, decides whether the render branches return early or fall through.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class CheckBoxCellRenderer extends JPanel implements TableCellRenderer,
    Tagged3 {

  private IconCheckBox checkBox = null;

  public CheckBoxCellRenderer() {
    // With a null layout the child gets no size unless it is placed by hand, which is why the
    // check box is given explicit bounds below; without them it would not show.
    super(null);
    try {
      setOpaque(true);
      setBorder(Theme.CELL_BORDER);

      checkBox = new IconCheckBox("", "", null, true);
      checkBox.setOpaque(false);
      checkBox.setRolloverEnabled(true);
      checkBox.setHorizontalAlignment(SwingConstants.CENTER);

      add(checkBox);
      checkBox.setBounds(11, 9, 16, 16);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Returns the CheckBox of the cell renderer.
   * @return IconCheckBox
   */
  public IconCheckBox getCheckBox() {
    return checkBox;
  }

  /**
   * Returns the cell renderer component.
   * @param table JTable
   * @param value Object
   * @param isSelected boolean
   * @param hasFocus boolean
   * @param row int
   * @param column int
   * @return Component
   */
  public Component getTableCellRendererComponent(
    JTable table,
    Object value,
    boolean isSelected,
    boolean hasFocus,
    int row,
    int column) {
    // While count is zero, each branch below returns as soon as its state is set; a nonzero count
    // makes the call fall through, so later steps overwrite earlier ones.
    boolean flag = CheckBoxCellRenderer.count != 0;
    try {
      if ((value instanceof ValueHolder2)) {
        final ValueHolder2 n = (ValueHolder2) value;
        // Disabled values show a checked, greyed box with no border; odd rows get white and even
        // rows the disabled row background.
        if (!n.enabled) {
          checkBox.getModel().setSelected(true);
          checkBox.setEnabled(false);
          setBorder(null);
          if (row % 2 != 0) {
            setBackground(Color.WHITE);
            if (!flag) {
              return this;
            }
          }
          setBackground(Theme.DISABLED_ROW_BACKGROUND);
          if (!flag) {
            return this;
          }
        }
        checkBox.setEnabled(true);
        boolean highlighted = isSelected || hasFocus;
        // Selection or focus takes priority over striping; for example, an unselected row 3 gets
        // the odd background and row 4 the even one.
        if (highlighted) {
          setBackground(Theme.SELECTED_ROW_BACKGROUND);
        }
        if (!highlighted || flag) {
          if (row % 2 != 0) {
            setBackground(Theme.ODD_ROW_BACKGROUND);
            if (flag) {
              setBackground(Theme.EVEN_ROW_BACKGROUND);
            }
          }
          else {
            setBackground(Theme.EVEN_ROW_BACKGROUND);
          }
        }
        // locked drives the pressed look and selected drives the rollover look, while the check
        // mark itself appears only when level is 0.
        checkBox.getModel().setPressed(n.locked);
        checkBox.getModel().setRollover(n.selected);
        if (n.level == 0) {
          checkBox.getModel().setSelected(true);
          if (!flag) {
            return this;
          }
        }
        checkBox.getModel().setSelected(false);
      }
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return this;
	}

	@Override
	protected void finalize() throws Throwable {
        // count is read before release and written after it, so each finalized renderer raises it
        // by exactly one, and only while Counter.state is nonzero.
        int t = CheckBoxCellRenderer.count;
		try {
			release();
		}
		finally {
			super.finalize();
		}
        if (Counter.state != 0) {
            CheckBoxCellRenderer.count = t + 1;
        }
    }

	/**
	 * Clean up.
	 */
	protected void release() {
		try {
			removeAll();
			checkBox = null;
		}
		catch (Exception ex) {
		}
	}

  static public int count = 0;

}
