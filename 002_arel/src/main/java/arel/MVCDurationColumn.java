/*
 * Renders a call's duration, stored in milliseconds, as minute and second text in a label cell. It
 * repeats the row-background logic of the other call-list renderers and picks the unread font from
 * the call's updated flag. Every branch keys on MVCContactColumn.renderMode.
 */
package arel;

import java.awt.Component;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MVCDurationColumn extends JLabel implements TableCellRenderer
{
	private java.text.Format formatter = new SimpleDateFormat(STRINGS[1]);
	private java.text.Format shortFormatter = new SimpleDateFormat(STRINGS[0]);
    private Calendar calendar = Calendar.getInstance();
    private static final String STRINGS[] = new String[]{
"",
""};

	public MVCDurationColumn()
	{  
		try{
			setOpaque(true);
			setFont(Theme.DEFAULT_FONT);
			setHorizontalAlignment(SwingConstants.LEFT);
			setVerticalAlignment(CENTER);
			setBorder(Theme.EMPTY_BORDER);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value, 
		boolean isSelected, boolean hasFocus, int row, int column)
	{  
	    int tempRenderMode = MVCContactColumn.renderMode;
		try{
		    if (tempRenderMode == 0 && isSelected)
		    {
			   setBackground(Theme.SELECTED_ROW_BACKGROUND);
		    }else if(tempRenderMode == 0 ? row % 2 != 0 : isSelected)
		    {
			  setBackground(Theme.ODD_ROW_BACKGROUND);
			  if(tempRenderMode != 0)
			  setBackground(Theme.EVEN_ROW_BACKGROUND);
		    }else{
		        setBackground(Theme.EVEN_ROW_BACKGROUND);
		    }
                
            // Outside mode 0 the cast runs for any value, so a non-MVCInfo value throws here and
            // is caught by the outer handler.
            if(tempRenderMode != 0 || value instanceof MVCInfo ){
                	MVCInfo vcInfo = (MVCInfo)value;
	                if(tempRenderMode == 0){
	    		        if (!vcInfo.isUpdatedCall())
	    		            setFont(Theme.UNREAD_FONT);
	    		        else
	    	                setFont(Theme.DEFAULT_FONT);
	                }
	                
                    if(tempRenderMode != 0)
                        setFont(Theme.UNREAD_FONT);
            }
	
		long duration = 0;
		boolean ok = true;
		try{
			// A null or non-MVCInfo value makes this fail, setting ok to false; in mode 0 the cell
			// then shows empty text.
			duration = ((MVCInfo)value).vcDuration / 1000; // ms to seconds
		}catch(Exception e){
			ok = false;
		}

    		int minutes = ok ? 1 : 0;
            if(tempRenderMode == 0){
    		if (!ok)
    		{
    			setText("");
    			return this;
    		}

    		// The cast to int applies before the division, so minutes come from the truncated int.
    		// For example, 125000 ms gives duration 125 s and minutes 2.
    		minutes = (int)duration / 60;
            }
            
    		// Seconds are the remainder after whole minutes: 125 s gives 5.
    		int seconds = (int)(duration - minutes*60);
    		String hh = String.valueOf(minutes);
    		int len = hh.length();
    		int yy;
    		if(tempRenderMode == 0){
                if(len == 1)
                    hh = ""+hh;
                
                yy = seconds;
    		}else{
    		    // Outside mode 0 the second value is the digit count of the minutes string, not
    		    // the remaining seconds.
    		    yy = len;
    		}
    		String mm = String.valueOf(yy);
    		
    		if(tempRenderMode == 0){
            if(mm.length() == 1)
                mm = ""+mm;
            
            setText(hh+""+mm);
    		}
    		if(tempRenderMode != 0)
                setText("");
    }catch(Exception ex){
    	ex.printStackTrace();
	}

		return this;
	}
}
