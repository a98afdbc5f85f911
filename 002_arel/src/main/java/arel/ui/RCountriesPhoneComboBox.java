package arel.ui;

import arel.ContactEntry;
import arel.CountriesListener;
import arel.LocaleRegistry;

import java.awt.Color;
import java.awt.Rectangle;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * The combo of the countries a phone number is dialled in: the visible entries of
 * {@link LocaleRegistry}, by name, each with its flag and, when the combo shows codes, its dialling
 * code (the countries the user's package can call in black, the others in gray). It follows the
 * country list's changes, and it picks a country by its name or by the code a number starts with.
 */
public class RCountriesPhoneComboBox extends JComboBox implements CountriesListener {

	private CountriesPhoneComboBoxUI mUI = new CountriesPhoneComboBoxUI();
	/** The component whose width the popup takes, when one is set. */
	private JComponent mParentComponent = null;

	public RCountriesPhoneComboBox() {
		this(true);
	}

	public RCountriesPhoneComboBox(boolean showCode) {
		super();
		try {
			setUI(mUI);
			setRenderer(new RComboBoxRenderer(showCode));
			setEditable(false);
			setMaximumRowCount(8);
			fillEntries();
			setSelectedItem(LocaleRegistry.currentEntry);
			addPopupMenuListener(showCode ? (javax.swing.event.PopupMenuListener) new CountriesComboPopupListener(this)
					: new CountriesPhoneComboPopupListener(this));
			LocaleRegistry.getInstance().addListener(this);
		} catch (Exception e) {
		}
	}

	private void fillEntries() {
		Object[] entries = LocaleRegistry.getInstance().getEntries();
		Arrays.sort(entries, (a, b) -> String.valueOf(a).compareToIgnoreCase(String.valueOf(b)));
		for (int i = 0; i < entries.length; i++) {
			if (entries[i] instanceof ContactEntry && ((ContactEntry) entries[i]).visible)
				addItem(entries[i]);
		}
	}

	@Override
	public void updateUI() {
		if (mUI != null)
			setUI(mUI);
	}

	/** The package's countries changed: the list shows them anew. */
	public void countriesListUpdated() {
		repaint();
	}

	/** Before the popup opens: it takes the combo's width. */
	public void onPopup() {
		mUI.setPopupWidth(getWidth());
	}

	/** Before the popup opens: it takes the width of the parent component, when one is set. */
	public void preparePopup() {
		JComponent parent = mParentComponent;
		mUI.setPopupWidth(parent != null ? parent.getWidth() : getWidth());
	}

	public void setParentComponent(JComponent parent) {
		mParentComponent = parent;
	}

	public void removeParentComponent() {
		mParentComponent = null;
	}

	/** Where the combo shows its current value. */
	public Rectangle getCurrentValueRectangle() {
		return mUI.getValueBounds();
	}

	public void setArrowButton(URL image) {
		mUI.setArrowImage(image);
	}

	public void setButtonToolTipText(String text) {
		mUI.setDefaultToolTip(text);
	}

	@Override
	public void setForeground(Color color) {
		super.setForeground(color);
		if (mUI != null)
			mUI.setTextColor(color);
	}

	/** Selects the country of that name (the entry's value). */
	public void setSelectedCountryByKey(String name) {
		ContactEntry entry = LocaleRegistry.getInstance().getEntry(name);
		if (entry != null)
			setSelectedItem(entry);
	}

	/** The country whose dialling code the number starts with, or null. */
	public ContactEntry getSelectedCountryByPhoneNumber(String number) {
		return LocaleRegistry.getInstance().findEntryByPrefix(number);
	}

	/** Selects the country whose dialling code the number starts with, if any. */
	public void setSelectedCountryByPhoneNumber(String number) {
		ContactEntry entry = getSelectedCountryByPhoneNumber(number);
		if (entry != null)
			setSelectedItem(entry);
	}

	public void destroy() {
		try {
			LocaleRegistry.getInstance().removeListener(this);
			removeAllItems();
			mParentComponent = null;
		} catch (Exception e) {
		}
	}
}
