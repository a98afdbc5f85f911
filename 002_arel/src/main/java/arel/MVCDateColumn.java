/*
 * Renders a call's start date and time as two lines in a text-area cell, using the same selection
 * and row-stripe backgrounds as the contact column. applyLanguage, run from the constructor,
 * builds the date Format from a locale name returned by LanguageManager. The time part always uses
 * the default locale's short time style.
 */
package arel;

import java.awt.Component;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MVCDateColumn extends JTextArea implements TableCellRenderer, AppConfig
{
	private java.text.DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
	Locale currentLanguage = null;
	Format dateFormat = null;
	private LanguageManager langServer = LanguageManager.getInstance();
	private static final String STRINGS[] = new String[]{
"",
"",
"",
""};
	

	public MVCDateColumn()
	{  
		super();
		try{
		    applyLanguage();
		    
			setOpaque(true);
			setFont(Theme.DEFAULT_FONT);		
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
		try {
		    if(tempRenderMode == 0){
    			if (!(value instanceof MVCInfo ))
    				return this;
		    }
			// A value that is not an MVCInfo returns with only the background set. A failure while
			// formatting, such as a null vcDate or a null dateFormat, is swallowed and leaves the
			// previous text in place.
			MVCInfo vcInfo = (MVCInfo)value;
			
			if(tempRenderMode == 0){
			if (!vcInfo.isUpdatedCall())
				setFont(Theme.UNREAD_FONT);
			else
				setFont(Theme.DEFAULT_FONT);
			}
			if(tempRenderMode != 0)
			    setFont(Theme.UNREAD_FONT);

	    	String sDate = dateFormat.format(vcInfo.vcDate);
	    	String sTime = timeFormat.format(vcInfo.vcDate);
	    	// A JTextArea is used so the newline puts the time on its own line.
	    	setText(sDate +"\n"+ sTime);
		} catch (Exception e) {
		    // do nothing
		}
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	      
		return this;
	}
	
    public String getApplicationKey() {
         return STRINGS[0x3];
     }

     /**
      * When the translation returns null in mode 0, STRINGS[1] is used as the language. Any
      * exception leaves dateFormat as it was, which is null if no earlier call succeeded.
      */
     public void applyLanguage() {
         try{
             String language = langServer.translate(STRINGS[0x2], getApplicationKey());
             if(MVCContactColumn.renderMode == 0){
                 if(language == null){            
                    language = STRINGS[1];
                 }
             }
            currentLanguage = new Locale(language, "","");
            dateFormat = new SimpleDateFormat(STRINGS[0], currentLanguage);
         } catch(Exception e) {
         }
     }

}
