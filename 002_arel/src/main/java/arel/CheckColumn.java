/*
 * Table cell renderer that draws a single check box centred in a panel with no layout manager. The
 * same instance paints every cell, so each call sets the check box's enabled, rollover and
 * selected state and the panel background from the row's InterestsInfo. In normal mode, disabled
 * rows show a checked, disabled box on alternating white and disabled-row backgrounds, rows with
 * mType 0 show checked, and all other rows show unchecked. The static altFlag switches to a second
 * mode where the box is checked only while the pointer is over it.
 */
package arel;

import arel.ui.MessengerCheckBox;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ButtonModel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * <code>CheckColumn</code>
 *
 */
public class CheckColumn extends JPanel implements TableCellRenderer, ClientEventListener
{
	private MessengerCheckBox chbType = null;
    
	/** Creates a new instance of check column */
	public CheckColumn() 
	{
        // A null layout means the check box is placed only by the setBounds call below.
        super(null);
        try
        {
            setOpaque(true);
            setBorder(Theme.EMPTY_BORDER);
            chbType = new MessengerCheckBox("", "", null, true);
            chbType.setOpaque(false);
            chbType.setRolloverEnabled(true);
            chbType.setHorizontalAlignment(SwingConstants.CENTER);
            add(chbType);
            // Puts the 16x16 box 1 pixel from the left and 5 pixels from the top of the cell.
            chbType.setBounds(1, 5, 16, 16);
        } // try
	    catch (Exception e)
	    {
            // $JL-EXC$
            e.printStackTrace();
	    }
	}

	/** Returns check-box instance */
	public MessengerCheckBox getTypeCheckBox()
	{
	    return chbType;
	}

	/** Returns component to render a cell content */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
        // Cells whose value is not an InterestsInfo are returned as the panel is, with whatever
        // state the last painted cell left.
        if ((CheckColumn.altFlag) || (value instanceof InterestsInfo))
        {            
            try
            {
                // Row data
                InterestsInfo info = (InterestsInfo)value;
                if ((!CheckColumn.altFlag) && (!info.mEnabled))
                {
                    // Disable checkbox for this item!
                    chbType.getModel().setSelected(true);
                    chbType.setEnabled(false);
                    setBorder(null);
                    // Odd rows get white and even rows the disabled-row colour; for example row 3
                    // is white and row 4 is DISABLED_ROW_BACKGROUND.
                    setBackground((row % 2 != 0) ? Color.WHITE : Theme.DISABLED_ROW_BACKGROUND);
                    return this;
                }
                if (!CheckColumn.altFlag)
                {
                    // The box must be enabled again here because the shared instance may have been
                    // disabled by a previous row.
                    chbType.setEnabled(true);
                    if ((isSelected) || (hasFocus))
                    {
                        // The focused row 
                        setBackground(Theme.SELECTED_ROW_BACKGROUND);
                    }
                    else
                    {
                        // Unselected rows alternate colours: row 1 uses ODD_ROW_BACKGROUND and row
                        // 2 uses EVEN_ROW_BACKGROUND.
                        setBackground((row % 2 != 0) ? Theme.ODD_ROW_BACKGROUND
                                : Theme.EVEN_ROW_BACKGROUND);
                    }
                }
                else
                {
                    if (info.mEnabled)
                    {
                        setBackground(Theme.SELECTED_ROW_BACKGROUND);
                    }
                    int parity = info.mEnabled ? row % 2 : (hasFocus ? 1 : 0);
                    if (parity != 0)
                    {
                        setBackground(Theme.ODD_ROW_BACKGROUND);
                    }
                    setBackground(Theme.EVEN_ROW_BACKGROUND);
                }
                ButtonModel model = chbType.getModel();
                if (!CheckColumn.altFlag)
                {
                    // The rollover highlight follows the row's isCheckBoxOver value, which is kept
                    // per row.
                    model.setRollover((info.isCheckBoxOver));
                }
                // In normal mode an enabled row with mType 0 is always drawn checked.
                if ((!CheckColumn.altFlag) && (info.mType == 0))
                {
                    chbType.getModel().setSelected(true);
                    return this;
                } 
                // In normal mode this always unchecks the box; in altFlag mode the box is checked
                // only while isCheckBoxOver is true for the row.
                chbType.getModel().setSelected((CheckColumn.altFlag) && (info.isCheckBoxOver)); 
            } // try
            catch (Exception e)
            {
                // $JL-EXC$
                e.printStackTrace();
            }
        }
        return this;
	}

    /**
     * Mode switch shared by all instances and read on every render call.
     */
    public static boolean altFlag;

	/** 
	* Delegates to close() method. 
	*/
	@Override
	protected void finalize() 
	    throws Throwable
	{
	   try
	   {
	       // close runs before the superclass finalizer, and the finally block makes sure the
	       // superclass finalizer still runs if close throws.
	       close();
	   }
	   finally
	   {
	       super.finalize();
	   }
	}

	/** Removes the check-box and releases it. */
	protected void close()
	{
	    try
	    {
	        removeAll();
            // After close, getTypeCheckBox returns null.
            chbType = null;
	    }
	    catch (Exception e)
	    {
            // $JL-EXC$
	    }
	}

} // class CheckColumn
