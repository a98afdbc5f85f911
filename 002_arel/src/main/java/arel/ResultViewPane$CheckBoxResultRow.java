/*
 * Renders the first column of the results table as a check box that shows the checked flag of each
 * EmailRequestItem. One instance is reused for every cell in the column. Each call therefore
 * resets the border, enabled state, background, text and check state from the item, so nothing
 * carries over from the row painted before. The text is the item's mUid in the users view and its
 * mName otherwise, and a null value shows as blank.
 */
package arel;

import arel.ui.MessengerCheckBox;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * ResultViewPane creates this lazily and caches it on column 0, and onMouseReleased casts that
 * column's renderer back to this type.
 */
class ResultViewPane$CheckBoxResultRow extends MessengerCheckBox implements TableCellRenderer, PasswordStateListener {
    
    final ResultViewPane pane;

    public ResultViewPane$CheckBoxResultRow(ResultViewPane pane){
        super("", "", null, true);
        this.pane = pane;
        try{
            setOpaque(true);
            setBorder(Theme.EMPTY_BORDER);
            setRolloverEnabled(true);
            setHorizontalAlignment(SwingConstants.LEFT);
            setFont(Theme.DEFAULT_FONT);
            setForeground(Color.BLACK);
            setFocusable(false);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Always returns this instance and never null, so ResultViewPane.onMouseReleased treats every
     * click on a selected row as a check toggle.
     */
    public MessengerCheckBox getTypeCheckBox(){
        return this;
    }

	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
        try{
            // A value that is not an item gets no restyling and keeps whatever state the previous
            // cell left behind.
            if (false == (value instanceof EmailRequestItem))
                return this;
            
            EmailRequestItem itemText = (EmailRequestItem) value;
            
            if(itemText.isEnabled){
            	
            	setBorder(Theme.EMPTY_BORDER);
                setEnabled(true);

                // Only enabled rows show the selection colour. Unselected rows alternate, so rows
                // 1, 3, 5 get the odd background and rows 0, 2, 4 the even one.
                if(isSelected)
                    setBackground(Theme.SELECTED_ROW_BACKGROUND);
                else
                    if(row%2!=0)
                        setBackground(Theme.ODD_ROW_BACKGROUND);
                    else
                        setBackground(Theme.EVEN_ROW_BACKGROUND);
            }
            else{
            	// Disabled rows ignore selection and alternate between white on odd rows and
            	// DISABLED_BACKGROUND on even rows.
            	getModel().setSelected(true);
            	setEnabled(false);
                setBorder(null);
                if(row % 2 != 0)
                    setBackground(Color.WHITE);
                else
                    setBackground(Theme.DISABLED_BACKGROUND);                    
            }
            
            if (ResultViewPane.isOOVOOUsersView(pane)) {
            	if (itemText.mUid != null)
            		setText(itemText.mUid);
            	else
            		setText("");
            } else {
            	if (itemText.mName != null)
            		setText(itemText.mName);
            	else
            		setText("");
            }
                           
            // This runs for enabled and disabled rows alike, so the item's own isSelected flag
            // decides the check state that is finally shown.
            if (itemText.isSelected)
                getModel().setSelected(true);
            else
                getModel().setSelected(false);
            
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return this;
	}
}
