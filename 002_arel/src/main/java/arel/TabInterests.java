/*
 * Wraps a single interests card, built from the current user's vCard, in a tab panel and forwards
 * layout, language, update, save, clear and change checks to it. init adds the card and calls
 * resize to pin it at (4,1) with the card's own computed size. applyLanguage retranslates the
 * direct children and the card unless DataCard.disabled is set, then repaints, while checkData
 * returns true without checking anything.
 */
package arel;

import arel.ui.Theme;

import java.awt.Component;

import javax.swing.JPanel;

public class TabInterests extends JPanel {


	private CardInterests interestsCard = null;
	
	private UserCardContent mUserCardContent = null;


	public TabInterests(UserCardContent userCardContent) {
		super();
		mUserCardContent = userCardContent;
		
		init();
	}


	private void init () {
		
		try {
			this.setLayout(null);
			this.setBackground(Theme.BACKGROUND);
			
			LanguageManager.getInstance();
						
			// card dettagli
			interestsCard = new CardInterests( mUserCardContent.getCurrentUser().getVCard() );
			
			add(interestsCard);
			
			resize();
		
		} 
		catch ( Exception ex ) 
		{ ex.printStackTrace(); }
	}


	public void resize () {
		try {
			
			// ridimensiona le singole card
			interestsCard.resize();
			
			// imposta le dimensioni	
			interestsCard.setBounds(	4,  1,
									interestsCard.getWidth(), 
									interestsCard.getHeight());
			
		} catch ( Exception ex ) 
		{ ex.printStackTrace(); }
	}	


	public void applyLanguage () {

		try {
			// When the flag is set, only the repaint below runs.
			if ( !DataCard.disabled ) {
				for( int i = 0; i < getComponentCount(); i++ ) {
					// apply language in first level component
					Component cmp = getComponent(i);
					if( cmp instanceof LanguageListener )
						((LanguageListener)cmp).changeLanguage ( getApplicationKey() );
				}
				
				// apply language nei component figlio di ogni card
				interestsCard.applyLanguage();
				
				resize();
			}
			
			repaint();
		} catch ( Exception ex ) 
		{ ex.printStackTrace(); }
	}


	private String getApplicationKey() {
		return applicationKey;
	}


	public void updateData ( VCard vCard ) {
		
		try {
			interestsCard.updateDataCard ( vCard );
	
		} catch ( Exception ex ) { }
	}

	public void updateData ( boolean checkChanged ) {
		
		try {
			interestsCard.updateDataCard ( checkChanged );
	
		} catch ( Exception ex ) { }
	}

	/**
	 * Unlike the other two overloads, this one prints its exceptions instead of ignoring them.
	 */
	public void updateData () {
		
		try {
			interestsCard.updateDataCard ();
			
		} catch ( Exception ex )
		{ ex.printStackTrace(); }
	}
	

	public boolean checkData () {
		return true;
	}


	/**
	 * saveData
	 */
	public void saveData () {
		
		try {
			
			interestsCard.saveData();
			
		} catch ( Exception ex ) 
		{ ex.printStackTrace(); }
	}

	public void clearScreen () {
		
		try {
			interestsCard.clearScreen ();
			
		} catch ( Exception ex )
		{ }
	}

	/**
	 * isDataChanged
	 */
	public boolean isDataChanged () {
		
		// There is no try block, so an exception from the card reaches the caller.
		return interestsCard.isDataChanged ();
	}


	/**
	 * Decoded once at class load with this file's own key cycle, which differs from the one in
	 * TabAccountDetails.
	 */
	private static final String applicationKey = decode("");

	// XOR-masked string, key repeated every five characters
	private static String decode( String masked ) {
		// Each char is XORed with the key for its position modulo 5; for index 6 that is 6 % 5 =
		// 1, which gives key 53.
		char[] chars = masked.toCharArray();
		for ( int i = 0; i < chars.length; i++ ) {
			int key;
			switch ( i % 5 ) {
				case 0: key = 31; break;
				case 1: key = 53; break;
				case 2: key = 28; break;
				case 3: key = 94; break;
				default: key = 85; break;
			}
			chars[i] = (char) ( chars[i] ^ key );
		}
		return new String( chars ).intern();
	}
}
