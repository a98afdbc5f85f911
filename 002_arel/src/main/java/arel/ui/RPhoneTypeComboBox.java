/*
 * A non-editable combo box offering three items held in the static fields mHomeInfo, mOfficeInfo
 * and mMobileInfo, which every instance shares and which are created on first construction. Items
 * are drawn by RPhoneTypeComboBoxRenderer under a CustomComboBoxUI. Each addItem() also grows the
 * recorded popup size to fit the item. The selection can be read as a short code and set by the
 * codes 0, 1 and 2. applyLanguage() refreshes each item's text with the key from
 * getApplicationKey(). Most methods read RDialog.sStateFlag once and take a different path when it
 * is non-zero.
 */
package arel.ui;

import arel.AppConfig;
import arel.ImageLoader;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.plaf.ComboBoxUI;

public class RPhoneTypeComboBox extends JComboBox implements AppConfig {
	
	private FontMetrics fm = null;
	/**
	 * Extra width added to the measured text width, so a 40-pixel label yields a 60-pixel popup
	 * width.
	 */
	private int cellGap = 20;
	private Dimension comboPopupSize = new Dimension(60, 0);
	/**
	 * Ceiling that the popup height stays below as items are added.
	 */
	private int maxHeight = 120;
	private KeyEvent lastKeyEvent = null;
	/**
	 * When true, updatePopupWidth sets the popup width to the combo width instead of measuring
	 * item text.
	 */
	private boolean isFixedPopupWidth = false;
	private CustomComboBoxUI phoneComboBoxUI = new CustomComboBoxUI();
	private static RosterItem mHomeInfo = null;
	private static RosterItem mOfficeInfo = null;
	private static RosterItem mMobileInfo = null;
	
	private static String uiClassID = decodeString(decodeChars(""));
	/**
	 * Indices 0 to 5 supply the text arguments of the three RosterItem constructors, and index 6
	 * is returned by getApplicationKey().
	 */
	private static final String lookupStrings[] = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
};

	
	public RPhoneTypeComboBox() {
		super();
		int sflag = RDialog.sStateFlag;
		
		try {
			// With a zero flag, each static item is built only while it is still null, so later
			// instances reuse the first instance's items. With a non-zero flag, mMobileInfo is
			// pointed at mHomeInfo instead.
			if (sflag == 0) {
				if (mHomeInfo == null)
					mHomeInfo = new RosterItem((short) 0, ImageLoader.getInstance().getTile66Icon(), lookupStrings[5], lookupStrings[2]);
				if (mOfficeInfo == null)
					mOfficeInfo = new RosterItem((short) 1, ImageLoader.getInstance().getTile67Icon(),lookupStrings[1], lookupStrings[3]);
				if (mMobileInfo == null)
					mMobileInfo = new RosterItem((short) 2, ImageLoader.getInstance().getTile65Icon(),lookupStrings[4], lookupStrings[0]);
			} else
				mMobileInfo = mHomeInfo;
			
			// Each call goes through the addItem override below, which also grows comboPopupSize.
			addItem(mHomeInfo);
			addItem(mOfficeInfo);
			addItem(mMobileInfo);
			
			setFont(Theme.COMBO_BOX_FONT);
			setEditable(false);
			
			setRenderer(new RPhoneTypeComboBoxRenderer());
			// Field initializers have not run during super(), so the updateUI() call made by
			// JComboBox's constructor passes null. The real UI is installed here, after the
			// renderer.
			setUI(phoneComboBoxUI);
			setSelectedItem(mHomeInfo);
			
		} catch (Exception ze) {
			ze.printStackTrace();
		}
	}
	
	@Override
	public String getUIClassID() {
		return uiClassID;
	}
	
	@Override
	public ComboBoxUI getUI() {
		return phoneComboBoxUI;
	}

	@Override
	public void updateUI() {
		setUI(phoneComboBoxUI);
	}
	
	@Override
	public void processKeyEvent(KeyEvent pEvent) {
		
		int sflag = RDialog.sStateFlag;
		
		try {
			int keyCode = pEvent.getKeyCode();
			// With a non-zero flag, every key event is dropped, including the default handling.
			if (sflag != 0)
				return;
			
			//Tab or Enter key hide the popup
			if(keyCode == KeyEvent.VK_TAB || keyCode == KeyEvent.VK_ENTER) {
				hidePopup();
				return;
			}
			// Up and Down open the popup first, then move the selection
			if(pEvent.getID() == KeyEvent.KEY_PRESSED && 
					(keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_UP)) {
				// The first Up or Down press only opens the popup. Later presses move the
				// selection by one (from index 0, Down selects 1) and consume the event so the
				// default handler does not move it again. At either end the new index falls
				// outside 0..itemCount-1, and the event passes to the default handling.
				if (!isPopupVisible()) {
					showPopup();
					return;
				}
				int index = getSelectedIndex();
				if(keyCode == KeyEvent.VK_DOWN) {
					++index;
					if(index >= 0 && index < getItemCount()) {
						setSelectedIndex(index);
						pEvent.consume();
						return;
					}
				}else {
					--index;
					if(index >= 0 && index < getItemCount()) {
						setSelectedIndex(index);
						pEvent.consume();
						return;
					}
				}
			}
			// A typed character opens a hidden popup before the default key selection handles the
			// character.
			if(pEvent.getID() == KeyEvent.KEY_TYPED && !isPopupVisible()) {
				showPopup();
			}
			super.processKeyEvent(pEvent);
		}catch (Exception ze) {
		} 
		
	}
		
	@Override
	public void addItem(Object pObject) {
		try {
			super.addItem(pObject);
			updatePopupWidth(pObject);
		} catch (Exception ze) {
			ze.printStackTrace();
		}
	}
	
	/**
	 * With a zero flag, each call raises the height by 16 from a start of 6 while the result stays
	 * below maxHeight. The three items give 22, 38 and 54, and the height stops at 118. Text is
	 * measured with Theme.DEFAULT_FONT metrics cached in fm, and the width only grows. A
	 * fixed-width box, or any call with a non-zero flag, ends with the width set to the current
	 * component width.
	 */
	private void updatePopupWidth(Object pObject) {
		int sflag = RDialog.sStateFlag;
		try {
			boolean measureText;
			if (sflag == 0) {
				if(comboPopupSize.height == 0)
					comboPopupSize.height = 6;
				if(comboPopupSize.height + 16 < maxHeight)
					comboPopupSize.height = comboPopupSize.height + 16;
				measureText = !isFixedPopupWidth;
			} else
				measureText = comboPopupSize.height == 0;
			
			// a fixed popup takes the combo width, otherwise it grows to fit the widest item
			if(measureText) {
				if(fm == null && sflag == 0)
					fm = getFontMetrics(Theme.DEFAULT_FONT);
				int currentPopupWidth = fm.stringWidth(pObject.toString());
				if(currentPopupWidth + cellGap > comboPopupSize.width)
					comboPopupSize.width = currentPopupWidth + cellGap;
				if (sflag == 0)
					return;
			}
			comboPopupSize.width = getWidth();
		} catch (Exception ze) {
				ze.printStackTrace();
		}
	}
	
	/**
	 * Returns the type field of the selected RosterItem. It returns 0 when nothing or a
	 * non-RosterItem is selected, or when an exception occurs. With a non-zero flag it returns 1
	 * for any RosterItem and 0 otherwise.
	 */
	public short getSelectedPhoneType() {
		int sflag = RDialog.sStateFlag;
		int phoneType = 0;
		
		try {
			Object selectedItem = getSelectedItem();
			if (sflag != 0)
				return (short) (selectedItem instanceof RosterItem ? 1 : 0);
			if (selectedItem == null)
				return (short) phoneType;
			if (!(selectedItem instanceof RosterItem))
				return (short) phoneType;
			
			phoneType = ((RosterItem) selectedItem).type;
		}catch (Exception ze) {
		}
		return (short) phoneType;
	}
	
	public void setSelectedPhoneType(short pPhoneType) {
		int sflag = RDialog.sStateFlag;
		try {
			// With a zero flag, each code selects only its own item. With a non-zero flag the
			// cases fall through, so 0 and 1 both end on mMobileInfo. Codes outside 0..2 leave the
			// selection unchanged.
			switch(pPhoneType) {
				case 0:
					setSelectedItem(mHomeInfo);
					if (sflag == 0)
						break;
				case 1:
					setSelectedItem(mOfficeInfo);
					if (sflag == 0)
						break;
				case 2:
					setSelectedItem(mMobileInfo);
					break;
				default:
					break;
			
			}
		} catch (Exception ze) {
		}
		
	}
	
	@Override
	public void setSelectedItem(Object pItem){
		// Sets the item through JComboBox and then again directly on the model. With a zero flag,
		// a null model stops before the second call.
		super.setSelectedItem(pItem);
		ComboBoxModel model = getModel();
		if (RDialog.sStateFlag == 0) {
			if (model == null)
				return;
			model = getModel();
		}
		model.setSelectedItem(pItem);
	}
	
	public void applyLanguage() {
		int sflag = RDialog.sStateFlag;
		try {
			// Casts every item to RosterItem. A non-RosterItem ends the loop through the swallowed
			// exception, and a non-zero flag stops the loop after the first item.
			for (int i = 0; i < getItemCount(); i++) {
				((RosterItem) (getItemAt(i))).updateText(getApplicationKey());
				if (sflag != 0)
					break;
			}
		} catch (Exception ze) {
		}
	}
	
	public String getApplicationKey() {
		return lookupStrings[6];
	}
	
	@Override
	protected void finalize() throws Throwable {
		try {
			this.close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		try {
			// With a zero flag, the UI's resources are released and the UI, font metrics and popup
			// size references are dropped. lastKeyEvent is cleared in both cases.
			if (RDialog.sStateFlag == 0) {
				if (phoneComboBoxUI != null)  {
					phoneComboBoxUI.releaseResources();
					phoneComboBoxUI = null;
				}
				if (fm != null)
					fm = null;
				if (comboPopupSize != null)
					comboPopupSize = null;
			}
			if (lastKeyEvent != null)
				lastKeyEvent = null;
		} catch (Exception ze) {
		}
	}
	
	/**
	 * A one-character input has its char XORed with 19 here. Longer inputs are returned unchanged,
	 * to be transformed by decodeString.
	 */
	private static char[] decodeChars(String s) {
		char c[] = s.toCharArray();
		if (c.length == 1) {
			c[0] = (char)(c[0] ^ 19);
			return c;
		}
		return c;
	}
	
	/**
	 * XORs each character with a key that cycles through 12, 3, 37, 5 and 19 by position, changing
	 * the array in place, then interns the result.
	 */
	private static String decodeString(char c[]) {
		for (int i = 0, iMax = c.length; i < iMax; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 12;
					break;
				case 1:
					key = 3;
					break;
				case 2:
					key = 37;
					break;
				case 3:
					key = 5;
					break;
				default:
					key = 19;
					break;
			}
			c[i] = (char)(c[i] ^ key);
		}
		return new String(c).intern();
	}

}
