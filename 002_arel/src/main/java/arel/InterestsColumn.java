/*
 * Renders one interests table cell as a panel holding a single label, filled from an InterestsInfo
 * value and given a background colour for its row. Swing calls getTableCellRendererComponent for
 * each cell, and the same panel instance is returned every time, so the background and text are
 * reset on each call. close removes the label and drops the field references, and the finalizer
 * runs it.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class InterestsColumn extends JPanel implements TableCellRenderer, ClientEventListener {

    private JLabel lblName = null;
    private Color disBorder = new Color(0xa3, 0xa3, 0xa3);
    private boolean isSelected = false;
    private boolean isViewStatus = false;

    /**
     * Constructor
     */
    public InterestsColumn() {
        this(false);
    }

    /**
     * Constructor
     */
    public InterestsColumn(boolean isViewStatus) {
        // A null layout means the label's position and size come only from setBounds below; a
        // default layout manager would override those bounds.
        super(null);

        try {
            setOpaque(true);
            setBorder(Theme.EMPTY_BORDER);
            this.isViewStatus = isViewStatus;

            lblName = new JLabel();
            add(lblName);
            // The label has fixed 150x23 bounds at a 2-pixel inset, so text wider than the label
            // is cut off at its edge.
            lblName.setBounds(2, 2, 150, 23);
            lblName.setFont(Theme.DEFAULT_FONT);
            lblName.setVerticalAlignment(SwingConstants.CENTER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * method overrided for TableCellRenderer
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        try {
            // Any value that is not an InterestsInfo, including null, returns the panel unchanged,
            // so it keeps the background and text left by the previous cell.
            if (!(value instanceof InterestsInfo)) {
                return this;
            }
            InterestsInfo info = (InterestsInfo) value;

            boolean chkBoxResult = info.mEnabled;
            // The field this.isSelected and the parameter isSelected are distinct; an enabled row
            // is highlighted when either of them is set or the cell has focus. Otherwise rows
            // alternate, so row 3 gets the odd background and row 4 the even one.
            if (chkBoxResult && (this.isSelected || isSelected || hasFocus)) {
                // disabled entries never show the selection colour
                setBackground(Theme.SELECTED_ROW_BACKGROUND);
            } else if (row % 2 != 0) {
                setBackground(Theme.ODD_ROW_BACKGROUND);
            } else {
                setBackground(Theme.EVEN_ROW_BACKGROUND);
            }

            // Text is set on every call because one label is shared by all rows.
            lblName.setText(info.mDisplayName);
            lblName.setForeground(Color.BLACK);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        Color oldColor;
        try {
            oldColor = g.getColor();
            g.setColor(disBorder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finalizer.
     *
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /*
    * Cleans up all resources associated with this object.
    */
    protected void close() {
        try {
            // Once close has run, lblName is null, so a later render throws NullPointerException,
            // which is caught and printed there.
            removeAll();

            lblName = null;
            disBorder = null;
        } catch (Exception ex) {
        }
    }
}
