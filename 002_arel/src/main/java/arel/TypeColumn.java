/*
 * Renders a table cell as a panel with one check box that mirrors a ContactInfo row's type,
 * pressed and rollover state over a striped, selected or disabled background. Swing reuses this
 * one panel for every cell, so the renderer method must set each visual property on every call.
 * The static bypassGuard switches all instances to a second rendering path. close, which finalize
 * also runs, drops the check box.
 */
package arel;

import arel.ui.MessengerCheckBox;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TypeColumn extends JPanel implements TableCellRenderer, PasswordStateListener
{

    private MessengerCheckBox chbType = null;
    
    public static boolean bypassGuard = false;

    public TypeColumn() {
        // A null layout means there is no layout manager, so the check box keeps the fixed bounds
        // set below.
        super(null);

		try {
			setOpaque(true);
            setBorder(Theme.EMPTY_BORDER);

            //create the check box
            chbType = new MessengerCheckBox("", "", null, true);
            chbType.setOpaque(false);
            chbType.setRolloverEnabled(true);
            chbType.setHorizontalAlignment(JCheckBox.CENTER);

            add(chbType);
            chbType.setBounds(11, 9, 16, 16);
        }
	    catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MessengerCheckBox getTypeCheckBox() {
        return chbType;
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {                                                   

		try {
            // Any value that is not a ContactInfo is drawn with whatever state the previous call
            // left behind.
            if(!bypassGuard && !(value instanceof ContactInfo))
                return this;
            
            ContactInfo ci = (ContactInfo)value;

            if(!bypassGuard) {
                //if hidden, display checkbox checked to protect privacy
                if(!ci.mEnabled) {
                    // Hidden contacts show a checked, disabled box and return early, so pressed,
                    // rollover and type are not applied. For example, row 3 gets white and row 2
                    // gets the disabled background.
                    chbType.getModel().setSelected(true);
                    chbType.setEnabled(false);
                    setBorder(null);
                    setBackground((row % 2 != 0) ? Color.WHITE : Theme.DISABLED_ROW_BACKGROUND);
                    return this;
                }
                // Re-enables the box, because the shared component may still be disabled from a
                // hidden row drawn just before.
                chbType.setEnabled(true);
            	if(isSelected || (hasFocus))
            		setBackground(Theme.SELECTED_ROW_BACKGROUND);
            	else
            		setBackground((row % 2 != 0) ? Theme.ODD_ROW_BACKGROUND : Theme.EVEN_ROW_BACKGROUND);
            }
            else {
                // guard bypassed: the stripe depends on the enabled and focus state
                int stripe;
                if(ci.mEnabled) {
                    setBackground(Theme.SELECTED_ROW_BACKGROUND);
                    stripe = row % 2;
                }
                else {
                    stripe = hasFocus ? 1 : 0;
                }
                if(stripe != 0)
                    setBackground(Theme.ODD_ROW_BACKGROUND);
                setBackground(Theme.EVEN_ROW_BACKGROUND);
            }
            
            if(!bypassGuard) {
                chbType.getModel().setPressed(ci.isCheckBoxPressed);

                chbType.getModel().setRollover(ci.isCheckBoxOver);
	            // Type 0 shows the box checked, and any other type shows it unchecked.
	            if(ci.mType == 0) {
	                chbType.getModel().setSelected(true);
	            }
	            else {
	                chbType.getModel().setSelected(false);
	            }
            }
            else {
                if(!ci.isCheckBoxPressed) {
                    chbType.getModel().setSelected(true);
                }
                chbType.getModel().setSelected(false);
            }
            return this;
        }
        catch (Exception e) {
            e.printStackTrace();
            return this;
        }
    }

	@Override
	protected void finalize() throws Throwable {
		try {
			// The finally block makes the superclass finalizer run even if close throws.
			close();
		}
		finally {
			super.finalize();
		}
	}
	
	protected void close() {
		try {
	        removeAll();
	        chbType = null;
		}
		catch (Exception _expt) {
		}		
	}
}
