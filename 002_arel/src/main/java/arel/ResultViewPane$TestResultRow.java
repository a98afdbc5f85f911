/*
 * Renders every results table column except column 0 as a striped text label. Like the check box
 * renderer, one instance is cached per column, and each call resets the enabled state, border,
 * background and text from the EmailRequestItem. In the users view, columns 1 to 4 show the
 * display name, email, country and language, and the country is looked up in the shared
 * LocaleRegistry with the raw value as fallback. In the contacts view, column 2 shows the item's
 * mServeType through ServeTypeFormatter and every other column shows the email.
 */
package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class ResultViewPane$TestResultRow extends JLabel implements TableCellRenderer {
    
    final ResultViewPane pane;
    
    public ResultViewPane$TestResultRow(ResultViewPane pane){
       this.pane = pane;
        try{
            setOpaque(true);
            setFont(Theme.DEFAULT_FONT);
            setFocusable(false);
            setBorder(Theme.EMPTY_BORDER);
            setHorizontalAlignment(SwingConstants.LEFT);
            setFocusable(false);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    
    public Component getTableCellRendererComponent(JTable table, Object value,
    		boolean isSelected, boolean hasFocus, int row, int column) {

    	try{
            // A value that is not an item keeps the previous cell's text and colours.
            if (false == (value instanceof EmailRequestItem))
                return this;
        
            EmailRequestItem itemText = (EmailRequestItem) value;
            
            if(itemText.isEnabled){
                	
                setEnabled(true);
                setBorder(Theme.EMPTY_BORDER);

                // Enabled rows show the selection colour when selected and otherwise alternate the
                // odd and even backgrounds by row parity.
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
                setEnabled(false);
                setBorder(null);
                if(row%2!=0)
                    setBackground(Color.WHITE);
                else
                    setBackground(Theme.DISABLED_BACKGROUND);
                    
            }         
            
            // In the users view, any column without a case below keeps this empty text.
            String text = "";
            
            if(ResultViewPane.isOOVOOUsersView(pane)) {
            	
            	switch (column) {
            	case 1:
                	text = itemText.mDisplayName;
                	break;
            	case 2:
            		text = itemText.mEmail;
            		break;
            	case 3:
            		// mCountriesList is the static registry set by the single-argument
            		// ResultViewPane constructor. A null result from the lookup makes the cell
            		// show mCountry unchanged.
            		String countryCode = ResultViewPane.mCountriesList.getName(itemText.mCountry);
	        		if (countryCode != null) {
	        			text = countryCode;
	        		} else {
	        			text = itemText.mCountry;
	        		}
            		break;
            	case 4:
	        		text = itemText.mLanguage; 
            		break;
            	}
            	
            	setText(text);	
            	return this;
            } else {
            	
            	// The cast keeps only the low 8 bits of mServeType, so a value of 300 would reach
            	// the formatter as 44.
            	byte serveType = 0;
            	
            	switch (column) {
            	case 2:
            		serveType = (byte) itemText.mServeType;
            		break;
        		// In the contacts view, every column except 2 shows the email, including column 1
        		// and any column beyond 2.
        		default:
        			setText(itemText.mEmail);
        			return this;
	            }

            	text = ServeTypeFormatter.format(serveType);
            	
            	setText(text);		            	
        		
            	return this;
            }
            
                        
        }
        catch(Exception e){
            e.printStackTrace();
        }
		// Reached only when an exception was caught above, so the label may be partly updated.
		return this;        	
    }
}
