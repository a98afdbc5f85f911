/*
 * Builds the registration form panel. On the left are a sidebar image and two white section
 * titles. On the right are account, personal and usage sections, all built from the same
 * NewAccount, stacked above a required-fields note, a terms line and an underlined agreement link.
 * checkData and getRegistrationInfo read back through those sections, and BasicData.controlFlag
 * decides how many of them take part. The label texts come from the static strings table, which is
 * filled once when the class loads, before any instance exists.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class RegistrationDetails extends JPanel{
	
	/**
	 * The three section panels. They are created in init and used unchecked afterwards, so their
	 * methods rely on init having run without failing.
	 */
	private RegistrationAccountData 	mAccountData 		= null;
	private RegistrationPersonalData	mPersonalData 		= null;
	private RegistrationUsageData		mUsageData			= null;
	private NewAccount					newAccount 			= null;
	private AccountListener				accListener 	= null;
	private MessengerLabel				lblAcceptTerms		= null;
	private MessengerLabel				lblRequiredFields	= null;
	private MessengerLabel				lblSeeUAgreement	= null;
	/**
	 * The same sidebar resource is held twice: the icon gives the size in resize, and the Image is
	 * what lblAccount paints.
	 */
	private ImageIcon					imSideBarBackground = null;
	private Image						imgSideBarBackground= null;
	private MessengerLabel				lblAccount			= null;
	private MessengerLabel				lblTextAccountDetails=null;
	private MessengerLabel				lblTextAboutYou		= null;
	
	/**
	 * The NewAccount is stored before init runs because init hands it to every section panel.
	 */
	public RegistrationDetails(NewAccount newAcc) {
		this.newAccount = newAcc;
		init();
	}

	private void init() {
		try{
			// With a null layout nothing is placed automatically, so every child keeps only the
			// bounds that resize gives it.
			setLayout(null);
			imSideBarBackground = ImageResources.getIcon(ImageResources.SIDEBAR_BACKGROUND);
			imgSideBarBackground = ImageResources.getImage(ImageResources.SIDEBAR_BACKGROUND);
			lblAccount = new MessengerLabel(){
				@Override
				public void paintComponent(Graphics g){
					try{
						Image logo = imgSideBarBackground;
						// The image is drawn at the origin when the flag is nonzero or an image is
						// loaded; any exception raised while drawing is printed and painting
						// stops.
						if(BasicData.controlFlag != 0 || logo != null){
							logo.getWidth(null);
							g.drawImage(imgSideBarBackground,0,0,null);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			};
			this.add(lblAccount);
			
			lblTextAccountDetails = new MessengerLabel();
			lblTextAccountDetails.setFont(Theme.SECTION_FONT);
			lblTextAccountDetails.setForeground(Color.WHITE);
			lblTextAccountDetails.setHorizontalTextPosition(SwingConstants.CENTER);
			lblTextAccountDetails.setHorizontalAlignment(SwingConstants.CENTER);
			// Each label reads a fixed index of strings: 4 and 6 are these two titles, 2 and 5 go
			// to the required-fields label, 0 is the terms line, and 1 and 3 are the link.
			lblTextAccountDetails.setText(strings[4]);
			lblTextAccountDetails.setOpaque(false);
			lblTextAccountDetails.setAlignmentX(0.5f);
			this.add(lblTextAccountDetails);
			
			lblTextAboutYou = new MessengerLabel();
			lblTextAboutYou.setFont(Theme.SECTION_FONT);
			lblTextAboutYou.setForeground(Color.WHITE);
			lblTextAboutYou.setHorizontalTextPosition(SwingConstants.CENTER);
			lblTextAboutYou.setHorizontalAlignment(SwingConstants.CENTER);
			lblTextAboutYou.setText(strings[6]);
			lblTextAboutYou.setOpaque(false);
			lblTextAboutYou.setAlignmentX(0.5f);
			this.add(lblTextAboutYou);
			
			mAccountData = new 	RegistrationAccountData(newAccount);
			this.add(mAccountData);

			mPersonalData = new RegistrationPersonalData(newAccount);
			this.add(mPersonalData);
			
			mUsageData = new RegistrationUsageData(newAccount);
			this.add(mUsageData);
			
			lblRequiredFields = getLabel(strings[2], (strings[5]));
			this.add(lblRequiredFields);
			
			lblAcceptTerms = new MessengerLabel(strings[0]);
			lblAcceptTerms.setFont(Theme.NOTE_FONT);
			this.add(lblAcceptTerms);
			
			// Painting is replaced entirely: the text is drawn in the link colour with its
			// baseline at y 12, and an underline at y 14 runs across the whole label width.
			lblSeeUAgreement = new MessengerLabel(strings[1],(strings[3]),getApplicationKey()){
				@Override
				public void paintComponent(Graphics g){
					try {
						if(getText() != null){
							g.setFont(Theme.DEFAULT_FONT);
							g.setColor(Theme.LINK_COLOR);
							g.drawString(getText(),0,12);
							g.drawLine(0,14,getWidth(),14);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			lblSeeUAgreement.addMouseListener(new RegistrationDetailsMouseHandler(this));
			this.add(lblSeeUAgreement);
			
			// Swing paints higher z-indexes first. Pushing the data panels and the sidebar
			// background toward the back and the two titles near the front makes the white titles
			// draw over the sidebar image.
			setComponentZOrder(mAccountData, getComponentCount()-1);
			setComponentZOrder(mPersonalData, getComponentCount()-2);
			setComponentZOrder(lblAccount, getComponentCount()-3);
			setComponentZOrder(lblTextAccountDetails, 1);
			setComponentZOrder(lblTextAboutYou, 2);
			
			// Bounds are only set once every child has been added and ordered. An exception
			// anywhere above is swallowed, leaving the panel partly built.
			resize();
		}catch(Exception e){
		}
	}

	/**
	 * Sets fixed pixel bounds: the sidebar sits at x 0, and the sections at x 168 and width 590,
	 * at y 0, 153 and 337.
	 */
	private void resize() {
		try{
			int logoWidth1 = imSideBarBackground.getIconWidth();
			int logoHeight2 = imSideBarBackground.getIconHeight();

			lblAccount.setBounds(0,0,logoWidth1,logoHeight2);
			lblTextAccountDetails.setBounds(30,26,90,50);
			lblTextAboutYou.setBounds(30,179,90, 50);
			
			mAccountData.setBounds(168,0,590,147);
			mPersonalData.setBounds(168,153,590,185);
			mUsageData.setBounds(168,337,590,60);
			FontMetrics fm = lblAcceptTerms.getFontMetrics(lblAcceptTerms.getFont());
			// The terms width is its text width plus 30. With text 200 px wide, w is 230 and the
			// link starts at x 370.
			int w = fm.stringWidth(lblAcceptTerms.getText())+30;
			lblAcceptTerms.setBounds(168, 400, w,16);
			int x = w+140;
			// The link is as wide as its text measured with the terms label's font metrics, and it
			// shares row y 400.
			w = fm.stringWidth(lblSeeUAgreement.getText());
			lblSeeUAgreement.setBounds(x,400,w,16);
			lblRequiredFields.setBounds(4,400,130,16);
		}catch(Exception e){
		}
		
	}

	/**
	 * Only stores the listener; nothing shown in this class calls it.
	 */
	public void setAccountListener(AccountListener acc){
		this.accListener = acc;
	}

	/**
	 * All three sections are checked before anything is combined, so each one runs its own check
	 * even when an earlier section fails.
	 */
	public boolean checkData(){
		
		int i = BasicData.controlFlag;
		try{
			boolean resultAcc = mAccountData.checkData((short) 2,true);
			boolean resultPers = mPersonalData.checkData((short) 3,true);
			boolean resultUsage = mUsageData.checkData((short) 2,true);
			boolean b =resultAcc;
			// With the flag at 0 the result is true only if all three checks pass: account true
			// and personal false returns false here. With any other flag, only the account result
			// is returned.
			if(i==0){
				if(!b)
					return false;
				else
					b = resultPers;
			}
			if(i==0){
				if(!b)
					return false;
				else
					b=resultUsage;
			}
			if(i!=0)
				return b;
			if(b){
				return true;
			}else{	
				return false;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when a check throws; the exception is printed and the form counts as
		// invalid.
		return false;
	}

	/**
	 * Copies the section values into a new UserData. The user ID, password and birthday are always
	 * copied, and the remaining fields only when the flag is 0. Any exception yields null.
	 */
	public UserData getRegistrationInfo() {
		int i = BasicData.controlFlag;
		try{
			UserData result = new UserData();
			result.userId = mAccountData.getUserID();
			UserData rightData = result;
			String s = mPersonalData.getEMail();
			if(i==0){
				rightData.email = s;
				result.autoSignIn = mAccountData.isAutoSignIn();
				rightData = result;
				s = mPersonalData.isRecieveNews()?"":"";
			}
			// receiveNews is assigned s, which still holds the e-mail text unless the flag-0
			// branch above replaced it.
			rightData.receiveNews = s;
			result.password = mAccountData.getPassword();
			result.birthday = mPersonalData.getBirthdayDateValue();
			
			if(i==0){
			// birthdayText is set only for a positive value, as its decimal digits, so a value of
			// 19900101 gives "19900101".
			if(result.birthday>0L)
			result.birthdayText = ""+result.birthday;
			result.gender = mPersonalData.getVCardGender();
			
			result.firstName = mPersonalData.getUserFirstName();
			result.lastName = mPersonalData.getUserLastName();
			// Joined with one space, so "Ann" and "Lee" give "Ann Lee".
			result.fullName = result.firstName+" "+result.lastName;
			
			result.planToUse = ""+mUsageData.getPlanToUse();
			}
			rightData = result;
			return rightData;	
		}catch(Exception e){
			return null;
		}
	}

	/**
	 * Forwards to the account section, where the user ID is entered; exceptions are ignored.
	 */
	public void showErrorIDUserMessage(String errorMsg,ArrayList userName){
		try{
			mAccountData.showErrorIDUserMessage(errorMsg,userName);
		}catch(Exception e){
		}
	}
	
	private void onMouseEntered(){
		try{
			setCursor(Theme.HAND_CURSOR);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onMouseExited(){
		try{
			setCursor(Theme.DEFAULT_CURSOR);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onSeeUAgreementClicked() {
		try {
			LicenseAgreement.showLicenseAgreement(newAccount);
		}
		catch(Exception e)	{
			e.printStackTrace();
		}
	}
	
	/**
	 * These package-level static entry points forward to the private handlers, letting other
	 * classes in the package trigger them without the handlers becoming public.
	 */
	static void handleMouseEntered(RegistrationDetails details) {
		details.onMouseEntered();
	}

	static void handleMouseExited(RegistrationDetails details) {
		details.onMouseExited();
	}

	static void handleAgreementClicked(RegistrationDetails details) {
		details.onSeeUAgreementClicked();
	}

	/**
	 * The sections are cleared in order. If one throws, the exception is printed and the sections
	 * after it stay filled.
	 */
	public void clearDataFields(){
		try{
			mAccountData.clearDataFields();
			mPersonalData.clearDataFields();
			mUsageData.clearDataFields();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Eight entries, assigned only by the static initializer below and read by fixed index.
	 */
	private static final String[] strings;
	/**
	 * This value is passed as the third argument to every MessengerLabel built with text in this
	 * class.
	 */
	public String getApplicationKey()
	{
		return strings[7];
	}
	public void applyLanguage() {
	}
	/**
	 * Builds a left-aligned (2 is SwingConstants.LEFT) black label with the required-field icon
	 * two pixels from its text. If styling throws, the label is still returned as far as it got.
	 */
	protected MessengerLabel getLabel(String label, String alignment) {
		MessengerLabel messengerlabel;
		messengerlabel = new MessengerLabel(label, alignment, getApplicationKey());
		try
		{
			messengerlabel.setFont(Theme.DEFAULT_FONT);
			messengerlabel.setForeground(Color.BLACK);
			messengerlabel.setHorizontalAlignment(2);
			messengerlabel.setIcon(ImageResources.getIcon(ImageResources.REQUIRED_ICON));
			messengerlabel.setIconTextGap(2);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return messengerlabel;
	}
	// XOR-decodes the string table
	static 
	{
		// Every entry goes through the same loop: each char is XORed with one of five keys picked
		// by its index modulo 5, then the result is interned.
		String values[] = new String[8];
		int key = 0;
		char chars[];
		int length;
		String s;

		chars = "".toCharArray();
		length = chars.length;
		for(int idx = 0; idx < length; idx++)
		{
			char c = chars[idx];
			// The key cycles with period five, so index 7 takes the case-2 key, 112.
			switch(idx % 5)
			{
				case 0:
					key = 74;
					break;

				case 1:
					key = 51;
					break;

				case 2:
					key = 112;
					break;

				case 3:
					key = 7;
					break;

				default:
					key = 122;
					break;
			}
			c = (char)(c ^ key);
			chars[idx] = c;
		}

		s = (new String(chars)).intern();
		values[0] = s;
		chars = "".toCharArray();
		length = chars.length;
		for(int idx = 0; idx < length; idx++)
		{
			char c = chars[idx];
			switch(idx % 5)
			{
				case 0:
					key = 74;
					break;

				case 1:
					key = 51;
					break;

				case 2:
					key = 112;
					break;

				case 3:
					key = 7;
					break;

				default:
					key = 122;
					break;
			}
			c = (char)(c ^ key);
			chars[idx] = c;
		}

		s = (new String(chars)).intern();
		values[1] = s;
		chars = "".toCharArray();
		length = chars.length;
		for(int idx = 0; idx < length; idx++)
		{
			char c = chars[idx];
			switch(idx % 5)
			{
				case 0:
					key = 74;
					break;

				case 1:
					key = 51;
					break;

				case 2:
					key = 112;
					break;

				case 3:
					key = 7;
					break;

				default:
					key = 122;
					break;
			}
			c = (char)(c ^ key);
			chars[idx] = c;
		}

		s = (new String(chars)).intern();
		values[2] = s;
		chars = "".toCharArray();
		length = chars.length;
		for(int idx = 0; idx < length; idx++)
		{
			char c = chars[idx];
			switch(idx % 5)
			{
				case 0:
					key = 74;
					break;

				case 1:
					key = 51;
					break;

				case 2:
					key = 112;
					break;

				case 3:
					key = 7;
					break;

				default:
					key = 122;
					break;
			}
			c = (char)(c ^ key);
			chars[idx] = c;
		}

		s = (new String(chars)).intern();
		values[3] = s;
		chars = "".toCharArray();
		length = chars.length;
		for(int idx = 0; idx < length; idx++)
		{
			char c = chars[idx];
			switch(idx % 5)
			{
				case 0:
					key = 74;
					break;

				case 1:
					key = 51;
					break;

				case 2:
					key = 112;
					break;

				case 3:
					key = 7;
					break;

				default:
					key = 122;
					break;
			}
			c = (char)(c ^ key);
			chars[idx] = c;
		}

		s = (new String(chars)).intern();
		values[4] = s;
		chars = "".toCharArray();
		length = chars.length;
		for(int idx = 0; idx < length; idx++)
		{
			char c = chars[idx];
			switch(idx % 5)
			{
				case 0:
					key = 74;
					break;

				case 1:
					key = 51;
					break;

				case 2:
					key = 112;
					break;

				case 3:
					key = 7;
					break;

				default:
					key = 122;
					break;
			}
			c = (char)(c ^ key);
			chars[idx] = c;
		}

		s = (new String(chars)).intern();
		values[5] = s;
		chars = "".toCharArray();
		length = chars.length;
		for(int idx = 0; idx < length; idx++)
		{
			char c = chars[idx];
			switch(idx % 5)
			{
				case 0:
					key = 74;
					break;

				case 1:
					key = 51;
					break;

				case 2:
					key = 112;
					break;

				case 3:
					key = 7;
					break;

				default:
					key = 122;
					break;
			}
			c = (char)(c ^ key);
			chars[idx] = c;
		}

		s = (new String(chars)).intern();
		values[6] = s;
		chars = "".toCharArray();
		length = chars.length;
		for(int idx = 0; idx < length; idx++)
		{
			char c = chars[idx];
			switch(idx % 5)
			{
				case 0:
					key = 74;
					break;

				case 1:
					key = 51;
					break;

				case 2:
					key = 112;
					break;

				case 3:
					key = 7;
					break;

				default:
					key = 122;
					break;
			}
			c = (char)(c ^ key);
			chars[idx] = c;
		}

		s = (new String(chars)).intern();
		values[7] = s;
		// The table is published only after all eight entries are filled.
		strings = values;
	}
}
