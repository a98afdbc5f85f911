package arel.ui;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The look of RComboBox: its arrow button (RComboToolTipButton, whose tool tip suits the window
 * it is in) and its type-ahead (ComboTypeAheadSelector): keys typed within the time-out of each
 * other form a prefix that selects the next item it begins.
 */
public class RComboBoxUI extends BasicComboBoxUI {

	/** How long, in milliseconds, typed keys count as one prefix. */
	private static final long TYPE_AHEAD_TIMEOUT = 1000L;

	private long lastKeyTime = 0L;

	protected void installDefaults() {
		super.installDefaults();
		comboBox.setKeySelectionManager(new ComboTypeAheadSelector(this));
	}

	protected JButton createArrowButton() {
		JButton button = new RComboToolTipButton(this);
		button.setIcon(new javax.swing.plaf.metal.MetalComboBoxIcon());
		button.setName("ComboBox.arrowButton");
		return button;
	}

	/** The list pops up with no size while the box holds no items. */
	protected javax.swing.plaf.basic.ComboPopup createPopup() {
		return new ContactComboBoxUI$RComboPopup(this, comboBox);
	}

	static long getLastKeyTime(RComboBoxUI ui) {
		return ui.lastKeyTime;
	}

	static void setLastKeyTime(RComboBoxUI ui, long time) {
		ui.lastKeyTime = time;
	}

	static long getCurrentTime(RComboBoxUI ui) {
		return System.currentTimeMillis();
	}

	static long getTypeAheadTimeout(RComboBoxUI ui) {
		return TYPE_AHEAD_TIMEOUT;
	}

	static JComboBox getComboBox(RComboBoxUI ui) {
		return ui.comboBox;
	}

	/** The list the prefix is looked for in, from the selected item on. */
	static JList getSearchList(RComboBoxUI ui) {
		return ui.listBox;
	}

	/** The list the prefix is looked for in again from the top. */
	static JList getWrapSearchList(RComboBoxUI ui) {
		return ui.listBox;
	}
}
