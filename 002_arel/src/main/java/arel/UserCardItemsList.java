package arel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Panel with the list of user card items.
 * It consists of several toggle buttons and every one corresponds
 * to a specified list item.<br>
 * All items have listeners which notify {@link ItemFocusListener} with their own item index.
 */
public class UserCardItemsList extends JPanel implements AppConfig, Marker6 {    

    /** Icon for {@link UserCardItemsList#btnAccountDetails} button*/
    private static ImageIcon imgAccountDetails  = null;
    /** Icon for {@link UserCardItemsList#btnPersonalDetails} button*/
    private static ImageIcon imgPersonalDetails = null;
    /** Icon for {@link UserCardItemsList#btnPhoneNumbers} button*/
    private static ImageIcon imgPhoneNumbers    = null;
    /** Icon for {@link UserCardItemsList#btnInterests} button*/
    private static ImageIcon imgInterests       = null;
    
    /** Buttons with icons*/
    private JToggleButton btnAccountDetails = null, btnPersonalDetails = null,
                          btnPhoneNumbers = null,   btnInterests = null;
    /** Language manager of application*/
    private LanguageManager langAppServer = null;    
    /** Listener which fire notify events during click item*/
    private ItemFocusListener userCardItemListener = null;
    /** Panel size*/
    private Dimension manageVMListSize = new Dimension( 170, 441 );
    /** User card editor dialog - the parent owner component*/
    private UserCardInfo mUserCardInfo = null;
    /* Currently selected item and the previously selected one.*/
    private short mCurrentItem = -1, mPreviewItem = 0;
    /** Default texts and keys used for translation*/
    private static final String[] strings;
    
    
    static {
        String[] values = new String[9];
        values[0] = decode("");
        values[1] = decode("");
        values[2] = decode("");
        values[3] = decode("");
        values[4] = decode("");
        values[5] = decode("");
        values[6] = decode("");
        values[7] = decode("");
        values[8] = decode("");
        strings = values;
    	try {
			imgAccountDetails  = ImageResources.getImageIcon(ImageResources.ACCOUNT_DETAILS_ICON);
			imgPersonalDetails = ImageResources.getImageIcon(ImageResources.PERSONAL_DETAILS_ICON);
			imgPhoneNumbers    = ImageResources.getImageIcon(ImageResources.PHONE_NUMBERS_ICON);
			imgInterests       = ImageResources.getImageIcon(ImageResources.INTERESTS_ICON);			
		} catch (Exception e) {
		}
	}

    /**
     * Restores a string stored XOR-masked with a five character key.
     */
    private static String decode( String encoded ) {
        char[] chars = encoded.toCharArray();
        for ( int i = 0; i < chars.length; i++ ) {
            int key;
            switch ( i % 5 ) {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 104;
                    break;
            }
            chars[i] = (char) ( chars[i] ^ key );
        }
        return new String( chars ).intern();
    }

    /**
     * Creates new panel which contains four buttons which have text and icon and fire notify events
     * of {@link UserCardItemsList#userCardItemListener}.
     *
     * @param info  parent of this component
     */

    public UserCardItemsList( UserCardInfo info ) {
        try {
            mUserCardInfo = info;
            langAppServer = UserCardInfo.getLangAppServer();

            init();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Create buttons with icons and adding and focus listener.<br>
     * Call {@link UserCardItemsList#setButtonsText()} for set translation of buttons' text.
     */
    private void init() {
        try {
            setLayout( null );
            setUI( new RoundedPanelUI5( this ));

            setPreferredSize( manageVMListSize );
            setSize( manageVMListSize );
            
            // to enable key listeners
            setFocusable(true);

            // create button group for "only one" rule
            ButtonGroup buttonGroup = new ButtonGroup();
            
            // set up all components
            btnAccountDetails = new JToggleButton( strings[6], imgAccountDetails );
            
            btnAccountDetails.setUI( new RoundButtonUI( btnAccountDetails ));
            btnAccountDetails.addActionListener( new ResetTypeActionListener( this ) );

            add( btnAccountDetails );
            btnAccountDetails.setSelected( true );
            buttonGroup.add( btnAccountDetails );

            btnPersonalDetails = new JToggleButton( strings[3], imgPersonalDetails );            
            btnPersonalDetails.setUI( new RoundButtonUI( btnPersonalDetails ));
            btnPersonalDetails.addActionListener( new PersonalDetailsListener( this ) );
            add( btnPersonalDetails );

            buttonGroup.add( btnPersonalDetails );
            
            btnPhoneNumbers = new JToggleButton( strings[1], imgPhoneNumbers );
            
            btnPhoneNumbers.setUI( new RoundButtonUI( btnPhoneNumbers ));
            btnPhoneNumbers.addActionListener( new PhoneNumbersListener( this ) );

            add( btnPhoneNumbers );
            
            buttonGroup.add( btnPhoneNumbers );
            
            btnInterests = new JToggleButton( strings[0], imgInterests );

          
            btnInterests.setUI( new RoundButtonUI( btnInterests ));
            btnInterests.addActionListener( new InterestsListener( this ) );

            add( btnInterests );
            
            buttonGroup.add( btnInterests );
            
            setButtonsText();
            
            // add keyboard listener
            addKeyListener(new CardItemsKeyListener( this ) );
            
            btnAccountDetails.doClick();
            
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Set listener which will listen notify of {@link ItemFocusListener#fireItemChanged(short, short)} after
     * some button click.
     * 
     * @param focusListener   typical {@link ItemFocusListener} object
     */
    public void setUseCardItemsListener( ItemFocusListener focusListener ) {
        userCardItemListener = focusListener;
    }

    /**
     * Translate all data into defaults languages.
     */
    private void setButtonsText() {        
    	String temp = null;
        
        boolean isFontBiggerThanButton = false;
        
        try {
            FontMetrics metrics = btnAccountDetails.getFontMetrics( btnAccountDetails.getFont() ); 
            int buttonWidth = btnAccountDetails.getWidth() - 20;
           
            temp = langAppServer.translate( strings[2], getApplicationKey() );

        	if(temp == null || temp.trim().length() == 0)        		
        		temp = strings[6];
        	btnAccountDetails.setText(temp);
        	
        	if( buttonWidth < metrics.stringWidth( temp )) 
        		isFontBiggerThanButton = true;
        	
            temp = langAppServer.translate( strings[5], getApplicationKey() );
   
        	if(temp == null || temp.trim().length() == 0) 
        		temp = strings[3];
        	btnPersonalDetails.setText(temp);
        	
        	if( !isFontBiggerThanButton && buttonWidth < metrics.stringWidth( temp )) 
        		isFontBiggerThanButton = true;
        	
        	
        	temp = langAppServer.translate( strings[7], getApplicationKey() );
        	
        	if(temp == null || temp.trim().length() == 0) 
        		temp = strings[1];
        	btnPhoneNumbers.setText(temp);
        	
        	if( !isFontBiggerThanButton && buttonWidth < metrics.stringWidth( temp )) 
        		isFontBiggerThanButton = true;
        	
        	temp = langAppServer.translate( strings[4], getApplicationKey() );
        	
        	if(temp == null || temp.trim().length() == 0) 
        		temp = strings[0];
        	btnInterests.setText(temp);
        	
        	if( !isFontBiggerThanButton && buttonWidth < metrics.stringWidth( temp )) 
        		isFontBiggerThanButton = true;
                
        	// check size of translates strings and set up the tool tips text
        	if( isFontBiggerThanButton) {
	        	btnAccountDetails.setToolTipText( btnAccountDetails.getText() );
	        	btnPersonalDetails.setToolTipText( btnPersonalDetails.getText() );       	
	        	btnPhoneNumbers.setToolTipText( btnPhoneNumbers.getText() );     	
	        	btnInterests.setToolTipText( btnInterests.getText() );
	        	
        	} else {
        		btnAccountDetails.setToolTipText( null );
	        	btnPersonalDetails.setToolTipText( null );       	
	        	btnPhoneNumbers.setToolTipText( null );     	
	        	btnInterests.setToolTipText( null );
        	}
        	
        	resizeUserCardItemsList();
        	
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Translate to new language all strings in items of panel.
     */
    public void applyLanguage() {
        try {

            Component comp = null;

            if ( this.getComponentCount() != 0 ) {
                for ( int i = 0; i < this.getComponentCount(); i ++ ) {
                	
                    comp = this.getComponent( i );
                    
                    if( comp instanceof LanguageListener) 
                    	((LanguageListener) comp ).changeLanguage( getApplicationKey() );                
                }
            }
            setButtonsText();
            resizeUserCardItemsList();
        } catch ( Exception e ) {
        }
    }

    /**
     * Get application key which is used for
     * some calling methods of translation.
     * 
     * @return string name of this application
     */
    public String getApplicationKey() {
        return strings[8];
    }
    
    public void resizeUserCardItemsList() {
        try {
            
            btnAccountDetails.setBounds( 5, 16, 160, 28 );
            
            btnPersonalDetails.setBounds( 5, 49, 160, 28 );

            btnPhoneNumbers.setBounds( 5, 82, 160, 28 );
            
            btnInterests.setBounds( 5, 115, 160, 28 );
            
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Invoke button of item with index 0.
     */
    public void initTypeContent() {
        try {
            mCurrentItem = -1;

            btnAccountDetails.doClick();
        } catch ( Exception e ) {}
    }

    /**
     * Manual reset the state of buttons.
     * This set selected without calling action performed methods
     * of buttons.
     * 
     * @param aItem  index of selected item
     */
    public void resetTypeItem( short aItem ) {
        try {
            mCurrentItem = aItem;

            switch ( mCurrentItem ) {
                case 0:
                    btnAccountDetails.setSelected( true );
                    break;

                case 1:
                    btnPersonalDetails.setSelected( true );
                    break;

                case 2:
                    btnPhoneNumbers.setSelected( true );
                    break;

                case 3:
                	btnInterests.setSelected( true );
                	break;

                default:
                    break;
            }
            requestFocus();
        } catch ( Exception e ) {
        }
    }

    /**
     * Notify the item listener about the newly selected item.
     * 
     * @param aItem  item index which selected
     */
    public void setTypeContent( short aItem ) {
        try {
            if ( userCardItemListener != null ) {            	
            	mPreviewItem = mCurrentItem;
            	mCurrentItem = aItem;
            	userCardItemListener.fireItemChanged( mPreviewItem, mCurrentItem );
            }
            requestFocus();
        } catch ( Exception e ) {            
        }
    }

    /**
     * Set the enable state of button list.
     * 
     * @param aBoolean   <code>true</code> for set enabled, <code>false</code> for disabled
     */
    public void setState( boolean aBoolean ) {
        try {
            btnAccountDetails.setEnabled( aBoolean );
            btnPersonalDetails.setEnabled( aBoolean );
            btnPhoneNumbers.setEnabled( aBoolean );            
            btnInterests.setEnabled( aBoolean );
            
        } catch ( Exception e ) {}
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    protected void close() {
        try {
            removeAll();

            btnAccountDetails = null;
            btnPersonalDetails = null;
            btnPhoneNumbers = null;
            btnInterests = null;

            userCardItemListener = null;
            manageVMListSize = null;
            mUserCardInfo = null;
        } catch ( Exception e ) {}
    }

    static short currentItemOf( UserCardItemsList list ) {
        return list.mCurrentItem;
    }

    static JToggleButton personalDetailsButtonOf( UserCardItemsList list ) {
        return list.btnPersonalDetails;
    }

    static JToggleButton phoneNumbersButtonOf( UserCardItemsList list ) {
        return list.btnPhoneNumbers;
    }

    static JToggleButton interestsButtonOf( UserCardItemsList list ) {
        return list.btnInterests;
    }

    static JToggleButton accountDetailsButtonOf( UserCardItemsList list ) {
        return list.btnAccountDetails;
    }

    static ItemFocusListener itemListenerOf( UserCardItemsList list ) {
        return list.userCardItemListener;
    }
}
