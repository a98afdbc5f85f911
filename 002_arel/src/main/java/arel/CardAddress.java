/*
 * Shows and edits the country, state and city of a VCard as one fixed 486x110 card with three
 * labeled rows: a sorted country combo box with a leading blank entry, then two text fields.
 * Values come in through updateDataCard, which copies them from the card's VCard into the controls
 * and clears four change flags, and go out through saveData, which writes the getters' results
 * back. Each getter returns null unless its flag is set, and the flags are set through
 * package-level static setters that take the card as an argument. Showing the card reloads it from
 * the VCard.
 */
package arel;

import arel.ui.JTextFieldExt;
import arel.ui.MessengerLabel;
import arel.ui.SortedComboBox;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Address card view. Extended DataCard.
 */
public class CardAddress extends DataCard implements CardDataSource {

	private static final long serialVersionUID = -1323331002406401047L;
	
	private MessengerLabel lblCountry = null;
	private MessengerLabel lblState = null;
	private MessengerLabel lblCity = null;
	private SortedComboBox cmbCountry = null;
	private JTextFieldExt txtState = null;
	private JTextFieldExt txtCity = null;
	
	private SortedComboBoxModel mCountryModel = null;

	// Shared list of selectable countries
	private static LocaleRegistry countriesList = null;
	
	/**
	 * Shared by every instance and left null when the title image cannot be read or cut, since the
	 * static block swallows any exception.
	 */
	protected static Image imTitle = null;
	
	static {
		try {
			// Keeps only the leftmost fifth of the strip at full height, so a 500x20 image gives a
			// 100x20 title.
			BufferedImage  bi = ImageIO.read(ImageResources.open(ImageResources.TITLE_PATH));
			if(bi != null){
				int wb = bi.getHeight(null);
				int wi = bi.getWidth(null) / 5;
				imTitle = new ImageIcon(bi.getSubimage(0, 0, wi, wb)).getImage();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Only reported through isDataChanged and only set from outside through setChanged.
	 */
	private boolean mIsDataChanged = false;
	private boolean mIsCountryChanged = false;
	private boolean mIsStateChanged = false;
	private boolean mIsCityChanged = false;

	/**
	 * The controls start empty, because initAddressCard loads nothing; values appear on
	 * updateDataCard or setVisible(true). The static country registry is reassigned to the same
	 * singleton on every construction.
	 */
	public CardAddress(VCard vCard){
		super(lookupStrings[0], lookupStrings[1], (Image)null, new Dimension(486, 110));
		
		countriesList = LocaleRegistry.getInstance();
		
		setVCard(vCard);
		initAddressCard();
	}
	
	@Override
	protected void init(){
		try{
			// The size must be fixed before super.init() so the base layout works with 486x110.
			if(cardSize == null)
				cardSize = new Dimension(486, 110);
			else
				cardSize.setSize(486, 110);
	
			super.init();
			
			setBorder(Theme.CARD_BORDER);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getCountry(){
		try {
			// Returns null when the country was not marked changed. Index 0 is the blank special
			// entry and maps to "", so a user can clear the country; any other selection that is
			// not a ContactEntry also gives null.
			if(mIsCountryChanged && cmbCountry.getSelectedItem() != null)
				if(cmbCountry.getSelectedIndex() == 0)
					return "";
				else if((cmbCountry.getSelectedItem() instanceof ContactEntry))
					return ((ContactEntry)cmbCountry.getSelectedItem()).value;
		} catch (Exception e) {}
		return null;
	}
	
	public void setCountry(String country){
		try {
			// A country that is unknown to the registry or absent from the combo falls back to the
			// blank entry at index 0. The combo is re-enabled either way, undoing a disable from
			// clearScreen or updateDataCard(false).
			ContactEntry cntEntry = countriesList.getEntry(country);
			if (cntEntry != null && cmbCountry.existItem(cntEntry))
				cmbCountry.setSelectedItem(cntEntry);
			else
				cmbCountry.setSelectedIndex(0);
			cmbCountry.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getState(){
		try {
			// null means "leave unchanged" to saveData, unlike "" which clears the state.
			if(mIsStateChanged)
				return txtState.getText();
		} catch (Exception e) {}
		return null;
	}
	
	public void setState(String value){
		try {
			// null becomes an empty field so the control never shows stale text from an earlier
			// VCard.
			if(value != null)
				txtState.setText(value);
			else
				txtState.setText("");
			txtState.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getCity(){
		try {
			if(mIsCityChanged)
				return txtCity.getText();
		} catch (Exception e) {}
		return null;
	}
	
	public void setCity(String value){
		try {
			if(value != null)
				txtCity.setText(value);
			else
				txtCity.setText("");
			txtCity.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initAddressCard(){
		try{
			setDataCardFrame(false);
			setCardCaptionFrame(true);
			
			lblCountry = new MessengerLabel(lookupStrings[2], lookupStrings[6], getApplicationKey());
			lblCountry.setForeground(Color.BLACK);
			lblCountry.setFont(Theme.DEFAULT_FONT);
			lblCountry.setHorizontalAlignment(SwingConstants.LEFT);
			add(lblCountry);
			
			lblState = new MessengerLabel(lookupStrings[3], lookupStrings[4], getApplicationKey());
			lblState.setForeground(Color.BLACK);
			lblState.setFont(Theme.DEFAULT_FONT);
			lblState.setHorizontalAlignment(SwingConstants.LEFT);
			add(lblState);
			
			lblCity = new MessengerLabel(lookupStrings[8], lookupStrings[9], getApplicationKey());
			lblCity.setForeground(Color.BLACK);
			lblCity.setFont(Theme.DEFAULT_FONT);
			lblCity.setHorizontalAlignment(SwingConstants.LEFT);
			add(lblCity);

			String empty = langAppServer.getString(lookupStrings[5], getApplicationKey());
			if (empty == null || (empty = empty.trim()).length() == 0)
				empty = lookupStrings[7];

			Object[] entries = countriesList.getEntries();
			ArrayList countryList = new ArrayList();
			for (int i = 0; i < entries.length; i++)
				countryList.add(entries[i]);

			// This one blank entry is what getCountry and setCountry treat as index 0, the "no
			// country" choice.
			ArrayList specialEntries = new ArrayList();
			specialEntries.add(" ");

			mCountryModel = new SortedComboBoxModel(countryList, specialEntries, true);
			cmbCountry = new SortedComboBox(mCountryModel);
			cmbCountry.setFixedPopupWidth(true);
			cmbCountry.setSelectedIndex(0);
			cmbCountry.setEditable(false);
			// The listeners get this card so they can reach its controls and flags through the
			// static accessors below.
			cmbCountry.addItemListener(new CardAddressItemListener(this));
			cmbCountry.addActionListener(new CardAddressRepaintListener(this));

			add(cmbCountry);

			txtState = new JTextFieldExt(){
				private static final long serialVersionUID = -1142516996745956367L;
				@Override
				public void paste() {
					super.paste();
					// After the normal paste the whole field text, not just the pasted part, is
					// cut and filtered: a 40-character result keeps its first 31 characters. The
					// check uses the trimmed length, so 35 characters with 5 trailing spaces are
					// kept whole.
					String text = txtState.getText();
					if (text != null)
						if (text.trim().length() > 31)
							text = text.substring(0, 31);
					// strip symbols
					txtState.setText(ConfigFlags.stripSymbols(text));
				}
			};
			txtState.setForeground(Color.BLACK);
			txtState.setFont(Theme.TEXT_FONT);
			txtState.addKeyListener(new CardAddressKeyListener(this));
			add(txtState);

			txtCity = new JTextFieldExt(){
				private static final long serialVersionUID = -2657042019100482356L;
				@Override
				public void paste() {
					super.paste();
					String text = txtCity.getText();
					if (text != null)
						if (text.trim().length() > 31)
							text = text.substring(0, 31);
					// strip symbols
					txtCity.setText(ConfigFlags.stripSymbols(text));
				}
			};
			txtCity.setForeground(Color.BLACK);
			txtCity.setFont(Theme.TEXT_FONT);
			txtCity.addKeyListener(new CardAddressKeyListener2(this));
			add(txtCity);
			
			resize();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static SortedComboBox getView(CardAddress address) {
		return address.cmbCountry;
	}

	/**
	 * These accessors each set one flag and return the value they were given: setChanged the data
	 * flag, setDirty the country flag, setEditing the state flag, setLimitChecked the city flag.
	 */
	static boolean setChanged(CardAddress address, boolean changed) {
		address.mIsDataChanged = changed;
		return changed;
	}

	static boolean setDirty(CardAddress address, boolean changed) {
		address.mIsCountryChanged = changed;
		return changed;
	}

	static JTextFieldExt getAddressField(CardAddress address) {
		return address.txtState;
	}

	static boolean setEditing(CardAddress address, boolean changed) {
		address.mIsStateChanged = changed;
		return changed;
	}

	static JTextFieldExt getInputField(CardAddress address) {
		return address.txtCity;
	}

	static boolean setLimitChecked(CardAddress address, boolean changed) {
		address.mIsCityChanged = changed;
		return changed;
	}

	public void resize(){
		try{
			// With the 486-wide card, wb is 136 and the controls start at x 131; rows sit at y 33,
			// 60 and 87, with each control raised 3 pixels to line up with its label.
			int wb = cardSize.width - 350;
			int xb = 14;
			int yb = 33;
			int g = 3;
			int wo = 240;
			int xo = wb - 5;
			
			lblCountry.setBounds(xb, yb, wb, 16);
			cmbCountry.setBounds(xo, yb - g, wo, 22);
			yb += 27;
			lblState.setBounds(xb, yb, wb, 16);
			txtState.setBounds(xo, yb - g, wo, 20);
			yb += 27;
			lblCity.setBounds(xb, yb, wb, 16);
			txtCity.setBounds(xo, yb - g, wo, 20);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyLanguage(){
		try{
			super.applyLanguage();
			// Relabels the combo entries for the new language, then re-lays out since label text
			// may have changed.
			cmbCountry.changeLanguage();
			resize();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setVisible(boolean value) {
		try{
			// Reloading before showing means unsaved edits are replaced by the VCard's values and
			// all change flags are cleared.
			if(value)
				updateDataCard();
			super.setVisible(value);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void updateDataCard(VCard  vCard){
		try{
			// Flags are reset and the VCard swapped only for a non-null argument; with null the
			// current VCard is simply reloaded.
			if(vCard != null){
				mIsDataChanged = false;
				mIsCountryChanged = false;
				mIsStateChanged = false;
				mIsCityChanged = false;
				setVCard(vCard);
			}
			updateDataCard();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateDataCard(boolean force){
		try {
			if (force)
				updateDataCard();
			else{
				// Only the city text is cleared here; the state text and country selection stay
				// but all three controls are disabled.
				txtCity.setText("");
				txtCity.setEnabled(false);
				txtState.setEnabled(false);
				cmbCountry.setEnabled(false);
			}
		} catch (Exception e) {}
	}

	@Override
	public void updateDataCard(){
		try{
			VCard vCard = getVCard();
			if(vCard != null){
				setCountry(vCard.getCountry());
				setState(vCard.getState());
				setCity(vCard.getCity());
			}else{
				setCountry(null);
				setState(null);
				setCity(null);
			}
			// Cleared after loading so the loaded values count as unchanged and the getters return
			// null until an edit marks them.
			mIsDataChanged = false;
			mIsCountryChanged = false;
			mIsStateChanged = false;
			mIsCityChanged = false;
		}catch (Exception e) {
		} 
	}
	
	public void clearScreen(){
		try {
			mIsDataChanged = false;
			mIsCountryChanged = false;
			mIsStateChanged = false;
			mIsCityChanged = false;
			// Selecting null leaves no entry chosen, unlike setCountry which falls back to the
			// blank entry.
			cmbCountry.setSelectedItem(null);
			cmbCountry.setEnabled(false);
			txtState.setText("");
			txtState.setEnabled(false);
			txtCity.setText("");
			txtCity.setEnabled(false);
		} catch (Exception e) {}
	}
	
	public void saveData(){
		try{
			VCard vCard = getVCard();
			if(vCard == null)
				return;

			// Fields whose flag is clear pass null to the VCard setters.
			vCard.setCountry(getCountry());
			vCard.setState(getState());
			vCard.setCity(getCity());
		}catch (Exception e) {
		}
	}
	
	public boolean isDataChanged() {
		return mIsDataChanged;
	}

	// Decodes an obfuscated lookup key with the rotating XOR key
	private static String decode(String encoded) {
		// Each character is XORed with one of five values picked by its position mod 5, and the
		// result is interned so equal inputs share one String.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 115;
					break;
				case 1:
					key = 39;
					break;
				case 2:
					key = 11;
					break;
				case 3:
					key = 79;
					break;
				default:
					key = 105;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Used by index: 0 and 1 for the card caption, 2 with 6, 3 with 4 and 8 with 9 for the three
	 * labels, and 5 with 7 as a looked-up text and its fallback. Static initializers run in source
	 * order, so this array is ready before any constructor reads it.
	 */
	private static final String[] lookupStrings = new String[]{
		decode(""), 
		decode(""), 
		decode(""), 
		decode(""), 
		decode(""), 
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
	};
}
