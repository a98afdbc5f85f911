/*
 * Lays out a tab panel that holds an account-details card, an e-mail card and a required-fields
 * note, and hands data work to both cards. init builds the children and then calls resize, which
 * stacks the e-mail card under the account card and places the note relative to the owning card
 * content. Language, update, save, clear and change checks are passed to each card in turn, with
 * most exceptions caught inside the method. checkData turns the e-mail card's result code into a
 * message box, and the shared DataCard.disabled flag shortens several of these paths.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class TabAccountDetails extends JPanel
			implements HelpAware, CardDataSource {

	private UserCardContent mUserCardContent = null;
	private ContactActionCallback mContactActionListener = null;
	private CardEMail eMailCard = null;
	private CardAccountDetails accountDetailsCard = null;
	private MessengerLabel lblAsterisk = null;
	private MessengerLabel lblRequiredFields = null;

	public TabAccountDetails(UserCardContent cardContent) {
		super();
		mUserCardContent = cardContent;
		
		init();
	}

	/**
	 * Only the account-details card is told; any exception is ignored, including a null card left
	 * by a failed init.
	 */
	public void onCloseEditCard() {
		try {
			accountDetailsCard.onCloseEditCard();
		} catch (Exception e) {}
	}

	private void init() {
		
		try {
			this.setLayout(null);
			this.setBackground(Theme.BACKGROUND);
			
			// Asterisco + label campi obbligatori
			lblAsterisk = UserCardContent.getAsteriskLabel();
			add(lblAsterisk);
			lblRequiredFields = new MessengerLabel(texts[5], texts[6],
				getApplicationKey() );
			lblRequiredFields.setForeground(Color.BLACK);
			lblRequiredFields.setFont( Theme.LABEL_FONT );
			lblRequiredFields.setHorizontalAlignment( SwingConstants.LEFT );
			add(lblRequiredFields);
	
			// card account details
			accountDetailsCard = new CardAccountDetails(this, mUserCardContent);
			add(accountDetailsCard);
			// card email account
			eMailCard = new CardEMail(this, mUserCardContent.getCurrentUser().getVCard());
			add(eMailCard);
			
			// Runs once the children are added, so every card has bounds before the panel is first
			// shown.
			resize();
			
		} catch ( Exception ex ) 
		{ ex.printStackTrace(); }
	}

	public void resize() {
		int yPos = 0;
		
		try {
			// ridimensiona le singole card
			eMailCard.resize();
			accountDetailsCard.resize();

			// imposta le dimensioni	
			accountDetailsCard.setBounds(	4,  1,
											accountDetailsCard.getWidth(), 
											accountDetailsCard.getHeight());			
			// Both cards were resized just above, so their heights are current; with an account
			// card 120 high, the e-mail card starts at y = 121 and the two touch with no gap.
			eMailCard.setBounds(	4,  1 + accountDetailsCard.getHeight() ,
									eMailCard.getWidth(), 
									eMailCard.getHeight());

			// Label required fields
			yPos = mUserCardContent.getSize().height - 75;
			lblAsterisk.setBounds( 6, yPos, 5, 16 );
			lblRequiredFields.setBounds( 14, yPos, 200, 16 );			
			
		} catch ( Exception ex ) 
		{ ex.printStackTrace(); }
	}	

	@Override
	public void paintComponent( Graphics g ) {
		try {
						
			super.paintComponent(g);				
			g.setFont( Theme.DEFAULT_FONT );
			g.setColor( Color.BLACK );
			
		} catch ( Exception ex ) 
		{ ex.printStackTrace(); }
	}

	public void applyLanguage () {

		try {
			// When the flag is set, nothing is retranslated and only the repaint runs.
			if ( !DataCard.disabled ) {
				for( int i = 0; i < getComponentCount(); i++ ) {
					// apply language in first level component
					Component cmp = getComponent(i);
					if( cmp instanceof LanguageListener )
						((LanguageListener)cmp).changeLanguage ( getApplicationKey() );
				}
				
				// apply language nei component figlio di ogni card
				accountDetailsCard.applyLanguage();
				eMailCard.applyLanguage();
				
				// Lays the cards out again after their texts have been changed.
				resize();
			}
			
			repaint();
		} catch ( Exception ex ) 
		{ ex.printStackTrace(); }
	}

	private String getApplicationKey() {
		return texts[4];
	}

	public void updateData ( VCard vCard ) {
		
		try {
			accountDetailsCard.updateDataCard ( vCard );
			eMailCard.updateDataCard ( vCard );
	
		} catch ( Exception ex ) { }
	}

	public void updateData ( boolean checkChanged ) {
		
		try {
			accountDetailsCard.updateDataCard ( checkChanged );
			eMailCard.updateDataCard ( checkChanged );
			
		} catch ( Exception ex ) { }
	}

	public void updateData () {
	}
	
	public boolean checkData () {
		
		try {
			
			// Code 0 passes, 1 and 2 each show their own message and fail, and any other code
			// fails without a message.
			short check = eMailCard.checkData();
			
			// No message is shown on this path; only bit 0 decides, so code 1 returns true while 0
			// and 2 return false.
			if ( DataCard.disabled ) 
				return ( check & 1 ) != 0;
			
			switch ( check ) {
			
				case 0:	
					return true;
					
				case 1:
					// segnala
					showErrorEMailMessage();
					return false;
					
				case 2:
					// segnala
					showNotExistEMailMessage();
					return false;
			}
			
			return false;
		}
		catch ( Exception ex )
		{ return false; }
	}

	private void showNotExistEMailMessage () {
		
		try {
			boolean disabled = DataCard.disabled;
			String msgBox = LanguageManager.getInstance().translate( texts[7],getApplicationKey() );
			// The fallback from texts[8] is used only when the flag is off and the translation is
			// null or blank.
			if ( !disabled && ( msgBox == null || msgBox.trim().length() == 0 ) )
				msgBox = texts[8];
			String msgBoxTitle = LanguageManager.getInstance().translate( texts[1],getApplicationKey() );
			if ( !disabled && ( msgBox == null || msgBox.trim().length() == 0 ) )
				msgBox = texts[0];

			MessageBox.showMessageBox(
					msgBoxTitle,					
					msgBox,
					null, 
					ImageRegistry.getInstance().getIconCell54(), 
					(short) 0 );			
			
		} catch ( Exception ex )
		{ ex.printStackTrace(); }
	}

	private void showErrorEMailMessage () {
		
		try {
			boolean disabled = DataCard.disabled;
			String msgBox = LanguageManager.getInstance().translate( texts[3],getApplicationKey() );
			if ( !disabled && ( msgBox == null || msgBox.trim().length() == 0 ) )
				msgBox = texts[2];
			String msgBoxTitle = LanguageManager.getInstance().translate( texts[1],getApplicationKey() );
			if ( !disabled && ( msgBox == null || msgBox.trim().length() == 0 ) )
				msgBox = texts[0];

			MessageBox.showMessageBox(
					msgBoxTitle,					
					msgBox,
					null, 
					ImageRegistry.getInstance().getIconCell54(), 
					(short) 0 );			
			
		} catch ( Exception ex )
		{ ex.printStackTrace(); }
	}

	public Image getAccountReplacedImage() {
		return accountDetailsCard.getReplacedImage();
	}

	/**
	 * saveData - salva i dati raccolti nei rispettivi oggetti
	 */
	public void saveData () {
		
		try {
			
			accountDetailsCard.saveData();
			eMailCard.saveData();
			
		} catch ( Exception ex )
		{ ex.printStackTrace(); }
	}

	/**
	 * clearScreen - resetta i dati di ogni campo
	 */
	public void clearScreen () {
		
		try {
			accountDetailsCard.clearScreen ();
			eMailCard.clearScreen ();
			
		} catch ( Exception ex )
		{ }
	}

	/**
	 * isDataChanged - verifica se almeno una card è cambiata 
	 */
	public boolean isDataChanged () {
		
		// The e-mail card is asked only when the flag is off and the account card reports no
		// change. There is no try block here, so exceptions reach the caller.
		boolean changed = accountDetailsCard.isDataChanged();
		if ( DataCard.disabled ) return changed;
		if ( ! changed )
			changed = eMailCard.isDataChanged();

		return changed;
	}

	/**
	 * Nine entries are decoded at class load: index 4 is the application key, 5 and 6 build the
	 * required-fields label, and the others feed the message boxes.
	 */
	private static final String[] texts = {
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode("")};

	// XOR-masked string, key repeated every five characters
	private static String decode( String masked ) {
		// Each char is XORed with a key chosen by its position modulo 5, so index 7 uses key 6.
		// Because XOR undoes itself, decoding a result again gives back the input. Interning makes
		// equal results share one instance.
		char[] chars = masked.toCharArray();
		for ( int i = 0; i < chars.length; i++ ) {
			int key;
			switch ( i % 5 ) {
				case 0: key = 42; break;
				case 1: key = 98; break;
				case 2: key = 6; break;
				case 3: key = 53; break;
				default: key = 55; break;
			}
			chars[i] = (char) ( chars[i] ^ key );
		}
		return new String( chars ).intern();
	}
	
}
