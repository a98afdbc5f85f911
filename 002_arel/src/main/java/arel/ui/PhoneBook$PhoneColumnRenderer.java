/*
 * Renders the phone column of the phone book table as a composite. An opaque label lays out an
 * icon label, an arrow button and a text label with BorderLayout. For each cell, background and
 * border are chosen the same way as in the name column. When RDialog.sStateFlag is zero, the icon
 * and a translated caption are picked from the entry's mSelectedOption, falling back to a built-in
 * string when the translation is null or blank. The arrow is shown only when the flag is zero and
 * at least two of the entry's home, mobile and office numbers are non-blank; close releases the
 * children and finalize calls it.
 */
package arel.ui;

import arel.ImageResources;
import arel.LanguageManager;

import arel.registry.PhoneEntryInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class PhoneBook$PhoneColumnRenderer extends JLabel implements TableCellRenderer {
    
    /**
     * The children are built once and reused for every cell. The number label carries the font and
     * the white foreground, because setText is never called on this outer label.
     */
    public PhoneBook$PhoneColumnRenderer(final PhoneBook aPhoneBook) {
        super();
        this.phoneBook = aPhoneBook;
        try {
            setOpaque(true);
            setLayout(new BorderLayout());
            
            lblPhoneImage = new JLabel();
            lblPhoneImage.setPreferredSize(new Dimension(20, 20));
            // Entries 1, 0 and 2 of labels serve as the BorderLayout constraints for the icon, the
            // arrow and the number label.
            add(lblPhoneImage, labels[1]);
            
            btnArrow = new JButton();
            btnArrow.setPreferredSize(new Dimension(15, 17));
            AnimatedButtonUI arrowButtonUI = new AnimatedButtonUI(btnArrow, ImageResources.getResource(ImageResources.PHONE_ARROW), 15, 17, 0, 15, 30, 45, 30);
            btnArrow.setUI(arrowButtonUI);            
            add(btnArrow, labels[0]);
            
            lblPhoneNumber = new JLabel();
            lblPhoneNumber.setForeground(Color.WHITE);
            lblPhoneNumber.setFont(PhoneBook.EDITOR_FONT);            
            add(lblPhoneNumber, labels[2]);            
            
            setFocusable(true);
            setBorder(PhoneBook.TABLE_CELL_BORDER);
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
    		if (RDialog.sStateFlag == 0) {
    			if (test) {
        			setBackground(PhoneBook.getRowSelectedColor(this.phoneBook));
        			setBorder(PhoneBook.SELECTED_PHONE_CELL_BORDER);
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
    		
    		// When the flag is zero and the value is not a PhoneEntryInfo, the reused component
    		// keeps the icon, caption and arrow state of the last cell painted.
    		if (!(value instanceof PhoneEntryInfo) && RDialog.sStateFlag == 0) return this;

    		final PhoneEntryInfo peo = (PhoneEntryInfo)value;
			if (RDialog.sStateFlag == 0) {
				// Option 0 picks the mobile icon and 2 picks the office icon; any other value, 1
				// or negative included, falls to home. Each caption is looked up under the
				// application key, and the fallback is used when the result is null or trims to
				// empty. For example, option 2 translating to "  " shows labels[4].
				switch (peo.mSelectedOption) {
	        	    case 0: {
	        	    	lblPhoneImage.setIcon(PhoneBook.imgMobile);
	        			String mobilePhone = LanguageManager.getInstance().translate(labels[8], phoneBook.getApplicationKey());
	        			if (mobilePhone == null || mobilePhone.trim().length() == 0) {
	        				mobilePhone = labels[3];
	        			}
	        			lblPhoneNumber.setText(mobilePhone);
	        	    	break;
	        	    }
	        	    case 2: {
	        	    	lblPhoneImage.setIcon(PhoneBook.imgOffice);
	        			String officePhone = LanguageManager.getInstance().translate(labels[5], phoneBook.getApplicationKey());
	        			if (officePhone == null || officePhone.trim().length() == 0) {
	        				officePhone = labels[4];
	        			}
	        			lblPhoneNumber.setText(officePhone);
	        	    	break;
	        	    }
	        	    default: {
	        	    	lblPhoneImage.setIcon(PhoneBook.imgHome);
	        	    	String homePhone = LanguageManager.getInstance().translate(labels[7], phoneBook.getApplicationKey());
	        	    	if (homePhone == null || homePhone.trim().length() == 0) {
	        	    		homePhone = labels[6];
	        	    	}
	        	    	lblPhoneNumber.setText(homePhone);
	        	    }
				}
			}
			else {
				// With a nonzero flag the icon is left unchanged, and the caption is the home
				// translation with no fallback applied.
				lblPhoneNumber.setText(LanguageManager.getInstance().translate(labels[7], phoneBook.getApplicationKey()));
			}
        	
        	// Counts the numbers that are non-null and non-blank after trimming. For example, home
        	// "555", mobile "  " and office null give 1, so the arrow is hidden.
        	int countNotEmptyNumbers = 0;
        	
        	String logValue = peo.mHomePhone;			
        	if (RDialog.sStateFlag == 0) {
        		if (logValue != null) {
        			logValue = peo.mHomePhone.trim();
        			if (logValue.length() != 0) {
        	    		++countNotEmptyNumbers;
        	    	}
        		}
        		
        		logValue = peo.mMobilePhone;
        		if (logValue != null) {
        			logValue = peo.mMobilePhone.trim();
        			if (logValue.length() != 0) {
        	    		++countNotEmptyNumbers;
        	    	}
        		}
        		
        		logValue = peo.mOfficePhone;
        		if (logValue != null) {
        			logValue = peo.mOfficePhone.trim();
        			if (logValue.length() != 0) {
        	    		++countNotEmptyNumbers;
        	    	}
        		}
        	}
        	else {
        		// Here the count is the character length of the home number. A null mHomePhone
        		// throws, and the exception is caught and printed below.
        		countNotEmptyNumbers = logValue.length();
        	}
        	
        	// Only the flag-zero path returns with the arrow visible. Any other path reaches the
        	// hide call, so with a nonzero flag the arrow ends hidden whatever the count.
        	if (countNotEmptyNumbers > 1) {
        		btnArrow.setVisible(true);
        		if (RDialog.sStateFlag == 0) {
        			return this;
        		}
        	}
        	
        	btnArrow.setVisible(false);
        	return this;
	    }
	    catch (final Exception e) {
	        e.printStackTrace();
	    }
	    
	    return this;
    }

    @Override
    protected void finalize() throws Throwable {
        // The finally block makes the superclass finalizer run even if close throws.
        try {
            close();
        }
        finally {
            super.finalize();
        }
    }
            
    /**
     * Detaches the children and drops the references to them, silently ignoring any exception. A
     * later paint would then throw on the null fields and be caught by the render method.
     */
    protected void close() {
        try {
            removeAll();            
            lblPhoneNumber = null;            
            btnArrow = null;        
            lblPhoneImage = null;
        }
        catch (final Exception e) {}
    }
    
    /**
     * Owning phone book, which supplies the row colours, the rollover row and the application key
     * used for translation.
     */
    private final PhoneBook phoneBook;
    private JLabel lblPhoneNumber = null;        
    private JButton btnArrow = null;
    private JLabel lblPhoneImage = null;
    
    /**
     * Nine strings, each passed through decode once at class load. Entries 0–2 are layout
     * constraints; entries 3–8 are the caption fallbacks and translation keys.
     */
    private static final String[] labels = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
    
    // XORs every character with a key repeating every five positions
    private static String decode(final String encoded) {
        final char[] data = encoded.toCharArray();
        for (int idx = 0; idx < data.length; idx++) {
            switch (idx % 5) {
                case 0:
                    data[idx] ^= 95;
                    break;
                case 1:
                    data[idx] ^= 94;
                    break;
                case 2:
                    data[idx] ^= 104;
                    break;
                case 3:
                    data[idx] ^= 62;
                    break;
                default:
                    data[idx] ^= 25;
                    break;
            }
        }
        // intern returns the pooled canonical instance, so equal decoded strings share one object.
        return new String(data).intern();
    }
}
