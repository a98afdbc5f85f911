/*
 * Builds and runs a Swing form for a contact's personal details: first and last name, gender, a
 * day/month/year birthday and a preferred language, plus a link that opens the settings window.
 * Values flow in from a VCard through updateDataCard, which calls the per-field setters. They flow
 * back out through saveData, which writes only the fields whose change flag is set and writes null
 * or sentinel values for the rest. Listener classes in the same package reach the private widgets
 * and flags through the static helpers at the end. The day combo is rebuilt from the chosen month
 * and year, so a day that no longer fits is cleared.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.JTextFieldExt;
import arel.ui.MessengerComboBox;
import arel.ui.MessengerLabel;
import arel.ui.RCalendar;
import arel.ui.SortedComboBox;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class CardPersonal extends DataCard implements CardDataSource
{
	private static final long serialVersionUID = 9082498977398858127L;

	/**
	 * One shared calendar instance; it supplies the current year for the year list and the day
	 * lists that updateDayOptions builds.
	 */
	private RCalendar calendar = RCalendar.getCalendar( );

	private MessengerLabel lblFirstName = null;
	private MessengerLabel lblLastName = null;
	private MessengerLabel lblGender = null;
	private MessengerLabel lblBirthday = null;
	private MessengerLabel lblLanguage = null;
	private MessengerLabel lblDay = null;
	private MessengerLabel lblMonth = null;
	private MessengerLabel lblYear = null;
	private MessengerLabel lblPrivacySetting = null;
	private MessengerLabel lblAsteriskFirstName = null;
	private MessengerLabel lblAsteriskLastName = null;
	private MessengerLabel lblAsteriskGender = null;
	private MessengerLabel lblAsteriskBirthday = null;

	private JTextFieldExt txtFirstName = null;
	private JTextFieldExt txtLastName = null;

	private MessengerComboBox cmbGender = null;
	private MessengerComboBox cmbDay = null;
	private MessengerComboBox cmbMonth = null;
	private MessengerComboBox cmbYear = null;
	private MessengerLabel btnPrivacySettings = null;
	private SortedComboBox cmbLanguage = null;
	private SortedComboBoxModel mLangModel = null;
	/**
	 * Shared by every instance and filled once by the static block below; it stays null if loading
	 * fails.
	 */
	protected static Image imTitle;

	static
	{
		imTitle = null;

		try
		{
            // Keeps the second of five equal-width slices of the image. For a 500-pixel-wide image
            // j is 100, so columns 100 to 199 are kept at full height. Any exception leaves
            // imTitle null.
            BufferedImage localImage = ImageIO.read(ImageResources.getResourceStream(ImageResources.TITLE_IMAGE));
            if(localImage!=null)
            {
    			int i = localImage.getHeight(null);
    	        int j = localImage.getWidth(null)/5;
    	        ImageIcon localImageIcon1 = new ImageIcon(localImage.getSubimage(j, 0, j, i));
    			localImage = null;
    			imTitle = localImageIcon1.getImage();
    	    	localImageIcon1 = null;
            }
            localImage  = null;
		}
		catch (Exception e)
		{
		}
	}

	private TabPersonalDetails personalDetailsPanel = null;

	/**
	 * Loaded in initPersonalCard and handed out only through getImagePrivacy, so listener and
	 * label classes can draw it.
	 */
	private Image imagePrivacy = null;

	/**
	 * Set by listeners through the static setters and by updateDataCard when a name is blank. It
	 * is read only by isDataChanged.
	 */
	private boolean mIsDataChanged = false;
	/**
	 * Per-field change flags that saveData checks one by one. They are reset together in
	 * updateDataCard(VCard) and updateDataCard(false), and set individually through the static
	 * helpers.
	 */
	private boolean mIsFNameChanged = false, mIsLNameChanged = false, mIsBirthDayChanged = false,
			mIsGenderChanged = false, mIsLanguageChanged = false;

	// Encoded string constants, decoded once at class load.
    private static final String[] stringTable = new String[52];
    static {
        // Every character is XOR-ed with one of five keys picked by its position modulo 5, and
        // each result is interned into stringTable at the same index. The rest of the class reads
        // entries by index only, so the order here must stay as it is.
        String[] encoded = new String[] {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "" };
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int c = 0; c < chars.length; c++) {
                int key;
                switch (c % 5) {
                    case 0:
                        key = 33;
                        break;
                    case 1:
                        key = 7;
                        break;
                    case 2:
                        key = 52;
                        break;
                    case 3:
                        key = 40;
                        break;
                    default:
                        key = 66;
                        break;
                }
                chars[c] = (char) (chars[c] ^ key);
            }
            stringTable[index] = new String(chars).intern();
        }
    }


	public CardPersonal( TabPersonalDetails pr_PersonalDetailsPanel, VCard pr_VCard )
	{
        // Passes two string-table keys and a fixed 486x255 size to the DataCard constructor. The
        // widgets are created only afterwards, in initPersonalCard, so nothing may touch them
        // before that call.
        super(stringTable[50], stringTable[51], (Image )null,
              new Dimension( 486, 255 ));

		personalDetailsPanel = pr_PersonalDetailsPanel;

		setVCard(pr_VCard);
		initPersonalCard();

       if (DataCard.disabled)
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
	}

	/**
	 * Returns the chosen day as a number, or -1 when nothing is chosen, the item is not a String,
	 * or it is the blank " " entry at index 0. A value that fails to parse is printed and also
	 * gives -1.
	 */
	public int getBirthDay()
	{
		try
		{

            if (cmbDay.getSelectedItem() == null) return -1;
	    	Object localObject4 = cmbDay.getSelectedItem();
	    	if (localObject4 == null)  return -1;
	    	if (!(localObject4 instanceof java.lang.String))  return -1;
	    	String localObject5 = localObject4.toString();
	    int retVal = ((String) (localObject5)).trim().length();
	    	if (retVal == 0)  return -1;
		    retVal = Integer.parseInt(((String) (localObject5)));
			return retVal;
		}
		catch (Exception exc1)
		{
            exc1.printStackTrace( );
			return -1;
		}
	}

	/**
	 * Index 0 of the month combo is the blank entry, so the result is shifted down by one. Index 3
	 * gives month 2, and index 0 gives -1 for no month.
	 */
	public int getBirthMonthIndex()
	{
		try
		{
            int i = cmbMonth.getSelectedIndex();
            	if (i < 1) return -1;
			return i - 1;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Returns the shown text of the chosen gender entry, or "" when the blank first entry is
	 * chosen. checkGenderData treats a non-empty result as a valid gender.
	 */
	public String getGender()
	{
		try
		{
            if (cmbGender.getSelectedIndex()==0) return "";
		    if (cmbGender.getSelectedItem() == null) return "";
		    return cmbGender.getSelectedItem().toString();

		}
		catch (Exception _ex)
		{
			_ex.printStackTrace( );
		}
		return "";
	}

	/**
	 * Turns the combo position into a stored code: position 1 gives stringTable[20], position 2
	 * gives stringTable[21], and anything else gives "". setGender maps the same two codes back to
	 * positions 1 and 2.
	 */
	public String getVCardGender()
	{
		try
		{
            int returnIndex = -1;
		    int gi = cmbGender.getSelectedIndex( );
		    if (gi==0)
		    {
		        returnIndex = -1;
		    }
		    else
		    {
		        if (cmbGender.getSelectedItem()!=null)
		        {
		            returnIndex = cmbGender.getSelectedIndex() - 1;
		        }
		    }
		    if (returnIndex==0) return stringTable[20];
		    if (returnIndex==1) return stringTable[21];
		    return "";
		}
		catch (Exception _ex)
		{

			_ex.printStackTrace( );
		}
		return "";
	}

	/**
	 * Matching ignores case; null, blank or unknown input selects the blank entry. The combo is
	 * re-enabled in every case, which undoes updateDataCard(false).
	 */
	public void setGender(String g)
	{
		try
		{
            if (g==null)
            {
                cmbGender.setSelectedIndex(0);
            }
            else if (g.trim().length()==0)
            {
                cmbGender.setSelectedIndex(0);
            }
            else if (g.compareToIgnoreCase(stringTable[21])==0)
            {
                cmbGender.setSelectedIndex(2);
            }
            else if (g.compareToIgnoreCase(stringTable[20])==0)
            {
                cmbGender.setSelectedIndex(1);
            }
            else
            {
                cmbGender.setSelectedIndex(0);
            }
 		    cmbGender.setEnabled(true);
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * Picks a combo position from the stored code and then also sets the model's selected item to
	 * that entry and repaints, so the shown text follows the index. The combo is re-enabled
	 * afterwards.
	 */
	public void setVCardGender(String vcgender)
	{
		try
		{
            if (vcgender==null)
            {
                cmbGender.setSelectedIndex(0);
            }
            else if (vcgender.trim().length()==0)
            {
                cmbGender.setSelectedIndex(0);
            }
            else
            {
                int index = 0;
                if (vcgender.compareToIgnoreCase("")==0)
                {
                    index = 2;
                }
                else if (vcgender.compareToIgnoreCase(stringTable[21])==0)
                {
                    index = 2;
                }
                else if (vcgender.compareToIgnoreCase("")==0)
                {
                    index = 1;
                }
                else if (vcgender.compareToIgnoreCase(stringTable[20])==0)
                {
                    index = 1;
                }
                if (index < 0)
                {
                    cmbGender.setSelectedIndex(0);
                }
                else if (index <= 2)
                {
                    cmbGender.setSelectedIndex(index);
    	            Object gs = cmbGender.getItemAt(index);
                    if (gs!=null)
                    {
                        cmbGender.getModel().setSelectedItem(gs);
                        cmbGender.repaint();
                    }
                }
                else
                {
                    cmbGender.setSelectedIndex(0);
                }
            }
		    cmbGender.setEnabled(true);
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace( );
		}
	}

	/**
	 * Index 0 is the blank entry, so it maps to -1. Any other entry is the four-digit text built
	 * in initPersonalCard, parsed as an int.
	 */
	public int getBirthYear()
	{
		try
		{
            if (cmbYear.getSelectedItem() == null)return -1;
		    if (cmbYear.getSelectedIndex() == 0)return -1;
		    return Integer.parseInt(cmbYear.getSelectedItem().toString());
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
		return -1;
	}

	/**
	 * Selects a month by its shown text, provided that text is among the combo items. A null or
	 * unknown name falls back to the blank entry at index 0.
	 */
	public void setBirthday_Month(String monthof_year)
	{
		try
		{
            if (monthof_year!=null)	if (cmbMonth.existItem(monthof_year)){
                cmbMonth.setSelectedItem(monthof_year);
                return;
            }
            cmbMonth.setSelectedIndex(0);
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * Takes a zero-based month and adds one to skip the blank entry. With 13 items, month 0
	 * selects index 1, and month 12 becomes 13, which is not below the count, so index 0 is
	 * selected. A negative month clears the selection instead.
	 */
	public void setBirthday_Month(int monthof_year)
	{
		try
		{
            if (monthof_year < 0)
            {
                cmbMonth.setSelectedItem(null);
            }
            else
            {
                monthof_year++;
                if (monthof_year >= cmbMonth.getItemCount())
                {
                    cmbMonth.setSelectedIndex(0);
                }
                else
                {
                    cmbMonth.setSelectedIndex(monthof_year);
                }
            }
 		    cmbMonth.setEnabled(true);
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * A day of 0 or less selects the blank entry. A positive day is selected only when its text is
	 * already in the combo, which depends on the current month; otherwise the selection stays as
	 * it was.
	 */
	public void setBirthday_Day(int day)
	{
		try
		{
            String d = day > 0 ? day + "" : null;
            if (d!=null)
            {
                if (cmbDay.existItem(d)) cmbDay.setSelectedItem(d);
            }
            else
            {
			    cmbDay.setSelectedIndex(0);
            }
		    cmbDay.setEnabled(true);
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * Works like setBirthday_Day: a year outside the built range of items leaves the current
	 * selection unchanged.
	 */
	public void setBirthday_Year(int y)
	{
		try
		{
            String year = (y > 0) ? y + "" : null;
            if (year!=null)
            {
    			if (cmbYear.existItem(year)) cmbYear.setSelectedItem(year);
            }
            else
            {
			    cmbYear.setSelectedIndex(0);
            }
		    cmbYear.setEnabled(true);
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * Forces the card size to 486x255 before DataCard.init runs, so the base layout always sees
	 * the size that resize assumes.
	 */
	@Override
	protected void init()
	{
		try
		{
            if(cardSize==null)
            {
                cardSize = new Dimension(486, 255);
            }
            else
            {
                cardSize.setSize(486, 255);
            }
            super.init();
            setBorder(Theme.PANEL_BORDER);
		}
		catch (Exception exception)
		{
			exception.printStackTrace( );
		}
	}

	/**
	 * Creates every label, field and combo, adds it to the card, and wires listeners that call
	 * back through the static helpers. Layout is left to resize. The four asterisk labels mark
	 * first name, last name, birthday and gender, the same fields that the check methods test.
	 */
	private void initPersonalCard()
	{
		try
		{
		    setDataCardFrame(false);
            setCardCaptionFrame(true);

            lblAsteriskFirstName = UserCardContent.getAsteriskLabel();
		    add(lblAsteriskFirstName);
            lblAsteriskLastName = UserCardContent.getAsteriskLabel();
		    add(lblAsteriskLastName);
            lblAsteriskBirthday = UserCardContent.getAsteriskLabel();
		    add(lblAsteriskBirthday);
            lblAsteriskGender = UserCardContent.getAsteriskLabel();
		    add(lblAsteriskGender);

		    lblFirstName = new MessengerLabel(stringTable[4], stringTable[16], getApplicationKey());
		    lblFirstName.setForeground(Color.BLACK);
		    lblFirstName.setFont(Theme.DEFAULT_FONT);
		    lblFirstName.setHorizontalAlignment(JLabel.LEFT);
		    add(lblFirstName);

		    lblLastName = new MessengerLabel(stringTable[2], stringTable[10], getApplicationKey());
		    lblLastName.setForeground(Color.BLACK);
		    lblLastName.setFont(Theme.DEFAULT_FONT);
		    lblLastName.setHorizontalAlignment(JLabel.LEFT);
		    add(lblLastName);

		    lblGender = new MessengerLabel(stringTable[11], stringTable[18],
		    							getApplicationKey());
		    lblGender.setForeground(Color.BLACK);
		    lblGender.setFont(Theme.DEFAULT_FONT);
		    lblGender.setHorizontalAlignment(JLabel.LEFT);
		    add(lblGender);

		    lblBirthday = new MessengerLabel(stringTable[5], stringTable[12],
		    							getApplicationKey());
		    lblBirthday.setForeground(Color.BLACK);
		    lblBirthday.setFont(Theme.DEFAULT_FONT);
		    lblBirthday.setHorizontalAlignment(JLabel.LEFT);
		    add(lblBirthday);

		    lblLanguage = new MessengerLabel(stringTable[19], stringTable[0],
		    							getApplicationKey());
		    lblLanguage.setForeground(Color.BLACK);
		    lblLanguage.setFont(Theme.DEFAULT_FONT);
		    lblLanguage.setHorizontalAlignment(JLabel.LEFT);
		    add(lblLanguage);

		    lblDay = new MessengerLabel(stringTable[17], stringTable[8],
		    							getApplicationKey());
		    lblDay.setForeground(Color.BLACK);
		    lblDay.setFont(Theme.SMALL_FONT);
		    lblDay.setHorizontalAlignment(JLabel.LEFT);
		    add(lblDay);

		    lblMonth = new MessengerLabel(stringTable[3], stringTable[14],
		    							getApplicationKey());
		    lblMonth.setForeground(Color.BLACK);
		    lblMonth.setFont(Theme.SMALL_FONT);
		    lblMonth.setHorizontalAlignment(JLabel.LEFT);
		    add(lblMonth);

		    lblYear = new MessengerLabel(stringTable[9], stringTable[1],
		    							getApplicationKey());
		    lblYear.setForeground(Color.BLACK);
		    lblYear.setFont(Theme.SMALL_FONT);
		    lblYear.setHorizontalAlignment(JLabel.LEFT);
		    add(lblYear);

		    lblPrivacySetting = new MessengerLabel(
		    	stringTable[13], stringTable[7], getApplicationKey());
		    lblPrivacySetting.setForeground(Color.BLACK);
		    lblPrivacySetting.setFont(Theme.DEFAULT_FONT);
		    lblPrivacySetting.setHorizontalAlignment(JLabel.LEFT);
		    add(lblPrivacySetting);

		    imagePrivacy = ImageResources.getImage(ImageResources.PRIVACY_ICON);
		    btnPrivacySettings = new CardPersonalPrivacySettingsLabel(this, stringTable[15], stringTable[6], getApplicationKey());
		    btnPrivacySettings.addMouseListener(new CardPersonalMouseListener(this));
		    btnPrivacySettings.setFont(Theme.DEFAULT_FONT);
		    add(btnPrivacySettings);

            // The name fields are created by the card-specific field classes, each with its own
            // key listener class.
            txtFirstName = new CardPersonalFirstNameField(this);
		    txtFirstName.addKeyListener(new CardPersonalKeyListener(this));
            txtFirstName.setForeground(Color.BLACK);
            txtFirstName.setFont(Theme.TEXT_FONT);
            add(txtFirstName);

		    txtLastName = new CardPersonalLastNameField(this);
		    txtLastName.addKeyListener(new LastNameKeyListener(this));
		    txtLastName.setForeground(Color.BLACK);
		    txtLastName.setFont(Theme.TEXT_FONT);
		    add(txtLastName);

		    Vector<String> cgs = getGenderOptions( );
		    cmbGender = new MessengerComboBox(cgs);
		    cmbGender.setFixedPopupWidth(true);
		    cmbGender.setSelectedIndex(0);
		    cmbGender.setEditable(false);
		    cmbGender.addItemListener(new PersonalItemStateListener(this));
		    add(cmbGender);

		    cmbDay = new MessengerComboBox();
		    cmbDay.setFixedPopupWidth(true);
		    cmbDay.setEditable(false);
		    cmbDay.addItemListener(new PersonalItemListener(this));
		    add(cmbDay);

		    cmbMonth = new MessengerComboBox(getMonthOptions( ));
		    cmbMonth.setFixedPopupWidth(true);
		    cmbMonth.setEditable(false);
		    cmbMonth.addItemListener(new CardPersonalItemListener(this));
		    add(cmbMonth);
		    // Index 0 is the blank month, and updateDayOptions returns at once for it. The day
		    // combo therefore starts with no items until a month is chosen.
		    cmbMonth.setSelectedIndex(0);
		    updateDayOptions(cmbMonth.getSelectedIndex( ));

		    // The list has a blank entry, then every year from the current year minus 14 down to
		    // 1900. For a current year Y that is Y minus 1913 year items. The last item, 1900, is
		    // preselected.
		    int year = calendar.get(Calendar.YEAR);
		    int maxAge = 14;
		    int cutoff = 1900;
		    Vector<String> yearOptions = new Vector<String>();
		    yearOptions.add("");//$NON-NLS-1$

		    for (int pr_cYear = year - maxAge; pr_cYear >= cutoff; pr_cYear--)
			{
		    	yearOptions.add("" + pr_cYear);//$NON-NLS-1$
			}
		    cmbYear = new MessengerComboBox(yearOptions);
		    cmbYear.setFixedPopupWidth(true);
		    cmbYear.setEditable(false);
		    cmbYear.addItemListener(new YearItemListener(this));
		    add(cmbYear);
		    cmbYear.setSelectedIndex(cmbYear.getItemCount() - 1);

		    // All catalog entries go into the sorted model. The blank and the default entry are
		    // passed separately as the preferred list.
		    LanguageCatalog languageCatalog = new LanguageCatalog();
		    Object[] iLngs = languageCatalog.getEntries();
		    ArrayList<Object> hiddenLanguages = new ArrayList<Object>();
		    for(int i=0; i < iLngs.length; i++)
		    	hiddenLanguages.add(iLngs[i]);
		    ArrayList<String> preferredLanguages = new ArrayList<String>();
		    preferredLanguages.add(" ");//$NON-NLS-1$
		    preferredLanguages.add(LanguageCatalog.DEFAULT_ENTRY);
		    mLangModel = new SortedComboBoxModel(hiddenLanguages, preferredLanguages, true);
		    cmbLanguage = new SortedComboBox(mLangModel);
		    cmbLanguage.setFixedPopupWidth(true);
            cmbLanguage.setSelectedIndex(0);
		    cmbLanguage.setEditable(false);
		    cmbLanguage.addItemListener(new CardPersonalItemListener3(this));
		    cmbLanguage.addActionListener(new LanguageActionListener(this));
		    add(cmbLanguage);
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace( );
		}
	}

	/**
	 * Places widgets at fixed coordinates derived from the card width. At the default width of
	 * 486, labels are 136 wide and controls start at x=131. The day, month and year combos start
	 * at x=131, 193 and 299, with their captions 18 pixels below and 6 pixels to the right. The
	 * two privacy labels are sized from their current text, so this must run again after the text
	 * changes.
	 */
	public void resize()
	{
		try
		{
            int labelWidth = cardSize.width - 350;
            int fieldWidth = labelWidth - 5;
            lblAsteriskFirstName.setBounds(6, 30, 5, 16);
            lblFirstName.setBounds(14, 30, labelWidth, 16);
            txtFirstName.setBounds(fieldWidth, 25, 240, 22);
            lblAsteriskLastName.setBounds(6, 60, 5, 16);
            lblLastName.setBounds(14, 60, labelWidth, 16);
            txtLastName.setBounds(fieldWidth, 55, 240, 22);
            lblAsteriskBirthday.setBounds(6, 93, 5, 16);
            lblBirthday.setBounds(14, 93, labelWidth, 16);
            cmbDay.setBounds(fieldWidth, 90, 60, 22);
            cmbDay.setMinPopupWidth(52);
            lblDay.setBounds(fieldWidth + 6, 108, 60, 22);
            cmbMonth.setBounds(fieldWidth + 62, 90, 105, 22);
            cmbMonth.setMinPopupWidth(96);
            lblMonth.setBounds(fieldWidth + 62 + 6, 108, 105, 22);
            cmbYear.setBounds(fieldWidth + 62 + 106, 90, 73, 22);
            cmbYear.setMinPopupWidth(75);
            lblYear.setBounds(fieldWidth + 62 + 106 + 6, 108, 73, 22);
            lblAsteriskGender.setBounds(6, 140, 5, 16);
            lblGender.setBounds(14, 140, labelWidth, 16);
            cmbGender.setBounds(fieldWidth, 137, 240, 22);
            lblLanguage.setBounds(14, 173, labelWidth, 16);
            cmbLanguage.setBounds(fieldWidth, 168, 240, 22);
            cmbLanguage.setMinPopupWidth(230);

		    // Width is the measured text width plus 15, and the bounds add another 10 on top.
		    FontMetrics fm = lblPrivacySetting.getFontMetrics(lblPrivacySetting.getFont());
		    int pixels = fm.stringWidth(lblPrivacySetting.getText());
		    pixels += 15;
		    lblPrivacySetting.setBounds(10, 215, pixels + 10, 16);

		    fm = btnPrivacySettings.getFontMetrics(btnPrivacySettings.getFont());
		    pixels = fm.stringWidth(btnPrivacySettings.getText());
		    pixels += 20;
		    btnPrivacySettings.setBounds(10, 230, pixels + 10, 22);
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * The argument is a month-combo index, where 0 (the blank entry) leaves the days untouched.
	 * The year comes from the year combo; the blank year fails to parse, so the current year is
	 * used. The list is rebuilt as " " plus calendar.getDayOptions(month, year). The previous day
	 * is kept only if it is still present, so a selected "31" becomes blank when the new list
	 * lacks it.
	 */
	private void updateDayOptions(int i)
	{
		try
		{
            if (i == 0)
            {
            	return;
            }

            int month = (i - 1);
            int year = calendar.get(Calendar.YEAR);	//current year.
            try
            {
            	if (cmbYear.getSelectedItem() != null)
            	{
            		year = Integer.parseInt(cmbYear.getSelectedItem( ).toString( ));
            	}
            }
            catch (Exception exc1)
            {
            	//The default year is the current one.
            }

            Vector dayOptions = calendar.getDayOptions(month, year);
            if (cmbDay == null) return;
            Object selectedItem = cmbDay.getSelectedItem();
            cmbDay.removeAllItems();
            cmbDay.addItem(" ");//$NON-NLS-1$

            if ((dayOptions != null) && (dayOptions.size() > 0))
            {
            	for (int index = 0; index < dayOptions.size(); index++)
            	{
            		cmbDay.addItem(dayOptions.get(index));
            	}
            }

            if (selectedItem != null)
            {
	            if (cmbDay.existItem(selectedItem))
	            {
            		cmbDay.setSelectedItem(selectedItem);
	            }
	            else
	            {
	            	cmbDay.setSelectedIndex(0);
		        }
            }
            else
            {
            	cmbDay.setSelectedIndex(0);
            }
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * Runs when the year changes, and only does work when month index 2 (the second month) is
	 * selected, since that is the month whose list is rebuilt here. It then rebuilds the days for
	 * month index 1 with the chosen year, using the same keep-or-blank rule as the other overload.
	 */
	private void updateDayOptions( )
	{
		try
		{
        	if (cmbMonth.getSelectedIndex( ) != 2) return;

        	int year = calendar.get(Calendar.YEAR);	//current year.
            try
            {
            	if (cmbYear.getSelectedItem() != null)
            	{
            		year = Integer.parseInt(cmbYear.getSelectedItem( ).toString( ));
            	}
            }
            catch (Exception exc1)
            {
            	//The default year is the current one.
            }

            Vector dayOptions = calendar.getDayOptions(1, year);
            if (cmbDay == null) return;
            Object selectedItem = cmbDay.getSelectedItem();
            cmbDay.removeAllItems();
            cmbDay.addItem(" ");//$NON-NLS-1$

            if ((dayOptions != null) && (dayOptions.size() > 0))
            {
            	for (int index = 0; index < dayOptions.size(); index++)
            	{
            		cmbDay.addItem(dayOptions.get(index));
            	}
            }

            if (selectedItem != null)
            {
	            if (cmbDay.existItem(selectedItem))
	            {
            		cmbDay.setSelectedItem(selectedItem);
	            }
	            else
	            {
	            	cmbDay.setSelectedIndex(0);
		        }
            }
            else
            {
            	cmbDay.setSelectedIndex(0);
            }
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * Reached through handleClick from the privacy settings label's mouse listener. It does
	 * nothing when no settings instance is available.
	 */
	private void onPrivacySettingsClicked( )
	{
		try{
			MsgSettings settings = MsgSettings.getSettings();
            if (settings == null) return;
            settings.setVisible((short) 1);
		}catch(Exception e){}
	}

	/**
	 * Returns "" for index 0, null when nothing is chosen, and otherwise the name of the selected
	 * LanguageEntry. If the selected model item is not a LanguageEntry, the cast fails and the
	 * result is null.
	 */
	public String getLanguage()
	{
		try {
            if (cmbLanguage.getSelectedIndex()==0) return "";
		    Object langE = cmbLanguage.getSelectedItem();
            if (langE==null) return null;
			LanguageEntry lang = (LanguageEntry)cmbLanguage.getModel().getSelectedItem();
			return lang.name;
		} catch (Exception e){
		}
		return null;
	}

	/**
	 * Null or blank input selects index 0; any other name is handed to the combo's lookup by name.
	 * The combo is re-enabled either way.
	 */
	public void setLanguage(String language)
	{
		try {
            if (language==null)
            {
                cmbLanguage.setSelectedIndex(0);
            }
            else if (language.trim().length()==0)
            {
                cmbLanguage.setSelectedIndex(0);
            }
            else
            {
                cmbLanguage.setSelectedLanguageByName(language);
            }
		    cmbLanguage.setEnabled(true);
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * Builds 13 items: a blank, then twelve month names in fixed order. Each name is looked up in
	 * the language server by a string-table key, and a built-in string-table value is used when
	 * the lookup is null or blank. The fixed order keeps combo index minus one equal to the month
	 * number that the getters and setters use.
	 */
	private Vector<String> getMonthOptions( )
	{
		Vector<String> monthOptions = new Vector<String>();
		try
		{
			String value;

            monthOptions.add(" ");//$NON-NLS-1$
            value = langAppServer.getLocalizedString(stringTable[46], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[28];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[40], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[47];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[41], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[29];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[39], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[38];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[36], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[34];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[44], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[27];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[43], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[35];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[37], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[49];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[45], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[33];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[42], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[30];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[48], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[32];
		    monthOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[26], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[31];
		    monthOptions.add(value);

		}
		catch(Exception _ex)
		{
			_ex.printStackTrace( );
		}
		return monthOptions;
	}

	/**
	 * Builds three items: a blank, then the two localized gender names, each falling back to a
	 * built-in value when the lookup is empty. Positions 1 and 2 must match the codes that
	 * getVCardGender and setGender use.
	 */
	private Vector<String> getGenderOptions( )
	{
		Vector<String> genderOptions = new Vector<String>();
		try
		{
			String value;
		    genderOptions.add("");//$NON-NLS-1$

			value = langAppServer.getLocalizedString(stringTable[24], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[25];
		    genderOptions.add(value);

			value = langAppServer.getLocalizedString(stringTable[23], getApplicationKey());
            if (value== null|| value.trim().length()==0) value = stringTable[22];
		    genderOptions.add(value);
		}
		catch(Exception _ex)
		{
			_ex.printStackTrace( );
		}

		return genderOptions;
	}

	/**
	 * Returns the trimmed text, or "" when the field does not exist yet or reading it fails.
	 */
	public String getFirstName( )
	{
		String firstName = "";//$NON-NLS-1$
		try
		{
		    if(txtFirstName!=null)firstName = txtFirstName.getText().trim( );
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace( );
		}
		return firstName;
	}

	/**
	 * A null name leaves the field unchanged and, unlike the other setters, does not re-enable it.
	 * Otherwise the trimmed text is shown and the field is made editable.
	 */
	public void setFirstName(String firstName)
	{
		try
		{
            if (firstName==null) return;
		    if (txtFirstName==null) return;
		    txtFirstName.setText(firstName.trim( ));
    		txtFirstName.setEditable(true);
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace( );
		}
	}

	public String getLastName( )
	{
		String lastName = "";//$NON-NLS-1$
		try
		{
		    if(txtLastName!=null)lastName = txtLastName.getText().trim( );
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace( );
		}
		return lastName;
	}

	public void setLastName(String lastName)
	{
		try
		{
            if (lastName==null) return;
            if (txtLastName==null) return;
            txtLastName.setText(lastName.trim( ));
    		txtLastName.setEditable(true);
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace( );
		}
	}

	/**
	 * Rebuilds the month and gender items in the new language and restores the previous selection
	 * by position. This works because the item order never changes. resize runs last because the
	 * privacy label widths depend on the new text.
	 */
	@Override
	public void applyLanguage( )
	{
		try
		{
            super.applyLanguage();
		    Vector<String> monthOptions = getMonthOptions();
		    int currentIndex = cmbMonth.getSelectedIndex();
		    if(monthOptions!=null && monthOptions.size()!=0)
		    {
			    cmbMonth.removeAllItems();
			    for (int index = 0; index < monthOptions.size(); index++)
			    {
				    cmbMonth.addItem(monthOptions.get(index));
			    }
                if(currentIndex>=0 && currentIndex < monthOptions.size())
                {
                   cmbMonth.setSelectedIndex(currentIndex);
                }
                else
                {
                    cmbMonth.setSelectedIndex(0);
                }
		    }

		    Vector<String>genderOptions = getGenderOptions( );
		    currentIndex = cmbGender.getSelectedIndex();
		    if(genderOptions!=null && genderOptions.size()!=0)
		    {
			    cmbGender.removeAllItems();
			    for (int index = 0; index < genderOptions.size(); index++)
			    {
				    cmbGender.addItem(genderOptions.get(index));
			    }
			    if(currentIndex>=0 && currentIndex < genderOptions.size())
			    {
			        cmbGender.setSelectedIndex(currentIndex);
			    }
			    else
			    {
			        cmbGender.setSelectedIndex(0);
			    }
		    }
            cmbLanguage.changeLanguage();
            lblDay.changeLanguage(getApplicationKey());
            lblMonth.changeLanguage(getApplicationKey());
            lblYear.changeLanguage(getApplicationKey());
            resize();
		}
		catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}

	/**
	 * Refreshes the card's contents before it becomes visible; hiding skips the refresh.
	 */
	@Override
	public void setVisible(boolean aFlag)
	{
		try{
            if (aFlag) updateData();
		    super.setVisible(aFlag);
		}catch (Exception exc1)
		{
			exc1.printStackTrace( );
		}
	}


	/**
	 * True only when a positive day, a month, and a year are all chosen; each getter returns -1
	 * for a blank choice.
	 */
	public boolean checkBirthData( )
	{
        try
		{
			int day = getBirthDay();
			int month = getBirthMonthIndex();
			int year = getBirthYear();
			boolean b = day > 0 && month >= 0 && year >= 0;
			return b;
		}
		catch (Exception exc1){
		}
		return true;
	}

	/**
	 * Both trimmed names must be non-empty; a blank first name returns false without checking the
	 * last name.
	 */
	public boolean checkNameData( )
	{
        try
		{
        	int c = 0;
            c = getFirstName().trim().length();
            if (c>0) {
                c=getLastName().trim().length();
                if (c>0) return true;
            }
            return false;
		}
		catch (Exception pr_e1)
		{
		}
        return false;
	}

	public boolean checkGenderData( )
	{
        try
		{
			String  gender = getGender();
            if (gender==null)	return false;
            int c = gender.length();
            if (c<=0)	return false;
			return true;
		}
		catch (Exception _ex)
		{
		}
		return false;
	}

	/**
	 * Writes each field to the VCard only when its change flag is set. Unchanged text fields get
	 * null, and an unchanged birthday gets day 0, month -1 and year 0. These are the same "no
	 * value" markers that the setBirthday_* methods treat as empty.
	 */
	public void saveData( )
	{
		try
		{
			VCard vCard = getVCard();
			if (vCard == null)
			{
				return;
			}

			if (mIsFNameChanged)vCard.setFirstName(getFirstName( ));
			else vCard.setFirstName(null);
			if (mIsLNameChanged)vCard.setLastName(getLastName( ));
			else vCard.setLastName(null);
			if (mIsGenderChanged)vCard.setPersonalGender(getVCardGender());
			else vCard.setPersonalGender(null);

			if (mIsBirthDayChanged)
			{
				int year = getBirthYear();
				int month = getBirthMonthIndex();
				int day = getBirthDay();
				if (year > 0)vCard.setPersonalBirthday_Year(year);
				else vCard.setPersonalBirthday_Year(0);
				if (month >= 0)vCard.setPersonalBirthday_Month(month);
				else vCard.setPersonalBirthday_Month(-1);
				if (day > 0)vCard.setPersonalBirthday_Day(day);
				else vCard.setPersonalBirthday_Day(0);

			}
			else
			{
				vCard.setPersonalBirthday_Day(0);
				vCard.setPersonalBirthday_Month(-1);
				vCard.setPersonalBirthday_Year(0);
			}
			if (mIsLanguageChanged) {
			    vCard.setPersonalLanguage(getLanguage());
			}
			else vCard.setPersonalLanguage(null);
		}
		catch (Exception _ex)
		{
		}
	}

	/**
	 * A non-null card becomes the current VCard and all change flags are cleared before the
	 * widgets are refilled. A null card only refills from whatever VCard is already set.
	 */
	public void updateDataCard(VCard card)
	{
		try
		{
			if (card != null)
			{
				mIsDataChanged = false;
				mIsBirthDayChanged = false;
				mIsFNameChanged = false;
				mIsLNameChanged = false;
				mIsGenderChanged = false;
				mIsLanguageChanged = false;
				setVCard(card);
			}
			updateDataCard( );
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace( );
		}
	}

	/**
	 * With false, every input is locked and all flags are cleared. With true, the card is
	 * refilled, and the setters re-enable the inputs they touch.
	 */
	public void updateDataCard(boolean flag )
	{
		try
		{
    		if(flag){
    			updateDataCard( );
    		}else{
            	this.txtFirstName.setEditable(false);
             	this.txtLastName.setEditable(false);
        	    cmbDay.setEnabled(false);
        	    cmbGender.setEnabled(false);
        	    cmbLanguage.setEnabled(false);
        	    cmbMonth.setEnabled(false);
        	    cmbYear.setEnabled(false);
        	    mIsDataChanged = false;
        	    mIsBirthDayChanged = false;
        	    mIsFNameChanged = false;
        	    mIsLNameChanged = false;
        	    mIsGenderChanged = false;
        	    mIsLanguageChanged = false;
    		}
		}
		catch (Exception _ex)
		{
		}
	}

	/**
	 * With no VCard, every widget is reset to its blank choice. Otherwise each value is copied in,
	 * with the month set before the day and year. mIsDataChanged ends up true only when the first
	 * or last name from the card is empty.
	 */
	@Override
	public void updateDataCard( ){
	    		boolean nameMissing = false;
		try{
			VCard vCard = getVCard( );
			if(vCard==null){
                setFirstName("");
                setLastName("");
                setGender(null);
                setBirthday_Month(null);
                setBirthday_Day(-1);
                setBirthday_Year(-1);
                setLanguage(null);
                
			}else{
				String fName = vCard.getFirstName();
				if (fName.length( ) <= 0) nameMissing = true;
				setFirstName(fName);
				fName = vCard.getLastName( );
				if (fName.length( ) <= 0) nameMissing = true;
				setLastName(fName);
        		setVCardGender(vCard.getPersonalGender());
				setBirthday_Month(vCard.getPersonalBirthday_Month( ));
				setBirthday_Day(vCard.getPersonalBirthday_Day( ));
				setBirthday_Year(vCard.getPersonalBirthday_Year( ));
                setLanguage(vCard.getPersonalLanguage());
			}
			if (nameMissing) mIsDataChanged =true; 
			else  mIsDataChanged =false;
		}
		catch (Exception _ex){
		}
	}

	/**
	 * Clears and disables the four date and gender combos and the language combo and hides the
	 * panel's error message. The name fields are left as they are.
	 */
	public void clearScreen( ){
		try{
    		mIsDataChanged = false;
    	    cmbGender.setSelectedItem(null);
			cmbGender.setEnabled(false);
    	    cmbMonth.setSelectedItem(null);
			cmbMonth.setEnabled(false);
    	    cmbDay.setSelectedItem(null);
			cmbDay.setEnabled(false);
    	    cmbYear.setSelectedItem(null);
			cmbYear.setEnabled(false);
    	    cmbLanguage.setSelectedItem(null);
			cmbLanguage.setEnabled(false);
    		personalDetailsPanel.hideErrorMessage();
    		mIsDataChanged =false; 
		}catch (Exception _ex)
		{
		}
	}

	// ------------------------------------------------------------------ for the listeners

	static JTextFieldExt getGroup(CardPersonal personal) {
		// Returns the first-name field.
		return personal.txtFirstName;
	}

	/**
	 * Like the other static setters below, this stores the flag on the given card and returns the
	 * same value, so a listener can use it inside an expression.
	 */
	static boolean setModified(CardPersonal personal, boolean changed) {
		personal.mIsDataChanged = changed;
		return changed;
	}

	/**
	 * Writes the first-name flag, the same flag that setFNameChanged writes.
	 */
	static boolean setGroupChanged(CardPersonal personal, boolean changed) {
		personal.mIsFNameChanged = changed;
		return changed;
	}

	static JTextFieldExt getTxtLastName(CardPersonal personal) {
		return personal.txtLastName;
	}

	static boolean setDataChanged(CardPersonal personal, boolean changed) {
		personal.mIsDataChanged = changed;
		return changed;
	}

	static Image getImagePrivacy(CardPersonal personal) {
		return personal.imagePrivacy;
	}

	static boolean setFNameChanged(CardPersonal personal, boolean changed) {
		personal.mIsFNameChanged = changed;
		return changed;
	}

	static boolean setLNameChanged(CardPersonal personal, boolean changed) {
		personal.mIsLNameChanged = changed;
		return changed;
	}

	static MessengerComboBox getCmbMonth(CardPersonal personal) {
		return personal.cmbMonth;
	}

	static TabPersonalDetails getPersonalDetailsPanel(CardPersonal personal) {
		return personal.personalDetailsPanel;
	}

	/**
	 * Gives listeners access to the private month-index rebuild; pass a month-combo index, not a
	 * zero-based month.
	 */
	static void updateDayOptions(CardPersonal personal, int month) {
		personal.updateDayOptions(month);
	}

	static boolean setBirthDayChanged(CardPersonal personal, boolean changed) {
		personal.mIsBirthDayChanged = changed;
		return changed;
	}

	/**
	 * Returns the day combo.
	 */
	static MessengerComboBox getCountryBox(CardPersonal personal) {
		return personal.cmbDay;
	}

	static TabPersonalDetails getErrorPanel(CardPersonal personal) {
		return personal.personalDetailsPanel;
	}

	static boolean setSelectionChanged(CardPersonal personal, boolean changed) {
		personal.mIsDataChanged = changed;
		return changed;
	}

	/**
	 * Writes the birthday change flag, the same flag that setBirthDayChanged writes.
	 */
	static boolean setValidated(CardPersonal personal, boolean changed) {
		personal.mIsBirthDayChanged = changed;
		return changed;
	}

	static MessengerComboBox getYearBox(CardPersonal personal) {
		return personal.cmbYear;
	}

	/** A year was chosen: February's days follow it. */
	static void updateYears(CardPersonal personal) {
		personal.updateDayOptions();
	}

	static boolean setChanged(CardPersonal personal, boolean changed) {
		personal.mIsDataChanged = changed;
		return changed;
	}

	/**
	 * Returns the gender combo.
	 */
	static MessengerComboBox getComboBox(CardPersonal personal) {
		return personal.cmbGender;
	}

	/**
	 * Writes the gender change flag that saveData checks before writing the gender.
	 */
	static boolean setItemChanged(CardPersonal personal, boolean changed) {
		personal.mIsGenderChanged = changed;
		return changed;
	}

	/**
	 * Returns the language combo, the same object as getCmbLanguage.
	 */
	static SortedComboBox getItemPanel(CardPersonal personal) {
		return personal.cmbLanguage;
	}

	static boolean setLanguageChanged(CardPersonal personal, boolean changed) {
		personal.mIsLanguageChanged = changed;
		return changed;
	}

	static SortedComboBox getCmbLanguage(CardPersonal personal) {
		return personal.cmbLanguage;
	}

	static void handleClick(CardPersonal personal) {
		personal.onPrivacySettingsClicked();
	}

	/**
	 * Reports only mIsDataChanged; the per-field flags used by saveData are not consulted.
	 */
	public boolean isDataChanged( )
	{
		return mIsDataChanged;
	}

}
