/*
 * Renders the name column of the phone book table as one opaque label with white text. It takes
 * its colours, its rollover row and its borders from the owning PhoneBook, and it shows the
 * entry's mUserName.
 */
package arel.ui;

import arel.registry.PhoneEntryInfo;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class PhoneBook$NameColumnRenderer extends JLabel implements TableCellRenderer {
    
    /**
     * Font, alignment and foreground are set only once, here. Each cell paint then changes just
     * the background, the border and the text.
     */
    public PhoneBook$NameColumnRenderer(final PhoneBook aPhoneBook) {
        super();
        this.phoneBook = aPhoneBook;
        try {
            setOpaque(true);
            setFont(PhoneBook.EDITOR_FONT);
            setHorizontalAlignment(LEFT);
            setVerticalAlignment(CENTER);            
            setFocusable(true);
            setBorder(PhoneBook.TABLE_CELL_BORDER);
            setForeground(Color.WHITE);            
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, 
    																			   final boolean hasFocus, final int row, 
    																			   final int column) {
    	
    	try {
    		final boolean test = isSelected;
    		// With the flag at zero, a selected row gets the selected colour and the selected
    		// border. An unselected row that matches the rollover row index also gets the selected
    		// colour, but keeps the plain border. For example, with rollover row 3, row 3 is
    		// highlighted even though it is not selected.
    		if (RDialog.sStateFlag == 0) {
    			if (test) {
        			setBackground(PhoneBook.getRowSelectedColor(this.phoneBook));
        			setBorder(PhoneBook.SELECTED_NAME_CELL_BORDER);
        		}
        		else {
        			setBorder(PhoneBook.TABLE_CELL_BORDER);
        			if (row == PhoneBook.getRolloverRow(this.phoneBook)) {
        				setBackground(PhoneBook.getRowSelectedColor(this.phoneBook));
        			}
        			else {
        				setBackground(PhoneBook.getRowColor(this.phoneBook));
        			}
        		}
    		}
    		else {
    			if ((test ? 1 : 0) == row) {
    				setBackground(PhoneBook.getRowSelectedColor(this.phoneBook));
    			}
    			setBackground(PhoneBook.getRowColor(this.phoneBook));
    		}
    		
    		// Swing reuses this single instance for every cell. So when the flag is zero and the
    		// value is not a PhoneEntryInfo, the label comes back still holding the text of the
    		// previously painted cell.
    		if (!(value instanceof PhoneEntryInfo) && RDialog.sStateFlag == 0) return this;

    		final PhoneEntryInfo peo = (PhoneEntryInfo)value;
    		setText(peo.mUserName);    			
	    	return this;
	    }
	    catch (final Exception e) {
	        e.printStackTrace();
	    }
	    
	    return this;
    }
    
    /**
     * Owning phone book, read on every paint for the row colours and the rollover row.
     */
    private final PhoneBook phoneBook;    
}
