/*
 * Swing card that edits the home, mobile and office phone numbers of a VCard, each through a text
 * field paired with a country combo box, plus an allow-call check box and a note panel.
 * updateDataCard pushes the VCard's numbers into the fields through the three setters. saveData
 * reads them back through the getters, which put the selected country's extra text in front, and
 * writes a number only when its entered flag shows the field holds real input rather than the hint
 * text. The region-code methods keep each combo and its field in step in both directions, and
 * edits, pastes and region changes raise mIsDataChanged, which isDataChanged reports.
 * Package-level static helpers and the three paste-aware field subclasses reach the fields and
 * flags from outside, and most checks apply only while the disabled flag read from DataCard is
 * off.
 */
package arel;

import arel.ui.LineFormattedMessage;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextFieldExt;
import arel.ui.RCountriesPhoneComboBox;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Fixed at 486 by 320 pixels: the constructor passes that size to DataCard and init forces it
 * again.
 */
public class CardPhoneNumbers extends DataCard implements CardDataSource {
	private static final long serialVersionUID = 1987114869849073943L;
	
	// Controls
	private MessengerLabel 				lblHome					=		null;
	private MessengerLabel 				lblOffice				=		null;
	private MessengerLabel 				lblMobile				=		null;

	/**
	 * Package-private so the paste-aware field subclasses can read and reset them through their
	 * owner reference.
	 */
	MessengerTextFieldExt 				txtHome					= 		null;
	MessengerTextFieldExt 				txtOffice				= 		null;
	MessengerTextFieldExt 				txtMobile				= 		null;

	private LineFormattedMessage 		txtNote					= 		null;
	
	/**
	 * Filled once by the static initializer from the title icon strip; stays null if the strip
	 * cannot be read or cut.
	 */
	protected static Image 						imTitle;
	
	private RCountriesPhoneComboBox 			cmbHomePhone					=		null;
	private RCountriesPhoneComboBox 			cmbMobilePhone					=		null;
	private RCountriesPhoneComboBox 			cmbOfficePhone					=		null;
	
	private MessengerCheckBox 			chbAllowCall		= 		null;
	
	// Flags
	boolean isEnteredHome				= 		false;
	/**
	 * Each entered flag is true while its field holds a number set by a setter or a paste, and
	 * false while it shows the hint text; saveData writes an empty number for a field whose flag
	 * is false.
	 */
	boolean isEnteredMobile 			= 		false;
	boolean isEnteredOffice 			= 		false;
	
	/**
	 * Raised by pastes, the region-code methods and the static helper setters; cleared by the
	 * updateDataCard variants and clearScreen.
	 */
	boolean mIsDataChanged				= 		false;
	
	/**
	 * Set only through setChangedAllowCall; while true, saveData also writes the check box state
	 * to the own contact and saves it.
	 */
	private boolean mIsChangedAllowCall = false;
	
	/**
	 * The VCard is stored before any control exists; initPhoneNumbersCard only builds and adds
	 * controls, and values arrive later through updateDataCard, for example from applyLanguage.
	 */
	public CardPhoneNumbers(VCard card) {
		super(strings[2], strings[3], 
				(Image) null, new Dimension(486, 320));
		setVCard(card);
		initPhoneNumbersCard();
	}
	
	/**
	 * Forces cardSize to 486 by 320, creating it when null, before DataCard.init runs; failures
	 * are printed, and the border is then not set.
	 */
	@Override
	protected void init() {
		boolean b = disabled;
		try {
			Dimension dim = cardSize;
			if (b) {
				dim.setSize(486, 320);
			}
			else {
				if (dim == null) {
					cardSize = new Dimension(486, 320);
					if (b) {
						dim = cardSize;
						dim.setSize(486, 320);
					}
				} else
					dim.setSize(486, 320);
			}

			super.init();
			setBorder(Theme.CARD_BORDER);	
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
	}

	/**
	 * Reloading through updateDataCard resets the hint texts of empty fields, and resize runs
	 * after it because the check box width is measured from its current text.
	 */
	@Override
	public void applyLanguage() {
		super.applyLanguage();
		
		updateDataCard();
		resize();		
	}
	
	/**
	 * Builds the stored form of the home number: the field text, with the prefix taken from the
	 * selected ContactEntry's extra text put in front when the text does not start with the marker
	 * string. Null or blank text yields an empty string, and any exception, such as a field not
	 * yet built, yields null.
	 */
	public String getHomePhone() {
		boolean b = disabled;
		String str = null;
		try {
			str = txtHome.getText();
			if (!b && str == null) {
				str = "";
				return str;
			}

			if (!b && str.trim().length() == 0) {
				return "";
			}

			if (!b && (str.trim().length() == 1 && 
					str.trim().compareToIgnoreCase("") == 0)) {
				isEnteredHome = false;
				return "";
			}
			
			Object o = cmbHomePhone.getSelectedItem();
			String s = "";
			// A selection that is null or not a ContactEntry leaves the prefix at its initial
			// value.
			if ((!b && o != null) && (o instanceof ContactEntry)){
				s = ((ContactEntry) o).extra.replace("", "");
				s = s.replace("", "");
			}
			
			if (!b && !str.startsWith("")) {
				str = s + str;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			str = null;
		}
		return str;
	}
	
	/**
	 * Null or blank input shows the localized hint (text strings[1], key strings[0]), clears the
	 * entered flag and selects the default country; otherwise the number is shown and flagged as
	 * entered, and the country is taken from the number when it starts with the marker, else the
	 * default.
	 */
	public void setHomePhone(String homePhone) {
		boolean b = disabled;
		try {
			if ((!b && homePhone == null) || homePhone.trim().length() == 0) {
				isEnteredHome = false;
				cmbHomePhone.setSelectedCountryByKey(LocaleRegistry.defaultEntry.value);
				txtHome.setText(strings[1]);
				txtHome.setTextKey(strings[0], getApplicationKey());
			} else {
				isEnteredHome = true;
				txtHome.setText(homePhone);

				// i is 1 only when the disabled flag is off and the number starts with the marker;
				// otherwise it is 0.
				int i = !b && ((b | homePhone.startsWith("")) ? 1 : 0) != 0 ? 1 : 0;

				if (!b && i != 0)
					cmbHomePhone.setSelectedCountryByPhoneNumber(homePhone);
				else {
					cmbHomePhone.setSelectedCountryByKey(LocaleRegistry.defaultEntry.value);
				}
			}

			// Re-enables the field on every path that reaches it, undoing the disabling done by
			// updateDataCard(false) and clearScreen.
			txtHome.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Works like getHomePhone without the one-character check; null text falls through to the
	 * final return as an empty string.
	 */
	public String getOfficePhone() {
		boolean b = disabled;
		String str = null;
		try {
			str = txtOffice.getText();
			if (!b && str == null)
				str = "";
			else {
				if (!b && str.trim().length() == 0){
					return "";
				}
					
				Object o = cmbOfficePhone.getSelectedItem();
				String s = "";
				if (!b && o != null && (o instanceof ContactEntry)) {
					s = ((ContactEntry) o).extra.replace("", "");
					s = s.replace("", "");
				}
				
				// Same test as the home getter in another form: the prefix is added only when the
				// flag is off and the text lacks the marker.
				if (!(b | str.startsWith(""))) {
					str = s + str;
				}		
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			str = null;
		}
		return str;
	}
	
	/**
	 * Mirrors setHomePhone for the office field and combo box.
	 */
	public void setOfficePhone(String officePhone) {
		boolean b = disabled;
		try {
			if ((!b && officePhone == null) || officePhone.trim().length() == 0) {
				txtOffice.setText(strings[1]);
				txtOffice.setTextKey(strings[0], getApplicationKey());
				cmbOfficePhone.setSelectedCountryByKey(LocaleRegistry.defaultEntry.value);
				isEnteredOffice = false;				
			} else {
				isEnteredOffice = true;
				txtOffice.setText(officePhone);

				int i = !b && 
						((b | officePhone.startsWith("")) ? 1 : 0) != 0 ? 1 : 0;
				
				if (!b && i != 0)
					cmbOfficePhone.setSelectedCountryByPhoneNumber(officePhone);
				else {
					cmbOfficePhone.setSelectedCountryByKey(LocaleRegistry.defaultEntry.value);
				}
				
			}
			
			txtOffice.setEnabled(true);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Mirrors getOfficePhone for the mobile field and combo box.
	 */
	public String getMobilePhone() {
		boolean b = disabled;
		String str = null;
		try {
			str = txtMobile.getText();
			if (!b && str == null)
				str = "";
			else {
				if ((!b && str.trim().length() == 0)) {
					return "";
				}
				
				Object o = cmbMobilePhone.getSelectedItem();
				String s = "";
				if (!b && o != null && (o instanceof ContactEntry)) {
					s = ((ContactEntry) o).extra.replace("", "");
					s = s.replace("", "");
				}
				
				if (!(b | str.startsWith(""))) {
					str = s + str;
				}		
			}
		} catch (Exception e) {
			e.printStackTrace();
			str = null;
		}
		return str;
	}
	
	/**
	 * Mirrors setHomePhone for the mobile field and combo box.
	 */
	public void setMobilePhone(String mobilePhone) {
		boolean b = disabled;
		try {
			if ((!b && mobilePhone == null) || mobilePhone.trim().length() == 0) {
				isEnteredMobile = false;
				txtMobile.setText(strings[1]);
				txtMobile.setTextKey(strings[0], getApplicationKey());
				cmbMobilePhone.setSelectedCountryByKey(LocaleRegistry.defaultEntry.value);
			} else {
				isEnteredMobile = true;
				txtMobile.setText(mobilePhone);
				
				int i = !b && ((b | mobilePhone.startsWith("")) ? 1 : 0) != 0 ? 1 : 0;
				
				if (!b && i != 0)
					cmbMobilePhone.setSelectedCountryByPhoneNumber(mobilePhone);
				else {
					cmbMobilePhone.setSelectedCountryByKey(LocaleRegistry.defaultEntry.value);
				}
			}
			
			txtMobile.setEnabled(true);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds and adds all controls once. Every step shares one try block, so an exception at any
	 * point, for instance while reading the icon strip, leaves the later controls null and is only
	 * printed; positions are set afterwards by resize.
	 */
	private void initPhoneNumbersCard() {
		try {
			
			setDataCardFrame(false);
			setCardCaptionFrame(true);
			
			BufferedImage 	bi 			= null;
			// The strip is cut into 22-by-22 icons from its top edge: x 0 is mobile, x 22 home and
			// x 44 office.
			bi = ImageIO.read(ImageResources.getResource(ImageResources.PHONE_TYPE_ICONS));
			ImageIcon 		icHome 		= new ImageIcon(bi.getSubimage(22, 0, 22, 22));
			ImageIcon 		icMobile 	= new ImageIcon(bi.getSubimage(0, 0, 22, 22));
			ImageIcon 		icOffice 	= new ImageIcon(bi.getSubimage(44, 0, 22, 22));
			
			bi = null;
			
			// Controls
			lblHome = new MessengerLabel(strings[5], strings[10], getApplicationKey());

			lblHome.setIcon(icHome);
			lblHome.setForeground(Color.BLACK);
			lblHome.setFont(Theme.DEFAULT_FONT);
			lblHome.setHorizontalAlignment(SwingConstants.LEFT);
			
			add(lblHome);

			lblOffice = new MessengerLabel(strings[14], strings[6], getApplicationKey());

			lblOffice.setIcon(icOffice);
			lblOffice.setForeground(Color.BLACK);
			lblOffice.setFont(Theme.DEFAULT_FONT);
			lblOffice.setHorizontalAlignment(SwingConstants.LEFT);

			add(lblOffice);

			lblMobile = new MessengerLabel(strings[11], strings[4], getApplicationKey());

			lblMobile.setIcon(icMobile);
			lblMobile.setForeground(Color.BLACK);
			lblMobile.setFont(Theme.DEFAULT_FONT);
			lblMobile.setHorizontalAlignment(SwingConstants.LEFT);

			add(lblMobile);
			
			// Each field gets its own mouse, key and focus listener, each built with this card,
			// and the field subclass also links back to this card for paste handling.
			txtHome = new HomePhoneTextField(this, strings[1], strings[0], getApplicationKey());
			
			txtHome.setForeground(Color.BLACK);
			txtHome.setFont(Theme.TEXT_FIELD_FONT);
			txtHome.addMouseListener(new CardPhoneNumbersMouseListener(this));
			txtHome.addKeyListener(new PhoneNumbersKeyHandler(this));
			txtHome.addFocusListener(new CardPhoneNumbersFocusListener(this));
			
			add(txtHome);

			txtOffice = new OfficePhoneTextField(this, strings[1],	strings[0], getApplicationKey());
			
			txtOffice.setForeground(Color.BLACK);
			txtOffice.setFont(Theme.TEXT_FIELD_FONT);

			add(txtOffice);

			txtOffice.addMouseListener(new PhoneNumbersMouseHandler(this));
			txtOffice.addKeyListener(new CardPhoneNumbersKeyListener(this));
			
			txtOffice.addFocusListener(new PhoneNumbersFocusListener2(this));
			
			txtMobile = new MobilePhoneTextField(this, strings[1], strings[0], getApplicationKey());

			txtMobile.setForeground(Color.BLACK);
			txtMobile.setFont(Theme.TEXT_FIELD_FONT);

			add(txtMobile);
			
			txtMobile.addMouseListener(new CardPhoneNumbersMouseListener2(this));
			txtMobile.addKeyListener(new PhoneNumbersKeyListener(this));

			txtMobile.addFocusListener(new PhoneNumbersFocusListener(this));
			
			// Each of the three combos gets its own action listener built with this card.
			cmbHomePhone = new RCountriesPhoneComboBox();
			cmbHomePhone.setOpaque(false);
			cmbHomePhone.setForeground(Color.BLACK);
			cmbHomePhone.setFont(Theme.DEFAULT_FONT);
			cmbHomePhone.setArrowButton(ImageResources.getResource(ImageResources.COMBO_ARROW));
			
			cmbHomePhone.addActionListener(new CardPhoneNumbersActionListener(this));
						
			add(cmbHomePhone);

			cmbMobilePhone = new RCountriesPhoneComboBox();
			cmbMobilePhone.setOpaque(false);
						
			cmbMobilePhone.setForeground(Color.BLACK);
			cmbMobilePhone.setFont(Theme.DEFAULT_FONT);
			cmbMobilePhone.setArrowButton(ImageResources.getResource(ImageResources.COMBO_ARROW));

			cmbMobilePhone.addActionListener(new CardPhoneNumbersActionListener2(this));
			
			add(cmbMobilePhone);
			
			cmbOfficePhone = new RCountriesPhoneComboBox();
			cmbOfficePhone.setOpaque(false);
			cmbOfficePhone.setForeground(Color.BLACK);
			cmbOfficePhone.setFont(Theme.DEFAULT_FONT);
			cmbOfficePhone.setArrowButton(ImageResources.getResource(ImageResources.COMBO_ARROW));
			
			cmbOfficePhone.addActionListener(new PhoneNumbersActionListener(this));
			
			add(cmbOfficePhone);
			
			chbAllowCall = new MessengerCheckBox(strings[13], strings[8], getApplicationKey(), true);

			chbAllowCall.addActionListener(new CardPhoneNumbersActionListener3(this));
						
			add(chbAllowCall);
			
			// The note is kept out of keyboard focus; resize replaces its 480-pixel width with the
			// card width minus 10.
			txtNote = new LineFormattedMessage();
			Dimension noteSize = new Dimension(480, 50);
			txtNote.setSize(noteSize);
			txtNote.setPreferredSize(noteSize);
			txtNote.setFocusable(false);
			txtNote.setFont(Theme.DEFAULT_FONT);
			
			// showMessage takes parallel arrays, here holding one title, one formatted message and
			// one button text, all taken from strings and paired with the application key.
			String[] btnTexts = new String[1];
			btnTexts[0] =  strings[7];
			
			String[] titles = new String[1];
			titles[0] =  strings[9];
			
			String[] fmtMessages = new String[1];
			fmtMessages[0] =  strings[12];
			
            txtNote.setIconTextGap(10);
            
            txtNote.showMessage(titles, fmtMessages, btnTexts, getApplicationKey(), ImageResources.getIcon(ImageResources.NOTE_ICON), Theme.NOTE_STYLE);
            txtNote.setBorderPainted(true);
			
			txtNote.setForeground(Color.BLACK);

			add(txtNote);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs after a paste and through the static helper: marks the card changed, then, for an
	 * entered number that starts with the marker and is not the one-character case, selects the
	 * country matching the number. isEnteredHome is cleared while the combo changes so that code
	 * reading it during the change, such as onHomeRegionCodeChanged, leaves the text alone; if the
	 * selection throws, the flag stays false.
	 */
	public void updateHomeRegionCode() {
		boolean b = disabled;
		try {
			mIsDataChanged = true;
			if (!b) {
				if (!isEnteredHome) {
					return;
				}
			}

			String 		number 			= txtHome.getText();

			if (!b && number == null) {
				return;
			}

			if (!b && number.trim().length() == 0)
				return;
			
			if (!b && !number.startsWith("")) {
				return;
			}
			
			if (!b && (number.trim().length() == 1 && 
				number.trim().compareToIgnoreCase("") == 0)) {
				isEnteredHome = false;
				return;
			}
			
			isEnteredHome = false;
			
			cmbHomePhone.setSelectedCountryByPhoneNumber(number);
			cmbHomePhone.repaint();
			
			isEnteredHome = true;
		} catch (Exception e) {
			
		}

	}
	
	/**
	 * Rewrites the entered home number to start with the prefix of the combo's selected country:
	 * text lacking the marker gets the prefix in front, text already starting with the prefix is
	 * kept, and otherwise the country the number currently matches is found, its extra text
	 * removed and the new prefix put in front. Blank text returns before the change flag is set; a
	 * non-ContactEntry selection only repaints and marks the change.
	 */
	void onHomeRegionCodeChanged() {
		boolean b = disabled;
		try {
			Object o = cmbHomePhone.getSelectedItem();
			String s = "";
			if (!b && (o != null && (o instanceof ContactEntry))) {
				s = ((ContactEntry) o).extra.replace("", "");
				s = s.replace("", "");
				
				if (!b && isEnteredHome) {
					String phoneNumber = txtHome.getText();
					if (!b && (phoneNumber == null || (phoneNumber.trim().length() == 0))) {
						return;
					}

					if (!b && !phoneNumber.startsWith("")) {
						phoneNumber = s + phoneNumber;
					} else {
						if (!phoneNumber.startsWith(s)) {
							
							ContactEntry country = cmbHomePhone.getSelectedCountryByPhoneNumber(phoneNumber);
							if (!b && country != null) {
								// String.replace removes every occurrence of the old country's
								// text in the number, not only a leading one.
								phoneNumber = phoneNumber.replace(country.extra.replace("","").replace("", ""), "");		
								phoneNumber = s + phoneNumber;
							} else {
								phoneNumber = phoneNumber.replace("", "");
								phoneNumber = s + phoneNumber;
							}
						}							
					}
					
					txtHome.setText(phoneNumber);	
				}
				
				cmbHomePhone.repaint();
			}
			else
				cmbHomePhone.repaint();
			
			mIsDataChanged = true;
		} catch (Exception e) {
		}
	}

	/**
	 * Mirrors onHomeRegionCodeChanged for the office field and combo box.
	 */
	void onOfficeRegionCodeChanged() {
		boolean b = disabled;
		try {
			Object o = cmbOfficePhone.getSelectedItem();
			String s = "";
			if (!b && (o != null && (o instanceof ContactEntry))) {
				s = ((ContactEntry) o).extra.replace("", "");
				s = s.replace("", "");
				
				if (!b && isEnteredOffice) {
					String phoneNumber = txtOffice.getText();

					if (!b && phoneNumber == null)
						return;
						
					if (!b && phoneNumber.trim().length() == 0) {
						return;
					}
					
					if (!b && !phoneNumber.startsWith("")) {
						phoneNumber = s + phoneNumber;
					} else {
						if (!phoneNumber.startsWith(s)) {
							
							ContactEntry country = cmbOfficePhone.getSelectedCountryByPhoneNumber(phoneNumber);
							if (!b && country != null) {
								phoneNumber = phoneNumber.replace(country.extra.replace("","").replace("", ""), "");		
								phoneNumber = s + phoneNumber;
							} else {
								phoneNumber = phoneNumber.replace("", "");
								phoneNumber = s + phoneNumber;
							}
						}	
					}					
					txtOffice.setText(phoneNumber);					
				}				
				cmbOfficePhone.repaint();
			}
			else
				cmbOfficePhone.repaint();
			
			mIsDataChanged = true;
		} catch (Exception e) {
		}
	}

	/**
	 * Mirrors updateHomeRegionCode for the office field, including clearing isEnteredOffice while
	 * the combo changes.
	 */
	public void updateOfficeRegionCode() {
		boolean b = disabled;
		try {
			mIsDataChanged = true;
			if (!b) {
				if (!isEnteredOffice){
					return;
				}				
			}

			String 		number 			= txtOffice.getText();

			if (!b && number == null)
				return;

			if (!b && number.trim().length() == 0)
				return;
			
			if (!b && !number.startsWith("")) {
				return;
			} 
			
			if (!b && (number.trim().length() == 1 && 
				number.trim().compareToIgnoreCase("") == 0)) {
				isEnteredOffice = false;
				return;
			}
			
			isEnteredOffice = false;

			cmbOfficePhone.setSelectedCountryByPhoneNumber(number);
			cmbOfficePhone.repaint();
			isEnteredOffice = true;
		} catch (Exception e) {
		}
		
	}

	/**
	 * Mirrors onHomeRegionCodeChanged for the mobile field and combo box.
	 */
	void onMobileRegionCodeChanged() {
		boolean b = disabled;
		try {
			Object o = cmbMobilePhone.getSelectedItem();
			String s = "";
			if (!b && (o != null && (o instanceof ContactEntry))) {
				s = ((ContactEntry) o).extra.replace("", "");
				s = s.replace("", "");
				
				if (!b && isEnteredMobile) {
					String phoneNumber = txtMobile.getText();

					if (!b && phoneNumber == null)
						return;
						
					if (!b && phoneNumber.trim().length() == 0) {
						return;
					}

					if (!b && !phoneNumber.startsWith("")) {
						phoneNumber = s + phoneNumber;
					} else {
						if (!phoneNumber.startsWith(s)) {
							ContactEntry country = cmbMobilePhone.getSelectedCountryByPhoneNumber(phoneNumber);
							if (!b && country != null) {
								phoneNumber = phoneNumber.replace(country.extra.replace("","").replace("", ""), "");		
								phoneNumber = s + phoneNumber;
							} else {
								phoneNumber = phoneNumber.replace("", "");
								phoneNumber = s + phoneNumber;
							}
						}							
					}					
					txtMobile.setText(phoneNumber);
					
				}
				cmbMobilePhone.repaint();
			}
			else
				cmbMobilePhone.repaint();
			
			mIsDataChanged = true;
		} catch (Exception e) {
		}
	}
	
	/**
	 * Mirrors updateHomeRegionCode for the mobile field and combo box.
	 */
	public void updateMobileRegionCode() {
		boolean b = disabled;
		try {
			mIsDataChanged = true;
			if (!b) {
				if (!isEnteredMobile){
					return;
				}					
			}

			String 		number 			= txtMobile.getText();

			if (!b && number == null) {
				return;
			}
			
			if (!b && number.trim().length() == 0)
				return;
			
			if (!b && !number.startsWith("")) {
				return;
			} 

			if (!b && (number.trim().length() == 1 && 
				number.trim().compareToIgnoreCase("") == 0)) {
				isEnteredMobile = false;
				return;
			}

			isEnteredMobile = false;
			
			cmbMobilePhone.setSelectedCountryByPhoneNumber(number);
			cmbMobilePhone.repaint();
			isEnteredMobile = true;
		} catch (Exception e) {
		}
	}

	/**
	 * Lays the controls out in three rows of combo, label and field: mobile first, then home, then
	 * office. h is the label width and w the field x position; at the fixed width 486, h is 161
	 * and w is 156, so the combos start at x 159 with width 197 and the fields at x 156 with width
	 * 230.
	 */
	public void resize() {
		try {
			int h = cardSize.width 	- 325, 
				w = h 				- 5;

			cmbMobilePhone.setBounds(w + 3, 40, 197, 22);
			lblMobile.setBounds(6, 62, h, 22);
			txtMobile.setBounds(w, 65, 230, 20);
			
			cmbHomePhone.setBounds(w + 3, 95, 197, 22);
			lblHome.setBounds(6, 117, h, 22);
			txtHome.setBounds(w, 120, 230, 20);

			cmbOfficePhone.setBounds(w + 3, 150, 197, 22);
			lblOffice.setBounds(6, 172, h, 22);
			txtOffice.setBounds(w, 175, 230, 20);

			FontMetrics fontMetrics = chbAllowCall.getFontMetrics(chbAllowCall.getFont());
			
			// With text, the check box is its text width plus 80 pixels; without text it stays 20
			// wide.
			int strWidth = 20;
			if (chbAllowCall.getText() != null) {
				strWidth = fontMetrics.stringWidth(chbAllowCall.getText());
				strWidth += 80;
			}
			
			chbAllowCall.setBounds(6, 214, strWidth, 20);

			// The note spans the card width less 10, so 476 pixels at width 486, placed 6 pixels
			// from the left at y 245.
			txtNote.setSize(cardSize.width - 10, 50);
			txtNote.setBounds(6, 245, 
								cardSize.width - 10, 50);
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Showing the card first refreshes it through the inherited updateData; hiding does not
	 * refresh.
	 */
	@Override
	public void setVisible(boolean visible) {
		try {
			if (visible) {
				updateData();
			}
			super.setVisible(visible);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Writes the three numbers back to the VCard: a number whose entered flag is set is read
	 * through its getter, otherwise an empty string is written, and with the disabled flag on
	 * every number is written empty. Then, only if the allow-call box was changed, its state goes
	 * to the own contact, which is saved. While the flag is off, a missing VCard or own contact
	 * ends the method early; exceptions are dropped silently.
	 */
	public void saveData() {
		boolean b = disabled;
		try {
			VCard VC = getVCard();
			if (!b && VC == null)
				return;

			if (isEnteredHome) {
				VC.setPhoneHome(getHomePhone());
				if (b)
					VC.setPhoneHome("");
			} else
				VC.setPhoneHome("");

			if (isEnteredMobile) {
				VC.setPhoneMobile(getMobilePhone());
				if (b)
					VC.setPhoneMobile("");
			} else
				VC.setPhoneMobile("");

			if (isEnteredOffice) {
				VC.setPhoneOffice(getOfficePhone());
				if (b)
					VC.setPhoneOffice("");
			} else
				VC.setPhoneOffice("");

			if (mIsChangedAllowCall) {
				Contact2 contact = ContactRegistry.getInstance().getOwnContact();				
				if (!b) {
					if (contact == null)
						return;
					contact.setAllowCall(chbAllowCall.isSelected());
				}
				contact.save();
			}			
			
		} catch (Exception ex) {
		}
	}

	/**
	 * A null card keeps the current VCard; in both cases the fields are reloaded from it.
	 */
	public void updateDataCard(VCard vCard) {
		try {
			if (vCard != null) {
				mIsDataChanged = false;
				setVCard(vCard);
			}
			
			updateDataCard();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}

	/**
	 * reset true reloads from the VCard. reset false puts the hint text back into the three
	 * fields, clears the note, disables the fields and the note, and clears all entry and change
	 * flags, while the combos keep their selection; a later setter re-enables its own field but
	 * not the note.
	 */
	public void updateDataCard(boolean reset) {
		try {
			if (reset) {
				updateDataCard();
			} else {
				isEnteredHome = false;
				isEnteredMobile = false;
				isEnteredOffice = false;
				
				txtHome.setText(strings[1]);
				txtHome.setTextKey(strings[0], getApplicationKey());

				txtMobile.setText(strings[1]);
				txtMobile.setTextKey(strings[0], getApplicationKey());

				txtOffice.setText(strings[1]);
				txtOffice.setTextKey(strings[0], getApplicationKey());

				txtNote.setText("");
				
				txtHome.setEnabled(false);
				txtMobile.setEnabled(false);
				txtNote.setEnabled(false);
				txtOffice.setEnabled(false);
				
				mIsDataChanged = false;
			}
		} catch (Exception ex) {
		}
		
	}
	
	/**
	 * Loads the office, mobile and home numbers through the setters and sets the check box from
	 * the own contact, unchecked when there is none; with no VCard all three fields show the hint
	 * and the box is cleared. The change flag is cleared last so that anything the setters mark
	 * along the way, such as a combo change reaching a region-code method, does not count as an
	 * edit.
	 */
	@Override
	public void updateDataCard() {
		boolean b = disabled;
		try {
			VCard VC = getVCard();
			if (!b && VC != null) {
				setOfficePhone(VC.getPhoneOffice());
				setMobilePhone(VC.getPhoneMobile());
				setHomePhone(VC.getPhoneHome());
				
				Contact2 contact = ContactRegistry.getInstance().getOwnContact();
				if (!b) {
					if (contact == null) {
						chbAllowCall.setSelected(false);
					} else {
						chbAllowCall.setSelected(contact.isAllowCall());
					}	
				}
				
				if (b)
					chbAllowCall.setSelected(false);
			} else {
				setOfficePhone(null);
				setMobilePhone(null);
				setHomePhone(null);
				
				chbAllowCall.setSelected(false);
			}
			mIsDataChanged = false;
		} catch (Exception e) {
		}
		
	}

	/**
	 * Unlike updateDataCard(false), this empties the fields instead of showing the hint and leaves
	 * the entry flags and combos as they are.
	 */
	public void clearScreen() {
		try {
			mIsDataChanged = false;
			
			txtOffice.setText("");
			txtOffice.setEnabled(false);

			txtMobile.setText("");
			txtMobile.setEnabled(false);

			txtHome.setText("");
			txtHome.setEnabled(false);			
		} catch (Exception ex) {
		}
		
	}
	
	// ------------------------------------------------------------------ for the listeners

	/** The home number field (CardPhoneNumbersMouseListener, PhoneNumbersKeyHandler, CardPhoneNumbersFocusListener). */
	static MessengerTextFieldExt getHintField(CardPhoneNumbers card) {
		return card.txtHome;
	}

	/**
	 * getHintField, getInputField and getTextField all return the home field.
	 */
	static MessengerTextFieldExt getInputField(CardPhoneNumbers card) {
		return card.txtHome;
	}

	static MessengerTextFieldExt getTextField(CardPhoneNumbers card) {
		return card.txtHome;
	}

	/**
	 * hasUserInput and checkEmpty both return isEnteredHome, which is true while the field holds
	 * an entered number.
	 */
	static boolean hasUserInput(CardPhoneNumbers card) {
		return card.isEnteredHome;
	}

	static boolean checkEmpty(CardPhoneNumbers card) {
		return card.isEnteredHome;
	}

	/**
	 * Sets isEnteredHome, not the change flag, and returns the value it stored.
	 */
	static boolean setDirty(CardPhoneNumbers card, boolean entered) {
		card.isEnteredHome = entered;
		return entered;
	}

	/** A number was cleared: the card has changed. */
	static boolean setEmpty(CardPhoneNumbers card, boolean changed) {
		card.mIsDataChanged = changed;
		return changed;
	}

	/** The office number field (PhoneNumbersMouseHandler, PhoneNumbersFocusListener2). */
	static MessengerTextFieldExt getTxtOffice(CardPhoneNumbers card) {
		return card.txtOffice;
	}

	/**
	 * These read and write isEnteredOffice; the setter returns the value it stored.
	 */
	static boolean isEnteredOffice(CardPhoneNumbers card) {
		return card.isEnteredOffice;
	}

	static boolean setEnteredOffice(CardPhoneNumbers card, boolean entered) {
		card.isEnteredOffice = entered;
		return entered;
	}

	/** The mobile number field (PhoneNumbersKeyListener, PhoneNumbersFocusListener, CardPhoneNumbersMouseListener2). */
	static MessengerTextFieldExt getNumberField(CardPhoneNumbers card) {
		return card.txtMobile;
	}

	/**
	 * isEditing reads isEnteredMobile, and setEditing and setNumberEntered both write it.
	 */
	static boolean isEditing(CardPhoneNumbers card) {
		return card.isEnteredMobile;
	}

	static boolean setEditing(CardPhoneNumbers card, boolean entered) {
		card.isEnteredMobile = entered;
		return entered;
	}

	static boolean setNumberEntered(CardPhoneNumbers card, boolean entered) {
		card.isEnteredMobile = entered;
		return entered;
	}

	/**
	 * Sets mIsDataChanged, as setEmpty and setDataChanged do.
	 */
	static boolean setNumberCleared(CardPhoneNumbers card, boolean changed) {
		card.mIsDataChanged = changed;
		return changed;
	}

	/** The allow-call box (CardPhoneNumbersActionListener3). */
	static boolean setDataChanged(CardPhoneNumbers card, boolean changed) {
		card.mIsDataChanged = changed;
		return changed;
	}

	static boolean setChangedAllowCall(CardPhoneNumbers card, boolean changed) {
		// Arms or disarms the own-contact save in saveData.
		card.mIsChangedAllowCall = changed;
		return changed;
	}

	/** A country chosen for the home, mobile and office number. */
	static void updateHomeRegionCode(CardPhoneNumbers card) {
		card.updateHomeRegionCode();
	}

	static void updateMobileRegionCode(CardPhoneNumbers card) {
		card.updateMobileRegionCode();
	}

	/**
	 * These helpers run the update methods that pick a country from the typed number;
	 * performAction is the office one.
	 */
	static void performAction(CardPhoneNumbers card) {
		card.updateOfficeRegionCode();
	}

	/**
	 * True once a paste, a region-code method or a helper setter has marked a change, until one of
	 * the updateDataCard variants or clearScreen clears it.
	 */
	public boolean isDataChanged() {
		boolean b = isEnteredHome;
		b = isEnteredMobile;
		b = isEnteredOffice;
		
		return (mIsDataChanged);
	}

	/**
	 * Fifteen entries used by index: 0 and 1 are the text key and text shown in an empty number
	 * field, 2 and 3 go to DataCard, and the rest label the controls and the note.
	 */
	private static final String[] strings;
	static {
		strings = new String[] {/*  0 */"",
			/*  1 */"",
			/*  2 */"",
			/*  3 */"",
			/*  4 */"",
			/*  5 */"",
			/*  6 */"",
			/*  7 */"",
			/*  8 */"",
			/*  9 */"",
			/* 10 */"",
			/* 11 */"",
			/* 12 */"",
			/* 13 */"",
			/* 14 */"",
		};

		// Any exception while reading or cutting the strip leaves imTitle null.
		imTitle = null;
		try {
			BufferedImage image = ImageIO.read(ImageResources.getResource(ImageResources.CARD_TITLE_ICONS));
			// ImageIO.read returns null when no reader accepts the data, so the null check skips
			// the cut.
			if (image != null) {
				// the strip holds five icons; the title uses the third one
				int height = image.getHeight(null);
				// For a 110-pixel strip, each icon is 22 wide and the third starts at x 44.
				int iconWidth = image.getWidth(null) / 5;
				BufferedImage icon = image.getSubimage(iconWidth * 2, 0, iconWidth, height);
				imTitle = new ImageIcon(icon).getImage();
			}
		} catch (Exception e) {
		}
	}
}
