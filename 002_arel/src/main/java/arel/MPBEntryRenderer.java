/*
 * Renders phone-book table cells with one reused label. Each call first colours the background
 * from the selection state and row parity. When the value is a PhoneEntryInfo, it then picks text
 * for the column: the name for column 0, and for columns 1 to 3 the region code plus number, the
 * region code alone, or empty text. Exceptions are printed and the label is still returned.
 */
package arel;

import arel.registry.PhoneEntryInfo;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MPBEntryRenderer extends JLabel implements TableCellRenderer,
		SyncMarker {
	/**
	 * Fixed styling is applied once here, so each cell call only has to change the background and
	 * the text.
	 */
	public MPBEntryRenderer() {
		try {
			// !!do not change setOpaque(true) - used for background
			this.setOpaque(true);
			this.setFont(Theme.DEFAULT_FONT);
			this.setHorizontalAlignment(SwingConstants.LEFT);
			this.setVerticalAlignment(SwingConstants.CENTER);
			this.setFocusable(false);
			this.setBorder(Theme.EMPTY_BORDER);
			this.setForeground(Color.black);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean isFocused, int row, int column) {
		try {

			// Selection takes precedence over parity: an unselected row 3 gets the odd background,
			// row 4 the even one, and any selected row gets the selected colour.
			if (isSelected || (((row % 2) != 0))) {

				if (isSelected) {				
					this.setBackground(Theme.SELECTED_ROW_BACKGROUND);
				} else {
					this.setBackground(Theme.ODD_ROW_BACKGROUND);
				}
			} else {
				this.setBackground(Theme.EVEN_ROW_BACKGROUND);
			}

			// Other value types return with only the background updated, so the label keeps
			// whatever text it last held.
			if (!(value instanceof PhoneEntryInfo)) {
				return this;
			} else {

				String strHomePhone = null;
				String strOfficePhone = null;
				String strMobilePhone = null;

				String strHomeRegion = null;
				String strOfficeRegion = null;
				String strMobileRegion = null;

				PhoneEntryInfo pei = (PhoneEntryInfo) value;

				// A column index above 3 matches no case and leaves the text as it was.
				switch (column) {
				case 0: // name
					this.setText(pei.mUserName);
					break;
				// Trimming only decides whether the number is blank; the untrimmed fields are what
				// get shown, e.g. region "+1" and phone " 555" show "+1  555".
				case 1: // home phone
					strHomePhone = pei.mHomePhone;
					if (strHomePhone != null) {
						strHomePhone = pei.mHomePhone.trim();
						if (strHomePhone.length() > 0) {
							setText(pei.mHomeRegionCode + " " + pei.mHomePhone);
							break;
						}
						strHomeRegion = pei.mHomeRegionCode;
					} else {
						strHomeRegion = pei.mHomeRegionCode;
					}

					// This point is reached only when the phone number is null or blank; the
					// region code alone is tried, and empty text is set so the previous cell's
					// text is cleared.
					if (strHomeRegion != null) {
						strHomeRegion = pei.mHomeRegionCode.trim();
						if (strHomeRegion.length() > 0) {
							this.setText(pei.mHomeRegionCode);
							break;
						}
					}
					this.setText("");
					break;
				case 2: // mobile phone
					strMobilePhone = pei.mMobilePhone;
					if (strMobilePhone != null) {
						strMobilePhone = pei.mMobilePhone.trim();
						if (strMobilePhone.length() > 0) {
							setText(pei.mMobileRegionCode + " "
									+ pei.mMobilePhone);
							break;
						}
						strMobileRegion = pei.mMobileRegionCode;
					} else {
						strMobileRegion = pei.mMobileRegionCode;
					}

					if (strMobileRegion != null) {
						strMobileRegion = pei.mMobileRegionCode.trim();
						if (strMobileRegion.length() > 0) {
							this.setText(pei.mMobileRegionCode);
							break;
						}
					}
					this.setText("");
					break;
				// Uses the same rules as the home and mobile cases, written with an early exit
				// when the region is null.
				case 3: // office phone
					strOfficePhone = pei.mOfficePhone;
					if (strOfficePhone != null) {
						strOfficePhone = pei.mOfficePhone.trim();
						if (strOfficePhone.length() > 0) {
							setText(pei.mOfficeRegionCode + " "
									+ pei.mOfficePhone);
							break;
						}
						strOfficeRegion = pei.mOfficeRegionCode;
					} else {
						strOfficeRegion = pei.mOfficeRegionCode;
					}

					if (strOfficeRegion == null) {
						this.setText("");
						break;
					}

					strOfficeRegion = pei.mOfficeRegionCode.trim();
					if (strOfficeRegion.length() > 0) {
						this.setText(pei.mOfficeRegionCode);
						break;
					}
					this.setText("");
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

}
