/*
 * Table cell renderer that reuses one label for every cell of a participants column. Rows are
 * striped by parity, and the selection colour takes precedence. For MRFInfo values it sets a bold
 * font when the item is updated, gray text when isVideoed is set, and the participant text and a
 * tooltip.
 */
package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class MRFParticipantsColumn extends JLabel implements TableCellRenderer
{
    public MRFParticipantsColumn()
    {
        try 
        {
            // Opaque, so that the per-cell background colour is actually painted.
            super.setOpaque(true);
            
            setBorder(Theme.EMPTY_BORDER);
            setFont(Theme.BOLD_FONT);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, 
        boolean isSelected, boolean hasFocus, int row, int column)
    {
        try
        {
        
            // The background is set before the type check, so every cell gets the selection or
            // stripe colour; rows 1, 3 and 5 use the odd colour.
            if(isSelected) 
            {
            	setBackground(Theme.SELECTED_ROW_BACKGROUND);
            }
            else
            {
            	if(row%2 != 0)
            	{
                    setBackground(Theme.ODD_ROW_BACKGROUND);
            	}
                else
                {
                	setBackground(Theme.EVEN_ROW_BACKGROUND);
                }
            }

            // Other values return with the font, text and tooltip left from the last cell drawn,
            // because the one label is shared.
            if (!(value instanceof MRFInfo)) 
            {
                return this;
            }
            
            MRFInfo mRFInfo = (MRFInfo) value;
            
            // Font and foreground are set on every call, because the label is shared across cells.
            if(mRFInfo.mIsUpdatedItem)
            {
                setFont(Theme.BOLD_FONT);
            }
            else
            {
            	setFont(Theme.DEFAULT_FONT);
            }
            
            if(mRFInfo.isVideoed) setForeground(Color.GRAY);            
            else setForeground(Color.BLACK);
            
            String participants = mRFInfo.mParticipants;
            // A null participant field maps to empty text, so the previous row's names do not
            // remain.
            if(participants == null) 
            {
                setText("");
            }
            else
            {
                setText(participants);
            }
            
            setToolTipText(mRFInfo.mContactColumnToolTip);            
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        return this;
    }
}
