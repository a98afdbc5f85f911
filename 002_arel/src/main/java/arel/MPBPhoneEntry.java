/*
 * Modal dialog for creating or editing one phone book entry: a name plus home, mobile and office
 * numbers, each paired with a country combo box. A constructor stores the listener and the
 * optional PhoneEntryInfo, then init builds an absolutely positioned layout and fills the fields
 * from that info. Helper listener classes are built with this dialog and reach its private state
 * through the package-level static accessors near the end. They read and toggle the per-field
 * entered and exist flags and trigger the region-code sync between each combo and its text field.
 * onSaveClick writes the fields back into PhoneEntryInfo and reports it to the listener; hiding
 * the dialog then disposes it and drops its components.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextField;
import arel.ui.RButtonPanel;
import arel.ui.RCountriesPhoneComboBox;
import arel.ui.RDialog;
import arel.ui.Theme;

import arel.registry.PhoneEntryInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * All work is done on the instance built by one of the three constructors; every UI handler
 * swallows its exceptions, so failures leave the dialog as it was rather than propagating.
 */
public class MPBPhoneEntry extends RDialog {

	/**
	 * Entry being edited; the reference passed in is stored, not a copy, so onSaveClick writes
	 * straight into the caller's object. It is null for a new entry until onSaveClick creates one.
	 */
	private PhoneEntryInfo mPhoneInfo = null;
	/**
	 * Receives the finished entry from onSaveClick; it is cleared by destroyWindow.
	 */
	private PhoneEntryListener mPhoneInfoListener = null;

	private RButtonPanel buttonPanel = null;
	private JButton btnSave = null;
	private JButton btnCancel = null;

	/**
	 * Chooses between onNewPhoneEntryInfo and onEditPhoneEntryInfo on save, and decides whether
	 * Save starts disabled.
	 */
	private boolean isNewEntry = true;

	private JLabel lblTitleImage = null;

	private MessengerLabel lblName = null;
	private MessengerLabel lblHome = null;
	private MessengerLabel lblMobile = null;
	private MessengerLabel lblOffice = null;
	private MessengerTextField txtName = null;
	private MessengerTextField txtHome = null;
	private MessengerTextField txtMobile = null;
	private MessengerTextField txtOffice = null;
	private RCountriesPhoneComboBox cmbHomePhone = null;
	private RCountriesPhoneComboBox cmbMobilePhone = null;
	private RCountriesPhoneComboBox cmbOfficePhone = null;
	private JPanel content = null;

	/**
	 * Each entered flag marks a field as holding real text rather than its initial key text. init
	 * sets it when it prefills a field. onSaveClick reads it, and the listener classes change it
	 * through the accessors.
	 */
	private boolean isEnteredName = false;
	private boolean isEnteredMobile = false;
	private boolean isEnteredOffice = false;
	private boolean isEnteredHome = false;

	/**
	 * Set by init when a stored region or number was put into the matching field; in this class
	 * they are otherwise only read and written through the static accessors.
	 */
	private boolean isExistMobilePhone = false;
	private boolean isExistOfficePhone = false;
	private boolean isExistHomePhone = false;
	
	/**
	 * Edit dialog with no owner window; any PhoneEntryListener can receive the result.
	 */
	public MPBPhoneEntry(PhoneEntryListener listener, PhoneEntryInfo phoneInfo) {
		super( strings[1],  strings[0]);
		boolean b = bypassChecks;
		
		mPhoneInfoListener = listener;
		mPhoneInfo = phoneInfo;

		init(false);
		if (JRFrame.sBranchFlag)
			bypassChecks = !b;
	}

	/**
	 * The ManagePBook is both the owner window and the listener, so ManagePBook has to be a
	 * PhoneEntryListener for this assignment to compile.
	 */
	public MPBPhoneEntry(ManagePBook listener, PhoneEntryInfo phoneInfo) {
		super( listener,  strings[1],  strings[0]);
		boolean b = bypassChecks;
		
		mPhoneInfoListener = listener;
		mPhoneInfo = phoneInfo;

		init(false);
		if (b)
			JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
	}

	/**
	 * New-entry dialog: no PhoneEntryInfo is stored, and init(true) starts Save disabled and
	 * selects the locale's country in all three combos.
	 */
	public MPBPhoneEntry(ManagePBook listener) {
		super( listener,  strings[4],  strings[3]);

		mPhoneInfoListener = listener;

		init(true);
	}

	/**
	 * Most methods copy this into a local b on entry; when it is true, each "b ||" guard passes
	 * without testing its other operand.
	 */
	public static boolean bypassChecks = false;
	// branch flags of the entry's listeners; never set
	public static boolean flag = false;
	public static boolean disabled = false;
	public static boolean flowFlag = false;
		
	
	/**
	 * Builds the whole dialog, then prefills it. Any exception stops the remaining steps silently,
	 * so a missing image resource leaves later components unbuilt.
	 */
	private void init(boolean isNewEntry) {
		boolean b = bypassChecks;		
		try {
		setModal(true);
		setSize(360, 350);

		this.isNewEntry = isNewEntry;

		Container c = getContentPane();
		c.setLayout(new BorderLayout());

		// A null layout means components have no size until resize() gives them fixed bounds.
		content = new JPanel(null);
		content.setBackground(Theme.BACKGROUND_COLOR);
		buttonPanel = new RButtonPanel();
		buttonPanel.setPreferredSize(new Dimension(360, 26));
		buttonPanel.setSize(360, 26);

		// Every text component gets getApplicationKey() so its strings come from the same language
		// table as the dialog.
		btnSave = new MPBPhoneEntrySaveButton(this, strings[7], strings[20], getApplicationKey());
		btnSave.setSize(73, 21);
		btnSave.setPreferredSize(new Dimension(73, 21));
		btnSave.addActionListener(new SaveClickListener(this));
		btnSave.addFocusListener(new PhoneEntryFocusListener(this));
		buttonPanel.addButton(btnSave);

				
		// For a new entry, Save starts disabled and unfocusable; nothing in this class turns it
		// back on, but the accessors below hand the button to the entry's own classes.
		if (!b) {
			if (isNewEntry) {
				btnSave.setEnabled(false);
				btnSave.setFocusable(false);				
				if (b) {
			btnSave.setEnabled(true);		
			btnSave.setFocusable(true);
				}
			}
			else {
				btnSave.setEnabled(true);		
				btnSave.setFocusable(true);
			}
		}		
		else btnSave.setFocusable(true);

		// The Cancel button's focus listener also gets the dialog, the same pattern as Save.
		btnCancel = new MPBPhoneEntryCancelButton(this, strings[5], strings[16], getApplicationKey());
		btnCancel.setSize(73, 21);
		btnCancel.setPreferredSize(new Dimension(73, 21));
		btnCancel.addActionListener(new CancelClickListener(this));
		btnCancel.addFocusListener(new PhoneEntryFocusListener2(this));
		buttonPanel.addButton(btnCancel);

		lblTitleImage = new JLabel(ImageRegistry.getInstance()
				.getIconCell32());
		content.add(lblTitleImage);

		lblName = new MessengerLabel(strings[15], strings[8], getApplicationKey());
		lblName.setForeground(Color.BLACK);
		lblName.setFont(Theme.DEFAULT_FONT);
		content.add(lblName);

		// Drag and drop is turned off on each field, so text only arrives by typing or pasting and
		// passes the field's key listener.
		txtName = new MPBPhoneEntryNameField(this, strings[19], strings[22], getApplicationKey());
		txtName.setForeground(Color.BLACK);
		txtName.setFont(Theme.DEFAULT_FONT);
		txtName.setDragEnabled(false);
		txtName.setDropTarget(null);
		content.add(txtName);
		// The mouse, key and focus listeners each receive this dialog and work on its flags
		// through the static accessors.
		txtName.addMouseListener(new MPBPhoneEntryMouseAdapter(this));
		txtName.addKeyListener(new MPBPhoneEntryKeyListener(this));
		txtName.addFocusListener(new PhoneEntryFocusHandler(this));

		// If the resource stream is null, ImageIO.read throws IllegalArgumentException; if no
		// reader fits, it returns null and getSubimage throws. Either way the outer catch ends
		// init here.
		InputStream	inputStream = ImageResources.getResourceStream(ImageResources.PHONE_ICONS);
		
		BufferedImage	bufferedImage = ImageIO.read(inputStream);

		// The strip holds 22x22 icons side by side: x = 0 is the mobile icon, x = 22 the home icon
		// and x = 44 the office icon, matching the labels built below.
		ImageIcon		iconPhone = new ImageIcon(bufferedImage.getSubimage(22,  0, 22, 22));
		ImageIcon		iconMobile = new ImageIcon(bufferedImage.getSubimage(0,  0, 22, 22));
		ImageIcon		iconOffice = new ImageIcon(bufferedImage.getSubimage(44,  0, 22, 22));

		lblHome = new MessengerLabel(strings[9], iconPhone, SwingConstants.LEFT, strings[14], getApplicationKey());
		lblHome.setForeground(Color.BLACK);
		lblHome.setFont(Theme.DEFAULT_FONT);
		content.add(lblHome);

		// The three phone fields share the same two key strings; prefill replaces them by calling
		// setTextKey(null, null) before setText.
		txtHome = new MPBPhoneEntryHomeField(this, strings[6], strings[18], getApplicationKey());
		txtHome.setDragEnabled(false);
		txtHome.setDropTarget(null);
		txtHome.setForeground(Color.BLACK);
		txtHome.setFont(Theme.DEFAULT_FONT);
		content.add(txtHome);
		txtHome.addMouseListener(new PhoneEntryMouseListener(this));
		txtHome.addKeyListener(new PhoneEntryKeyHandler(this));
		txtHome.addFocusListener(new PhoneEntryFocusListener3(this));

		lblMobile = new MessengerLabel(strings[12], iconMobile, SwingConstants.LEFT, strings[13], getApplicationKey());
		lblMobile.setForeground(Color.BLACK);
		lblMobile.setFont(Theme.DEFAULT_FONT);
		content.add(lblMobile);

		txtMobile = new MPBPhoneEntryMobileField(this, strings[6], strings[18], getApplicationKey());
		txtMobile.setDragEnabled(false);
		txtMobile.setDropTarget(null);
		txtMobile.setForeground(Color.BLACK);
		txtMobile.setFont(Theme.DEFAULT_FONT);

		content.add(txtMobile);
		txtMobile.addMouseListener(new PhoneEntryMouseAdapter(this));
		txtMobile.addKeyListener(new PhoneEntryKeyAdapter(this));
		txtMobile.addFocusListener(new PhoneEntryFocusAdapter(this));

		lblOffice = new MessengerLabel(strings[21], iconOffice, SwingConstants.LEFT, strings[10], getApplicationKey());
		lblOffice.setForeground(Color.BLACK);
		lblOffice.setFont(Theme.DEFAULT_FONT);
		content.add(lblOffice);

		txtOffice = new MPBPhoneEntryOfficeField(this, strings[6], strings[18], getApplicationKey());
		txtOffice.setForeground(Color.BLACK);
		txtOffice.setFont(Theme.DEFAULT_FONT);
		txtOffice.setDragEnabled(false);
		txtOffice.setDropTarget(null);
		content.add(txtOffice);
		txtOffice.addMouseListener(new PhoneEntryMouseListener2(this));
		txtOffice.addKeyListener(new PhoneEntryKeyListener(this));
		txtOffice.addFocusListener(new PhoneEntryFocusHandler2(this));

		// Each combo's action listener is given this dialog so it can run the matching
		// region-change handler, reached through onHomeAction, onAction or onEntryAction.
		cmbHomePhone = new RCountriesPhoneComboBox();
		cmbHomePhone.setOpaque(false);
		cmbHomePhone.setForeground(Color.BLACK);
		cmbHomePhone.setFont(Theme.DEFAULT_FONT);
		cmbHomePhone.setArrowButton(ImageResources.getResource(ImageResources.ARROW_BUTTON));
		cmbHomePhone.addActionListener(new MPBPhoneEntryListener(this));
		content.add(cmbHomePhone);

		cmbMobilePhone = new RCountriesPhoneComboBox();
		cmbMobilePhone.setOpaque(false);
		cmbMobilePhone.setForeground(Color.BLACK);
		cmbMobilePhone.setFont(Theme.DEFAULT_FONT);
		cmbMobilePhone.setArrowButton(ImageResources.getResource(ImageResources.ARROW_BUTTON));
		cmbMobilePhone.addActionListener(new PhoneEntryActionListener(this));
		content.add(cmbMobilePhone);

		cmbOfficePhone = new RCountriesPhoneComboBox();
		cmbOfficePhone.setOpaque(false);
		cmbOfficePhone.setForeground(Color.BLACK);
		cmbOfficePhone.setFont(Theme.DEFAULT_FONT);
		cmbOfficePhone.setArrowButton(ImageResources.getResource(ImageResources.ARROW_BUTTON));
		cmbOfficePhone.addActionListener(new PhoneEntryActionListener2(this));
		content.add(cmbOfficePhone);

		c.add(content, strings[17]);
		c.add(buttonPanel, strings[11]);

		// The resize listener reapplies the same fixed bounds, so making the window larger does
		// not stretch any field.
		addComponentListener(new PhoneEntryResizeListener(this));
		resize();

		// Prefill runs per phone field. A non-blank number with a stored region selects that
		// country and shows the region code followed by the number. A number with no region
		// selects the locale's default country and shows the number as stored. A region with no
		// number shows only its code. Otherwise only the default country is selected.
		if (!b) {	
			if ((mPhoneInfo != null) || (b)) {
				// A null name leaves the name field with its key text and isEnteredName false,
				// which later blocks saving until the user types a name.
				if (mPhoneInfo.mUserName != null) {
					txtName.setTextKey(null, null);
					txtName.setText(mPhoneInfo.mUserName);
					txtName.setCaretPosition(0);

					isEnteredName = true;
				}				
				// The home region is tested with an untrimmed length here, while mobile and office
				// trim first, so a whitespace-only home region takes the code branch.
				if ((b || (mPhoneInfo.mHomePhone != null)) && (b || (mPhoneInfo.mHomePhone.trim().length() != 0))) {
					txtHome.setTextKey(null, null);

					if (b || (mPhoneInfo.mHomeRegion != null)) {
						if (b || (mPhoneInfo.mHomeRegion.length() > 0)) {
							cmbHomePhone.setSelectedCountryByKey(mPhoneInfo.mHomeRegion);

							String data = mPhoneInfo.mHomeRegionCode.replace("", "");
							data = data.replace("", "");

							txtHome.setText(data + mPhoneInfo.mHomePhone);

							isExistHomePhone = true;
						}
						else {
							cmbHomePhone.setSelectedItem(LocaleRegistry.currentEntry);
							txtHome.setText(mPhoneInfo.mHomePhone);								

							// The number is known to be non-blank, so a length of 1 or less means
							// exactly one character; that character is compared with a literal to
							// set the flag. Longer numbers always set it true.
							if ((b) || (mPhoneInfo.mHomePhone.length() <= 1)) {
								if ((b) || (mPhoneInfo.mHomePhone.length() != 1)) 
									isExistHomePhone = false;
								else if (mPhoneInfo.mHomePhone.compareTo("") == 0) 
									isExistHomePhone = false;
								else isExistHomePhone = true;
							}
							else isExistHomePhone = true;
						}
					}
					else {
						cmbHomePhone.setSelectedItem(LocaleRegistry.currentEntry);
						txtHome.setText(mPhoneInfo.mHomePhone);					

						if ((b) || (mPhoneInfo.mHomePhone.length() <= 1)) {
							if ((b) || (mPhoneInfo.mHomePhone.length() != 1)) 
								isExistHomePhone = false;
							else if (mPhoneInfo.mHomePhone.compareTo("") == 0) 
								isExistHomePhone = false;
							else isExistHomePhone = true;
						}
						else isExistHomePhone = true;
					}

					// Set whenever a number was present, even when isExistHomePhone stayed false.
					isEnteredHome = true;	

					txtHome.setCaretPosition(0);
				}
				else if ((b) || (mPhoneInfo.mHomeRegion != null)) {
					if ((b) || (mPhoneInfo.mHomeRegion.length() > 0)) {
						txtHome.setTextKey(null, null);

						cmbHomePhone.setSelectedCountryByKey(mPhoneInfo.mHomeRegion);

						String data = mPhoneInfo.mHomeRegionCode.replace("", "");
						data = data.replace("", "");

						txtHome.setText(data);

						isExistHomePhone = true;

						isEnteredHome = true;
	
						txtHome.setCaretPosition(0);
					}
					else if (LocaleRegistry.currentEntry != null) cmbHomePhone.setSelectedItem(LocaleRegistry.currentEntry);
				}
				else if (LocaleRegistry.currentEntry != null) cmbHomePhone.setSelectedItem(LocaleRegistry.currentEntry);

				// Same steps as the home block, applied to the mobile fields.
				if (((b) || (mPhoneInfo.mMobilePhone != null)) && ((b) || (mPhoneInfo.mMobilePhone.trim().length() != 0))) {
					txtMobile.setTextKey(null, null);

					if ((b) || (mPhoneInfo.mMobileRegion != null)) {
						if ((b) || (mPhoneInfo.mMobileRegion.trim().length() > 0)) {
							cmbMobilePhone.setSelectedCountryByKey(mPhoneInfo.mMobileRegion);

							String data = mPhoneInfo.mMobileRegionCode.replace("", "");
							data = data.replace("", "");

							txtMobile.setText(data + mPhoneInfo.mMobilePhone);

							isExistMobilePhone = true;
						}
						else {
							cmbMobilePhone.setSelectedItem(LocaleRegistry.currentEntry);
							txtMobile.setText(mPhoneInfo.mMobilePhone);

							if ((b) || (mPhoneInfo.mMobilePhone.length() <= 1)) {
								if ((b) || (mPhoneInfo.mMobilePhone.length() != 1)) 
									isExistMobilePhone = false;
								else if (mPhoneInfo.mMobilePhone.compareTo("") == 0) 
									isExistMobilePhone = false;
								else isExistMobilePhone = true;
							}
							else isExistMobilePhone = true;
						}
					}
					else {
						cmbMobilePhone.setSelectedItem(LocaleRegistry.currentEntry);
						txtMobile.setText(mPhoneInfo.mMobilePhone);

						if ((b) || (mPhoneInfo.mMobilePhone.length() <= 1)) {
							if ((b) || (mPhoneInfo.mMobilePhone.length() != 1)) 
								isExistMobilePhone = false;
							else if (mPhoneInfo.mMobilePhone.compareTo("") == 0)  
								isExistMobilePhone = false;
							else isExistMobilePhone = true;
						}
						else isExistMobilePhone = true;
					}

					isEnteredMobile = true;	

					txtMobile.setCaretPosition(0);
				}
				else if ((b) || (mPhoneInfo.mMobileRegion != null)) {
					if ((b) || (mPhoneInfo.mMobileRegion.trim().length() > 0)) {
						txtMobile.setTextKey(null, null);

						cmbMobilePhone.setSelectedCountryByKey(mPhoneInfo.mMobileRegion);

						String data = mPhoneInfo.mMobileRegionCode.replace("", "");
						data = data.replace("", "");

						txtMobile.setText(data);

						isExistMobilePhone = true;

						isEnteredMobile = true;
	
						txtMobile.setCaretPosition(0);
					}
					else if (LocaleRegistry.currentEntry != null) cmbMobilePhone.setSelectedItem(LocaleRegistry.currentEntry);
				}
				else if (LocaleRegistry.currentEntry != null) cmbMobilePhone.setSelectedItem(LocaleRegistry.currentEntry);

				// Same steps as the home block, applied to the office fields.
				if (((b) || (mPhoneInfo.mOfficePhone != null)) && ((b) || (mPhoneInfo.mOfficePhone.trim().length() != 0))) {
					txtOffice.setTextKey(null, null);

					if ((b) || (mPhoneInfo.mOfficeRegion != null)) {
						if ((b) || (mPhoneInfo.mOfficeRegion.trim().length() > 0)) {
								cmbOfficePhone.setSelectedCountryByKey(mPhoneInfo.mOfficeRegion);

								String data = mPhoneInfo.mOfficeRegionCode.replace("", "");
								data = data.replace("", "");

								txtOffice.setText(data + mPhoneInfo.mOfficePhone);

								isExistOfficePhone = true;
						}
						else {
							cmbOfficePhone.setSelectedItem(LocaleRegistry.currentEntry);
							txtOffice.setText(mPhoneInfo.mOfficePhone);

							if ((b) || (mPhoneInfo.mOfficePhone.length() <= 1)) {
								if ((b) || (mPhoneInfo.mOfficePhone.length() != 1)) 
									isExistOfficePhone = false;
								else if (mPhoneInfo.mOfficePhone.compareTo("") == 0) 
									isExistOfficePhone = false;
								else isExistOfficePhone = true;
							}
							else isExistOfficePhone = true;
						}
					}
					else {
						cmbOfficePhone.setSelectedItem(LocaleRegistry.currentEntry);
						txtOffice.setText(mPhoneInfo.mOfficePhone);

						if ((b) ||  (mPhoneInfo.mOfficePhone.length() <= 1)) {
							if ((b) || (mPhoneInfo.mOfficePhone.length() != 1)) 
								isExistOfficePhone = false;
							else if (mPhoneInfo.mOfficePhone.compareTo("") == 0) 
								isExistOfficePhone = false;
							else isExistOfficePhone = true;
						}
						else isExistOfficePhone = true;
					}

					isEnteredOffice = true;	

					txtOffice.setCaretPosition(0);
				}
				else if ((b) || (mPhoneInfo.mOfficeRegion != null)) {
					if ((b) || (mPhoneInfo.mOfficeRegion.trim().length() > 0)) {
							txtOffice.setTextKey(null, null);
	
							cmbOfficePhone.setSelectedCountryByKey(mPhoneInfo.mOfficeRegion);

							String data = mPhoneInfo.mOfficeRegionCode.replace("", "");
							data = data.replace("", "");

							txtOffice.setText(data);

							isExistOfficePhone = true;

							isEnteredOffice = true;
				
							txtOffice.setCaretPosition(0);
					}
					else if (LocaleRegistry.currentEntry != null) cmbOfficePhone.setSelectedItem(LocaleRegistry.currentEntry);

				}
				else if (LocaleRegistry.currentEntry != null) cmbOfficePhone.setSelectedItem(LocaleRegistry.currentEntry);
			}
			else {			
				// Only reached with no PhoneEntryInfo. An edit dialog given null info leaves the
				// combos at their initial selection.
				if ((b) || ((isNewEntry == true) && (LocaleRegistry.currentEntry != null))) {
					cmbHomePhone.setSelectedItem(LocaleRegistry.currentEntry);
					cmbMobilePhone.setSelectedItem(LocaleRegistry.currentEntry);
					cmbOfficePhone.setSelectedItem(LocaleRegistry.currentEntry);
				}
			}
		}

		updateToolTips();

		addWindowFocusListener(new FocusRequestListener(this));
		
		} catch (Exception e) {
		}
	}

	/**
	 * Looks up the combo-button tooltip by key strings[30]. A null or blank result falls back to
	 * strings[29], and the same text goes to all three combos. applyLanguage calls it again after
	 * a language switch.
	 */
	private void updateToolTips()  {
		boolean b = bypassChecks;
		try{
			String		language = mLangAppServer.getString(strings[30], getApplicationKey());
			if(!b) {
				if ((language == null) || (language.trim().length() == 0)) 	
					language = strings[29]; 
			}
			cmbHomePhone.setButtonToolTipText(language);
			cmbMobilePhone.setButtonToolTipText(language);
			cmbOfficePhone.setButtonToolTipText(language);
		}
		catch(Exception e){
		}
	}

	/**
	 * Lets the home combo choose the country that matches the number typed in the home field. It
	 * only runs when the field holds entered, non-blank text that starts with the prefix literal.
	 */
	public void updateHomeRegionCode()  {
		boolean b = bypassChecks;
		try {
		if(b || isEnteredHome){
			String text = txtHome.getText();
			if (b || text != null) {
				if (b || text.trim().length() > 0) {
					boolean hasPrefix = (b || text.startsWith(""));

					if (b || hasPrefix) {
						// isEnteredHome is cleared while the combo changes selection, so a handler
						// fired by that change finds the flag false and does not rewrite the text
						// just typed. If the call throws, the catch leaves the flag false.
						isEnteredHome = false;

						cmbHomePhone.setSelectedCountryByPhoneNumber(text);
						cmbHomePhone.repaint();

						isEnteredHome = true;}
				}
			}
		}
		} catch (Exception e) {}
	}

	/**
	 * Rewrites the home number when the user picks a new country. The selected ContactEntry's
	 * extra supplies the new code. If the text does not start with the prefix literal, the field
	 * becomes the new code followed by the old text. Otherwise the code of the country matching
	 * the old number is removed, and the new code is put in front.
	 */
	private void onHomeRegionCodeChanged()  {
		boolean b = bypassChecks;
		try {
		Object obj = cmbHomePhone.getSelectedItem();
		if (b || obj != null) {
			if (b || (obj instanceof ContactEntry)) {
				String code = ((ContactEntry) obj).extra;

				code = code.replace("", "");
				code = code.replace("", "");

				if (b || isEnteredHome) {
					String text = txtHome.getText();

					// These early returns skip the repaint at the end; a blank or key-text field
					// is left untouched.
					if (text == null) return;
					if (text.trim().length() == 0) return;

					if (text.startsWith("")) text = text.substring(1, text.length());

					if (text.startsWith("")) {
						if (!text.startsWith(code)) {
							ContactEntry entry = cmbHomePhone.getSelectedCountryByPhoneNumber(text);

							if (entry != null) {
								String data = entry.extra;

								data = data.replace("", "");
								data = data.replace("", "");

								// String.replace removes every occurrence of the old code in the
								// text, not only the leading one, before the new code is
								// prepended.
								text = text.replace(data, "");
							}
							else text = text.replace("", "");

							text = code+text;
						}
					}
					else text = code+text;

					txtHome.setText(text);
				}
			}
		}
		cmbHomePhone.repaint();
		} catch (Exception e) {}
	}

	/**
	 * Same steps as onHomeRegionCodeChanged, applied to the office combo and field.
	 */
	private void onOfficeRegionCodeChanged()  {
		boolean b = bypassChecks;
		try {
		Object obj = cmbOfficePhone.getSelectedItem();

		if (b || obj != null) {
			if (b || (obj instanceof ContactEntry)) {
				String code = ((ContactEntry) obj).extra;
				
				code = code.replace("", "");
				code = code.replace("", "");

				if (b || isEnteredOffice) {
					String text = txtOffice.getText();

					if (text == null) return;
					if (text.trim().length() == 0) return;

					if (text.startsWith("")) text = text.substring(1, text.length());

					if (text.startsWith("")) {
						if (!text.startsWith(code)) {
							ContactEntry entry = cmbOfficePhone.getSelectedCountryByPhoneNumber(text);

							if (entry != null) {
								String data = entry.extra;
								
								data = data.replace("", "");
								data = data.replace("", "");

								text = text.replace(data, "");
							}
							else text = text.replace("", "");

							text = code+text;
						}
					}
					else text = code+text;

					txtOffice.setText(text);
				}
			}
		}
		cmbOfficePhone.repaint();
		} catch (Exception e) {}
	}

	/**
	 * Same steps as updateHomeRegionCode, applied to the office field; isEnteredOffice is cleared
	 * around the combo update for the same reason.
	 */
	public void updateOfficeRegionCode()  {
		boolean b = bypassChecks;
		try {
		if (b || isEnteredOffice) {
			String text = txtOffice.getText();

			if (b || text != null) {
				if (b || text.trim().length() > 0) {
					boolean hasPrefix = (b || text.startsWith(""));

					if (b || hasPrefix) {
						isEnteredOffice = false;

						cmbOfficePhone.setSelectedCountryByPhoneNumber(text);
						cmbOfficePhone.repaint();

						isEnteredOffice = true;
					}
				}
			}
		}
		} catch (Exception e) {}
	}

	/**
	 * Same steps as onHomeRegionCodeChanged, applied to the mobile combo and field.
	 */
	private void onMobileRegionCodeChanged()  {
		boolean b = bypassChecks;
		try {
		Object obj = cmbMobilePhone.getSelectedItem();

		if (b || obj != null) {
			if (b || (obj instanceof ContactEntry)) {
				String code = ((ContactEntry) obj).extra;
				
				code = code.replace("", "");
				code = code.replace("", "");

				if (b || isEnteredMobile) {
					String text = txtMobile.getText();
			
					if (text == null) return;
					if (text.trim().length() == 0) return;

					if (text.startsWith("")) text = text.substring(1, text.length());

					if (text.startsWith("")) {
						if (!text.startsWith(code)) {
							ContactEntry entry = cmbMobilePhone.getSelectedCountryByPhoneNumber(text);
				
							if (entry != null) {
								String data = entry.extra;

								data = data.replace("", "");
								data = data.replace("", "");
				
								text = text.replace(data, "");
							}
							else text = text.replace("", "");
				
							text = code+text;
						}
					}
					else text = code+text;
		
					txtMobile.setText(text);
				}
			}
		}
		cmbMobilePhone.repaint();
		} catch (Exception e) {}
	}

	/**
	 * Same steps as updateHomeRegionCode, applied to the mobile field and combo.
	 */
	public void updateMobileRegionCode()  {
		boolean b = bypassChecks;
		try {
		if (b || isEnteredMobile) {
			String text = txtMobile.getText();

			if (b || text != null) {
				if (b || text.trim().length() > 0) {
					boolean hasPrefix = (b || text.startsWith(""));

					if (b || hasPrefix) {
						isEnteredMobile = false;

						cmbMobilePhone.setSelectedCountryByPhoneNumber(text);
						cmbMobilePhone.repaint();

						isEnteredMobile = true;
					}
				}
			}
		}
		} catch (Exception e) {}
	}

	/**
	 * Fixed positions for the 360x350 dialog. Mobile comes first on screen even though it is built
	 * second. Each group takes 60 pixels: combo at 75, 135 and 195, and field 25 pixels lower.
	 * Fields end at x = 340, leaving a 20-pixel right margin.
	 */
	private void resize() {
		try {
		lblTitleImage.setBounds(20, 20, 40, 40);

		lblName.setBounds(120, 15, 220, 14);
		txtName.setBounds(120, 35, 220, 20);

		// Each label sits 4 pixels above its field's top (96 vs 100) so its 22-pixel icon lines up
		// with the 20-pixel field.
		lblMobile.setBounds(20, 96, 98, 22);
		cmbMobilePhone.setBounds(123, 75, 217, 22);
		txtMobile.setBounds(120, 100, 220, 20);

		lblHome.setBounds(20, 156, 98, 22);
		cmbHomePhone.setBounds(123, 135, 217, 22);
		txtHome.setBounds(120, 160, 220, 20);

		lblOffice.setBounds(20, 216, 98, 22);
		cmbOfficePhone.setBounds(123, 195, 217, 22);
		txtOffice.setBounds(120, 220, 220, 20);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requires an entered, non-blank name; otherwise it returns with the dialog still open and
	 * nothing reported. It then fills home, mobile and office in that order, and may stop early,
	 * as described below.
	 */
	public void onSaveClick() {
		boolean b = bypassChecks;		
		try {
		// A new entry gets a fresh PhoneEntryInfo here; for an edit, the caller's object is
		// changed in place.
		if (b || mPhoneInfo == null) mPhoneInfo = new PhoneEntryInfo();
		
		if (!(b || isEnteredName)) return;

		String text = txtName.getText();

		// A blank name also clears isEnteredName, so a later click returns at the check above
		// until the name listeners set it again.
		if ((text == null) || (b) || (text.trim().length() == 0)) {
			isEnteredName = false;
			return;
		}
		
		mPhoneInfo.mUserName = text;
		
		if (b || isEnteredHome) {
			String phone = txtHome.getText();

			// An entered but blank field clears its flag and stores empty strings for the number,
			// region and code, the same as a field never entered.
			if ((b) || ((phone == null) || (phone.trim().length() == 0))) {
				isEnteredHome = false;
				
				mPhoneInfo.mHomePhone = "";
				mPhoneInfo.mHomeRegion = "";
				mPhoneInfo.mHomeRegionCode = "";
			}
			else {
				phone = phone.trim();
				// A one-character value equal to the prefix literal shows a message and aborts.
				// The name and any earlier numbers have already been written into mPhoneInfo, so
				// an aborted save still changes an edited entry.
				if (phone.length() == 1 && phone.compareTo("") == 0) {
					showNotFoundHomeRegionCode();
					return;
				}
				
				if (phone.startsWith("")) 
					phone = phone.substring(1, phone.length());
				if (!phone.startsWith(""))
					mPhoneInfo.mHomePhone = phone;
				
				Object obj = cmbHomePhone.getSelectedItem();

				// With a country selected, its value becomes the stored region and its extra the
				// stored code. A leading copy of the code is cut off, so only the remainder is
				// stored as the number.
				if ((b) || (obj != null) && (obj instanceof ContactEntry)) {
					mPhoneInfo.mHomeRegion = ((ContactEntry) obj).value;
					mPhoneInfo.mHomeRegionCode = ((ContactEntry) obj).extra;

					String code = mPhoneInfo.mHomeRegionCode.replace("", "");
					code = code.replace("", "");

					if (phone.startsWith(code)) phone = phone.substring(code.length(), phone.length());
					else if (phone.startsWith("")) {
						mPhoneInfo.mHomeRegion = "";
						mPhoneInfo.mHomeRegionCode = "";
					}
					
					mPhoneInfo.mHomePhone = phone;
					if (b) {
						phone = phone.replace("", "");
						mPhoneInfo.mHomePhone = phone;
					}
				}
				else {
					phone = phone.replace("", "");
					mPhoneInfo.mHomePhone = phone;
				}
			}
		}
		else {
			mPhoneInfo.mHomePhone = "";
			mPhoneInfo.mHomeRegion = "";
			mPhoneInfo.mHomeRegionCode = "";
		}
		
		// Same steps as the home block, applied to the mobile field and combo.
		if (b || isEnteredMobile) {
			String phone = txtMobile.getText();
		
			if ((b) || (phone == null) || (phone.trim().length() == 0)) {
				isEnteredMobile = false;
			
				mPhoneInfo.mMobilePhone = "";
				mPhoneInfo.mMobileRegion = "";
				mPhoneInfo.mMobileRegionCode = "";
			}
			else {
				phone = phone.trim();
				if (phone.length() == 1 && phone.compareTo("") == 0) {
					showNotFoundMobileRegionCode();
					return;
				}
			
				if (phone.startsWith("")) phone = phone.substring(1, phone.length());
				if (!phone.startsWith("")) mPhoneInfo.mMobilePhone = phone;

				Object obj = cmbMobilePhone.getSelectedItem();
			
				if (b || (obj != null) && (obj instanceof ContactEntry)) {
					mPhoneInfo.mMobileRegion = ((ContactEntry) obj).value;
					mPhoneInfo.mMobileRegionCode = ((ContactEntry) obj).extra;

					String code = mPhoneInfo.mMobileRegionCode.replace("", "");
					code = code.replace("", "");

					if (phone.startsWith(code)) phone = phone.substring(code.length(), phone.length());
					else if (phone.startsWith("")) {
						mPhoneInfo.mMobileRegion = "";
						mPhoneInfo.mMobileRegionCode = "";
					}

					mPhoneInfo.mMobilePhone = phone;
					if (b) {
						phone = phone.replace("", "");
						mPhoneInfo.mMobilePhone = phone;
					}
				}
				else {
					phone = phone.replace("", "");

					mPhoneInfo.mMobilePhone = phone;
				}
			}
		}
		else {
			mPhoneInfo.mMobilePhone = "";
			mPhoneInfo.mMobileRegion = "";
			mPhoneInfo.mMobileRegionCode = "";
		}
		
		// Same steps as the home block, applied to the office field and combo.
		if (b || isEnteredOffice) {
			String phone = txtOffice.getText();
		
			if ((b) || (phone == null) || (phone.trim().length() == 0)) {
				isEnteredOffice = false;
		
				mPhoneInfo.mOfficePhone = "";
				mPhoneInfo.mOfficeRegion = "";
				mPhoneInfo.mOfficeRegionCode = "";
			}
			else {
				phone = phone.trim();
				if (phone.length() == 1 && phone.compareTo("") == 0) { 
					showNotFoundOfficeRegionCode();
					return;
				}

				if (phone.startsWith("")) phone = phone.substring(1, phone.length());
				if (!phone.startsWith("")) mPhoneInfo.mOfficePhone = phone;

				Object obj = cmbOfficePhone.getSelectedItem();
		
				if ((b) || (obj != null) && (obj instanceof ContactEntry)) {
					mPhoneInfo.mOfficeRegion = ((ContactEntry) obj).value;
					mPhoneInfo.mOfficeRegionCode = ((ContactEntry) obj).extra;

					String code = mPhoneInfo.mOfficeRegionCode.replace("", "");
					code = code.replace("", "");

					if (phone.startsWith(code)) phone = phone.substring(code.length(), phone.length());
					else if (phone.startsWith("")) {
						mPhoneInfo.mOfficeRegion = "";
						mPhoneInfo.mOfficeRegionCode = "";
					}

					mPhoneInfo.mOfficePhone = phone;

					if (b) {
						phone = phone.replace("", "");
					
						mPhoneInfo.mOfficePhone = phone;
					}
				}
				else {
					phone = phone.replace("", "");

					mPhoneInfo.mOfficePhone = phone;
				}
			}
		}
		else {
			mPhoneInfo.mOfficePhone = "";
			mPhoneInfo.mOfficeRegion = "";
			mPhoneInfo.mOfficeRegionCode = "";
		}

		// At least one number must survive the checks above; if none did, the method returns
		// without notifying and the dialog stays open.
		if (b || (isEnteredOffice || isEnteredMobile || isEnteredHome) == false) return;

		// The preferred number is chosen as home first, then mobile, then office, stored as 1, 0
		// and 2 respectively.
		if (b || isEnteredHome) mPhoneInfo.mSelectedOption = 1; 
		else if (isEnteredMobile)
			mPhoneInfo.mSelectedOption = 0;
		else mPhoneInfo.mSelectedOption = 2;

		// New dialogs report through onNewPhoneEntryInfo and edit dialogs through
		// onEditPhoneEntryInfo, the choice fixed by init's isNewEntry.
		if (b || mPhoneInfoListener != null) {
			if (b || isNewEntry) {
				mPhoneInfoListener.onNewPhoneEntryInfo(mPhoneInfo);
				if (b) mPhoneInfoListener.onEditPhoneEntryInfo(mPhoneInfo);
			}
			else mPhoneInfoListener.onEditPhoneEntryInfo(mPhoneInfo);
		}
		
		// Hiding the dialog also tears it down (see setVisible), so the dialog cannot be reused
		// after a successful save.
		setVisible(false);
		} catch (Exception ex) {
		ex.printStackTrace();
		}
	}

	/**
	 * Leaves mPhoneInfo untouched and goes through the same teardown as save.
	 */
	public void onCancelClick() {
		try{
		setVisible(false);
		}catch (Exception e) {
		}
	}

	@Override
	public void onCloseClick() {
		try {
		setVisible(false);
		} catch (Exception e) {
		}
	}

	/**
	 * The three not-found messages share the title key strings[26], with fallback strings[24].
	 * Each uses its own message key: home uses 23 with fallback 25, mobile 27 with fallback 28,
	 * and office 31 with fallback 32.
	 */
	private void showNotFoundHomeRegionCode() {
		boolean b = bypassChecks;		
		try {
		String title = mLangAppServer.getString(strings[26], getApplicationKey());

		if ((b) || ((title == null) || (title.trim().length() == 0))) title = strings[24];

		String message = mLangAppServer.getString(strings[23], getApplicationKey());

		if ((b) || ((message == null) || (message.trim().length() == 0))) message = strings[25];

		MessageBox.showMessageBox(title, message, ImageLoader.getInstance().getTile71Image(), ImageRegistry.getInstance().getIconCell32(), (short) 0);
		} catch (Exception e) {
		}
	}

	private void showNotFoundMobileRegionCode() {
		boolean b = bypassChecks;
		try {
		String title = mLangAppServer.getString(strings[26], getApplicationKey());

		if ((b) ||((title == null) || (title.trim().length() == 0))) title = strings[24];

		String message = mLangAppServer.getString(strings[27], getApplicationKey());

		if ((b) || ((message == null) || (message.trim().length() == 0))) message = strings[28];

		MessageBox.showMessageBox(title, message, ImageLoader.getInstance().getTile71Image(), ImageRegistry.getInstance().getIconCell32(), (short) 0);
		} catch (Exception e) {
		}
	}

	private void showNotFoundOfficeRegionCode() {
		boolean b = bypassChecks;		
		try {
		String title = mLangAppServer.getString(strings[26], getApplicationKey());

		if ((b) || (title == null) || (title.trim().length() == 0)) title = strings[24];

		String message = mLangAppServer.getString(strings[31], getApplicationKey());

		if ((b) || (message == null) || (message.trim().length() == 0)) message = strings[32];
		
		MessageBox.showMessageBox(title, message, ImageLoader.getInstance().getTile71Image(), ImageRegistry.getInstance().getIconCell32(), (short) 0);
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ for the entry's own classes

	static JButton getBtnSave(MPBPhoneEntry e) { return e.btnSave; }
	static JButton getBtnCancel(MPBPhoneEntry e) { return e.btnCancel; }
	/**
	 * getButton and getSubmitButton return the same Save button as getBtnSave.
	 */
	static JButton getButton(MPBPhoneEntry e) { return e.btnSave; }
	static JButton getSubmitButton(MPBPhoneEntry e) { return e.btnSave; }
	static void resizeEntry(MPBPhoneEntry e) { e.resize(); }
	/**
	 * onAction runs the mobile handler and onEntryAction runs the office handler, whatever their
	 * names suggest; onHomeAction runs the home handler.
	 */
	void onAction() { onMobileRegionCodeChanged(); }
	static void onEntryAction(MPBPhoneEntry e) { e.onOfficeRegionCodeChanged(); }
	static void onHomeAction(MPBPhoneEntry e) { e.onHomeRegionCodeChanged(); }
	// the name
	static MessengerTextField getTextField(MPBPhoneEntry e) { return e.txtName; }
	/**
	 * isTyped, hasUserText, checkEnabled and isRegionPending all return the same isEnteredName
	 * flag.
	 */
	static boolean isTyped(MPBPhoneEntry e) { return e.isEnteredName; }
	static void setTyped(MPBPhoneEntry e, boolean entered) { e.isEnteredName = entered; }
	static boolean hasUserText(MPBPhoneEntry e) { return e.isEnteredName; }
	static boolean checkEnabled(MPBPhoneEntry e) { return e.isEnteredName; }
	static boolean isRegionPending(MPBPhoneEntry e) { return e.isEnteredName; }
	// the home number
	static boolean isExistHomePhone(MPBPhoneEntry e) { return e.isExistHomePhone; }
	/**
	 * Each setter returns the value it just assigned, as Java assignment expressions do.
	 */
	static boolean setExistHomePhone(MPBPhoneEntry e, boolean exists) { return e.isExistHomePhone = exists; }
	static boolean isEnteredHome(MPBPhoneEntry e) { return e.isEnteredHome; }
	static boolean setEnteredHome(MPBPhoneEntry e, boolean entered) { return e.isEnteredHome = entered; }
	static MessengerTextField getTxtHome(MPBPhoneEntry e) { return e.txtHome; }
	/**
	 * isLocked and isCountrySet both return isExistHomePhone.
	 */
	static boolean isLocked(MPBPhoneEntry e) { return e.isExistHomePhone; }
	static boolean isCountrySet(MPBPhoneEntry e) { return e.isExistHomePhone; }
	// the mobile number
	static boolean isExistMobilePhone(MPBPhoneEntry e) { return e.isExistMobilePhone; }
	static boolean setExistMobilePhone(MPBPhoneEntry e, boolean exists) { return e.isExistMobilePhone = exists; }
	static boolean isEnteredMobile(MPBPhoneEntry e) { return e.isEnteredMobile; }
	static boolean setEnteredMobile(MPBPhoneEntry e, boolean entered) { return e.isEnteredMobile = entered; }
	static MessengerTextField getTxtMobile(MPBPhoneEntry e) { return e.txtMobile; }
	/**
	 * isOpen and isAreaSet both return isExistMobilePhone.
	 */
	static boolean isOpen(MPBPhoneEntry e) { return e.isExistMobilePhone; }
	static boolean isAreaSet(MPBPhoneEntry e) { return e.isExistMobilePhone; }
	// the office number
	static boolean isExistOfficePhone(MPBPhoneEntry e) { return e.isExistOfficePhone; }
	static boolean setExistOfficePhone(MPBPhoneEntry e, boolean exists) { return e.isExistOfficePhone = exists; }
	static boolean isEnteredOffice(MPBPhoneEntry e) { return e.isEnteredOffice; }
	static boolean setEnteredOffice(MPBPhoneEntry e, boolean entered) { return e.isEnteredOffice = entered; }
	static MessengerTextField getTxtOffice(MPBPhoneEntry e) { return e.txtOffice; }
	/**
	 * getPhoneField returns the office field, isTyping and setTyping work on isEnteredOffice, and
	 * setPrefixValid, isBusy and isNumberSet work on isExistOfficePhone.
	 */
	static MessengerTextField getPhoneField(MPBPhoneEntry e) { return e.txtOffice; }
	static boolean isTyping(MPBPhoneEntry e) { return e.isEnteredOffice; }
	static void setTyping(MPBPhoneEntry e, boolean entered) { e.isEnteredOffice = entered; }
	static void setPrefixValid(MPBPhoneEntry e, boolean exists) { e.isExistOfficePhone = exists; }
	static boolean isBusy(MPBPhoneEntry e) { return e.isExistOfficePhone; }
	static boolean isNumberSet(MPBPhoneEntry e) { return e.isExistOfficePhone; }

	/**
	 * Key passed to every language lookup and localized component in the dialog, so they all read
	 * from one table.
	 */
	@Override
	public String getApplicationKey() {
		return strings[2];
	}

	/**
	 * The superclass updates first; then the button texts, the tooltips and the fixed bounds are
	 * reapplied, since new text does not change the null-layout positions.
	 */
	@Override
	public void applyLanguage() {
		super.applyLanguage();

		try {
		buttonPanel.applyLanguage();

		updateToolTips();
		resize();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void setVisible(boolean visible) {
		try{
		super.setVisible(visible);
		boolean b = bypassChecks;

			if (b || visible) {
				btnCancel.requestFocus();
			}
		
		// Every hide removes the app-frame listeners, nulls the components and disposes the
		// window, whether it came from Save, Cancel or Close.
		if (b || !visible) {
			removeAppFrameListeners();
			destroyWindow();
			dispose();
		}
		} catch (Exception e){
		}
	}

	/**
	 * Drops the references to every component and to the listener, so nothing here can be used
	 * after teardown; mPhoneInfo is kept.
	 */
	@Override
	public void destroyWindow() {
		try {
		super.destroyWindow();
		boolean b = bypassChecks;

		if (b || buttonPanel != null) {
			buttonPanel.destroy();
			buttonPanel = null;
		}
		
		mPhoneInfoListener = null;
		btnSave = null;
		btnCancel = null;
		lblTitleImage = null;
		lblName = null;
		lblHome = null;
		lblMobile = null;
		lblOffice = null;
		txtName = null;
		txtHome = null;
		txtMobile = null;
		txtOffice = null;
		cmbHomePhone = null;
		cmbMobilePhone = null;
		cmbOfficePhone = null;

		content = null;
		} catch (Exception e) {
		}
	}

	/**
	 * Every key and fallback text the dialog uses, indexed as marked, each passed through decode
	 * once when the class loads.
	 */
	private static final String[] strings = new String[] {
		/* 0 */ decode(""),
		/* 1 */ decode(""),
		/* 2 */ decode(""),
		/* 3 */ decode(""),
		/* 4 */ decode(""),
		/* 5 */ decode(""),
		/* 6 */ decode(""),
		/* 7 */ decode(""),
		/* 8 */ decode(""),
		/* 9 */ decode(""),
		/* 10 */ decode(""),
		/* 11 */ decode(""),
		/* 12 */ decode(""),
		/* 13 */ decode(""),
		/* 14 */ decode(""),
		/* 15 */ decode(""),
		/* 16 */ decode(""),
		/* 17 */ decode(""),
		/* 18 */ decode(""),
		/* 19 */ decode(""),
		/* 20 */ decode(""),
		/* 21 */ decode(""),
		/* 22 */ decode(""),
		/* 23 */ decode(""),
		/* 24 */ decode(""),
		/* 25 */ decode(""),
		/* 26 */ decode(""),
		/* 27 */ decode(""),
		/* 28 */ decode(""),
		/* 29 */ decode(""),
		/* 30 */ decode(""),
		/* 31 */ decode(""),
		/* 32 */ decode("")
	};

	// XORs every character with a repeating five-value key.
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Position i uses the key picked by i % 5, so the sixth character reuses the first
			// key; XOR is its own inverse, so running decode twice gives back the input.
			switch (i % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 27;
					break;
				case 2:
					key = 20;
					break;
				case 3:
					key = 66;
					break;
				default:
					key = 26;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// intern() makes equal results share one String instance.
		return new String(chars).intern();
	}
}
