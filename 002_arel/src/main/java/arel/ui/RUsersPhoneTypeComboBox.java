/*
 * A non-editable combo box filled from a list of RosterItem entries and drawn with
 * DialPhoneComboBoxRenderer under a DialerPhoneTypeComboBoxUI. setPhoneTypeInfoList appends
 * further items one at a time.
 */
package arel.ui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;

public class RUsersPhoneTypeComboBox extends JComboBox{

    private DialerPhoneTypeComboBoxUI phoneComboBoxUI = new DialerPhoneTypeComboBoxUI();

	public RUsersPhoneTypeComboBox(ArrayList pArrPhoneTypeInfoList) {
		super();
		int sflag = RDialog.sStateFlag;
		try {
			removeAllItems();
			// With a non-zero flag, the box stays empty and keeps its default font, renderer and
			// UI.
			if (sflag != 0)
				return;
			if (pArrPhoneTypeInfoList != null && !pArrPhoneTypeInfoList.isEmpty()) {
				final Iterator iter = pArrPhoneTypeInfoList.iterator();
				while (iter.hasNext()) {
					// Each list entry is cast to RosterItem, so any other element type ends
					// filling through the caught exception.
					addItem((RosterItem) iter.next());
				}
				setSelectedItem(0);
			}
			
			setFont(Theme.DIAL_COMBO_BOX_FONT);
			setEditable(false);
			setForeground(Color.black);
			setRenderer(new DialPhoneComboBoxRenderer());
			setUI(phoneComboBoxUI);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setPhoneTypeInfoList(int pIndex, short pType, ImageIcon pIcon, ImageIcon big, String pDisplayText) {
		try {
			// The display text is passed for both text arguments, and the given position is stored
			// in the item's index field.
			RosterItem item = new RosterItem(pType, pIcon, big, pDisplayText, pDisplayText);
			item.index = pIndex;
			addItem(item);
		} catch (Exception ze) {
		}
	}

}
