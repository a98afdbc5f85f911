/*
 * Sizes this combo popup from a caller-set minimum width and the item count, and hands its
 * inherited protected list, combo box and popup methods to PhoneComboPopupMouseListener through
 * static helpers. updatePopupWidth stores the minimum that computePopupBounds reads later.
 */
package arel.ui;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboPopup;

class CountriesPhoneComboBoxUI$PhoneComboPopup extends BasicComboPopup {
	public Rectangle mPopupBounds = new Rectangle(0,0,0,0);
	private int minWidth = 0;
	final CountriesPhoneComboBoxUI outer;
	
	/**
	 * Constructor
	 */
	public CountriesPhoneComboBoxUI$PhoneComboPopup(CountriesPhoneComboBoxUI outer, JComboBox combo) {
		super(combo);
		this.outer = outer;
	}

	public void updatePopupWidth(int iWidth) {
		minWidth = iWidth;
	}
	
	// Popup is at least 250 wide, 16 wider when there are more than 8 items, and empty when there are no items.
	@Override
	protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
		try {
			if (comboBox != null && comboBox.getItemCount() != 0) {
				// Example: minWidth 200 with 10 items gives max(200,250)=250, then 266; minWidth
				// 300 with 5 items gives 300.
				int width = Math.max(minWidth, 250);
				int cnt = comboBox.getItemCount();
				if (cnt > 8) {
					width += 16;
				}
				// The same Rectangle field is reused and returned on each call, so a caller
				// holding it sees later bounds.
				mPopupBounds.setBounds(px, py, width, ph);
				return mPopupBounds;
			}
			mPopupBounds.setBounds(0,0,0,0);
			return mPopupBounds;
		} catch (Exception ex) {}
		// Reached only after an exception, such as a null mPopupBounds after close.
		return new Rectangle(0,0,0,0);		
	}

	@Override
    protected MouseListener createMouseListener() {
        return new PhoneComboPopupMouseListener(this);
    }

	// ------------------------------------------------------------------ for PhoneComboPopupMouseListener

	static JList getList(CountriesPhoneComboBoxUI$PhoneComboPopup p) { return p.list; }
	/**
	 * These helpers reach protected members of BasicComboPopup, which sits in another package, for
	 * the separate mouse listener class.
	 */
	static JComboBox getComboBox(CountriesPhoneComboBoxUI$PhoneComboPopup p) { return p.comboBox; }
	static void togglePopup(CountriesPhoneComboBoxUI$PhoneComboPopup p) { p.togglePopup(); }
	static MouseEvent convertMouseEvent(CountriesPhoneComboBoxUI$PhoneComboPopup p, MouseEvent e) { return p.convertMouseEvent(e); }
	static boolean setHasEntered(CountriesPhoneComboBoxUI$PhoneComboPopup p, boolean entered) { return p.hasEntered = entered; }
	static void stopAutoScrolling(CountriesPhoneComboBoxUI$PhoneComboPopup p) { p.stopAutoScrolling(); }
	
	/**
	 * Deconstructor -> destroy application data.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		try {
			// Later computePopupBounds calls then fail on the null field and return a new empty
			// rectangle.
			mPopupBounds = null;
		} catch (Exception ex) {}
	}
}
