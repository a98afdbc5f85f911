/*
 * Builds a fixed-layout Swing card that shows the current user's login ID, an editable display
 * name and a picture, and lets the picture be replaced from an image file or through a camera
 * picture card. Data comes in through the updateDataCard overloads, which read the current user
 * from the UserCardContent, preferring its VCard, and fill the fields. Edits go back out through
 * saveData, getReplacedImage and isDataChanged. Three flags, mIsDataChanged, mIsDisplayNameChanged
 * and isReplacedImage, record pending changes. The static accessors at the end take the card as
 * their first argument and give package classes such as the change-picture labels and
 * DisplayNameTextField access to private fields and actions.
 */
package arel;

import arel.ui.DisplayRectangle;
import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * This class displays the account details (login ID, display name and picture)
 * of the current user.
 */ 
public class CardAccountDetails extends DataCard implements CardDataSource {

    private static final long serialVersionUID = 5067188217247996891L;
   
    /**
     * Tab whose cursor onMouseEntered and onMouseExited switch; the card's own cursor is never
     * changed.
     */
    private TabAccountDetails mAccountDetailsCard = null;
    
    private MessengerLabel lblLogin = null;
    private MessengerLabel lblDisplayName = null;
    private MessengerLabel lblDisplayPhoto = null;

    private JTextField txtLoginID = null;
    private JTextField txtDisplayName = null;
    private MessengerImageLabel lblContactImage = null;
    
    private UserCardContent mUserCardContent = null;
    
    /**
     * Set when a picture is chosen from file or through setReplacedImage; getReplacedImage hands
     * out mUserImage only while this is true, and both data-loading updateDataCard overloads clear
     * it.
     */
    private boolean isReplacedImage = false;
    
    private MessengerLabel mChangePictureFromFile = null;
    private MessengerLabel mChangePictureFromCamera = null;
    
    /**
     * Icons drawn before the text of the two change-picture labels, which read them through
     * getImageFromFile and getImageFromCamera each time they paint.
     */
    private Image imageFromFile = null;
    private Image imageFromCamera = null;
    
    private ContactActionCallback mContactActionListener = null;
    
    private Dimension mSize = null;
    /**
     * Label, caption and help texts, each passed through decodeString once during class
     * initialisation and picked by index in the constructor, initAccountDetailsCard and
     * changeUserPictureFromCamera.
     */
    private final static String[] stringTable = new String[] {
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString(""),
                    decodeString("")
            };

    /**
     * Decodes an entry of the string table (XOR with a repeating 5-byte key).
     * @param encoded the encoded string.
     * @return the decoded string.
     */
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key depends only on the position modulo 5, so positions 0, 5, 10 share one key;
            // because XOR is its own inverse, running the result through again restores the input.
            switch (i % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 82;
                    break;
                case 3:
                    key = 81;
                    break;
                default:
                    key = 72;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern() returns the pooled instance, so equal decoded strings share one String object.
        return new String(chars).intern();
    }

    /**
     * Creates a new instance of the CardAccountDetails class.
     * @param mDetailsCard the account details tab that holds this card.
     * @param mUserContent object of the UserCardContent class.
     */
    public CardAccountDetails(TabAccountDetails mDetailsCard, UserCardContent mUserContent) {
        // The 486 by 190 size given here is applied again to cardSize in init().
        super(stringTable[0], stringTable[1], (Image)null, new Dimension(486, 190));
        this.mAccountDetailsCard = mDetailsCard;
        
        // Runs while mUserCardContent is still null; it only builds and positions components, and
        // the content source is stored afterwards.
        initAccountDetailsCard();
        
        this.mUserCardContent = mUserContent;
    }
    
    /**
     * Sets the login ID of the contact in the card.
     * @param loginId the login ID of the contact.
     */
    public void setLoginID(String loginId) {
        try {
            
            // The ID is shown in lower case, so "ABC" appears as "abc"; a null ID leaves the field
            // empty.
            String log =loginId;
            if(loginId != null) 
                log = log.toLowerCase();
            else
                log = "";
            txtLoginID.setText(log);
            
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Gets the displayed name of the contact in the card.
     * @return the displayed name of the contact, or null if it was not changed.
     */
    public String getDisplayName() {
        
        // Returns null instead of the text while no display-name edit has been recorded, and
        // saveData passes that null on to the VCard and the contact.
        if(!mIsDisplayNameChanged)
            return null;
        try {
            return txtDisplayName.getText().trim();
        } catch(Exception ex) {
            return "";
        }
    }

    /**
     * Gets the Given name of the contact in the card.
     * @return the Given name of the contact.
     */
    public String getGivenName() {
     
        try {
            // Unlike getDisplayName this ignores mIsDisplayNameChanged and returns the trimmed
            // field text, or an empty string if reading fails.
            return txtDisplayName.getText().trim();
        } catch(Exception ex) {
            return "";
        }
    }
    /**
     * Sets the displayed name of the contact in the card.
     * @param displayname the displayed name of the contact.
     */
    public void setDisplayName(String displayname) {
        try {                        
            if(displayname == null) {
                txtDisplayName.setText("");
            } else {
                String name = displayname.trim();
                txtDisplayName.setText(name);
            }
            // Re-enables the field because clearScreen and updateDataCard(false) disable it.
            txtDisplayName.setEnabled(true); 
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }    
  
    /**
     * Sets the Details card in the UI.
     */
    @Override
    protected void init() {
        
        try {
            
            // Resets the card size to 486 by 190 before the inherited initialisation runs,
            // creating the Dimension if none exists yet.
            if(cardSize == null) {
                cardSize = new Dimension(486, 190); 
            } else {
                cardSize.setSize(486, 190);                 
            }        
            
            super.init();
            
            setBorder(Theme.CARD_BORDER);
        }        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Creates the contacts details card.
     */
    private void initAccountDetailsCard() {
        try {
            setDataCardFrame(false);
            setCardCaptionFrame(true);
             
             /*
              * Login ID
              */
            lblLogin = new MessengerLabel(stringTable[6], stringTable[7], getApplicationKey());
            lblLogin.setFont(Theme.DEFAULT_FONT);
            lblLogin.setForeground(Color.BLACK);
            lblLogin.setHorizontalAlignment(SwingConstants.LEFT);
            lblLogin.setFocusable(false);
            
            add(lblLogin);            
            
            /*
             * Display Name
             */
            lblDisplayName = new MessengerLabel(stringTable[4], stringTable[8], getApplicationKey());
            lblDisplayName.setFont(Theme.DEFAULT_FONT);
            lblDisplayName.setForeground(Color.BLACK);
            lblDisplayName.setHorizontalAlignment(SwingConstants.LEFT);
            lblDisplayName.setFocusable(false);
            
            add(lblDisplayName);

             /*
              * Login ID Text Field
              */
            txtLoginID = new JTextField();
           
            // Display only: not editable, not focusable, transparent and borderless, so the login
            // ID reads as plain text.
            txtLoginID.setEditable(false);
            txtLoginID.setFocusable(false);
            txtLoginID.setOpaque(false);
            txtLoginID.setBackground(Theme.TEXT_BACKGROUND);
            txtLoginID.setForeground(Color.BLACK);
            txtLoginID.setFont(Theme.TEXT_FONT);   
            txtLoginID.setBorder(null);
            
            add(txtLoginID);
            
            /*
             * Display Name Text Field
             */        
            txtDisplayName = new DisplayNameTextField(this);
            // Key events on the display name go to CardAccountKeyAdapter, which is given this
            // card.
            txtDisplayName.addKeyListener(new CardAccountKeyAdapter(this));
            txtDisplayName.setFocusable(true);
            txtDisplayName.setForeground(Color.BLACK);
            txtDisplayName.setFont(Theme.DISPLAY_NAME_FONT);
            txtDisplayName.setBackground(Color.WHITE); 
            
            add(txtDisplayName);
            
            /*
             * Display Photo
             */
            lblDisplayPhoto = new MessengerLabel(stringTable[3], stringTable[12], getApplicationKey());
            lblDisplayPhoto.setFont(Theme.DEFAULT_FONT);
            lblDisplayPhoto.setForeground(Color.BLACK);
            lblDisplayPhoto.setHorizontalAlignment(SwingConstants.LEFT);
            lblDisplayPhoto.setFocusable(false); 
            
            add(lblDisplayPhoto);
            
            /*
             * Contact Image
             */        
            lblContactImage = new MessengerImageLabel();
            // mDefaultImage is the placeholder until updateDataCard sets a user picture; it stays
            // null if the static block failed to load it.
            lblContactImage.setIcon(mDefaultImage);            
            lblContactImage.setBorder(BorderFactory.createLineBorder(Theme.IMAGE_BORDER_COLOR));
            
            // Both sizes come from m, 90 by 74, which resize() also uses for the picture bounds
            // and to place the change-picture labels to its right.
            lblContactImage.setImageSize(m);            
            lblContactImage.setPreferredSize(m);            
            
            add(lblContactImage);

            ImageLoader imageLoader = ImageLoader.getInstance();
            // Must be loaded before the file label paints, since
            // ChangeFromFileLabel.paintComponent reads this icon's width.
            imageFromFile = imageLoader.getTile30Image();
            
            mChangePictureFromFile = new ChangeFromFileLabel(this, stringTable[9],
                    stringTable[10], getApplicationKey());
            mChangePictureFromFile.addMouseListener(new CardAccountDetailsMouseListener(this));
            add(mChangePictureFromFile);
             
            imageFromCamera = imageLoader.getTile31Image();
            
            mChangePictureFromCamera = new ChangeFromCameraLabel(this, stringTable[5],
                    stringTable[11], getApplicationKey());
            mChangePictureFromCamera
                    .addMouseListener(new CardAccountDetailsCameraMouseListener(this));
            
            // The camera label opens the picture card through
            // CardAccountDetailsCameraMouseListener, while the file label above opens a file
            // chooser through CardAccountDetailsMouseListener.
            add(mChangePictureFromCamera);
            
            /*
             * Resize
             */
            resize();            

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Changes the cursor type when the mouse is inside the specified bounds of
     * this component.
     */
    private void onMouseEntered() {
        try {
            // The cursor is set on the enclosing tab, not on this card.
            mAccountDetailsCard.setCursor(Theme.HAND_CURSOR);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Changes the cursor type when the mouse is outside the specified bounds of
     * this component.
     */
    private void onMouseExited() {
        try {
            mAccountDetailsCard.setCursor(Theme.DEFAULT_CURSOR);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Changes the user picture from the file.
     */
    private void changeUserPictureFromFile() {
        try { 
             JabberContactsList.resetFocusInHashList();
            JFileChooser filechoose =new JFileChooser();
            //Add Filter
            ImageFileFilter filter = new ImageFileFilter();
            filechoose.addChoosableFileFilter(filter);
            DisplayRectangle mRect = mUserCardContent.getDisplayRectangle();
            // Centres the chooser in the display rectangle: x = rect.x + (rect.width - chooser
            // width) / 2, so a rectangle at x 100 and 800 wide with a 500-wide chooser gives x
            // 250; y is worked out the same way.
            filechoose.setLocation(mRect.x + (mRect.width-filechoose.getWidth())/2,mRect.y + (mRect.height-filechoose.getHeight())/2);
            // Cancelling or an error in the dialog leaves picture and flags unchanged.
            if(filechoose.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
                return;
            
            File file = filechoose.getSelectedFile();
            
            if(file == null || file.isDirectory())
                return;
            
            // Files the filter rejects are skipped without any change.
            if(filter.accept(file))
            {
                // ImageIO.read returns null when no installed reader understands the file.
                BufferedImage mCurrentImage = ImageIO.read(file);
                mUserImage = mCurrentImage;
                
                if(mUserImage != null)
                {
                    // An image larger than 352 by 288 in either dimension is scaled to exactly 352
                    // by 288 without keeping its aspect ratio: 704x288 is halved in width only,
                    // and 400x100 is squeezed horizontally and stretched vertically.
                    if(mUserImage.getWidth(null) > 352 || mUserImage.getHeight(null) > 288)
                    {
                            mUserImage = mUserImage.getScaledInstance(352,288,Image.SCALE_DEFAULT);
                    }
                    isReplacedImage = true;
                }
                else
                {
                    // The flag is set in both branches, so after a null read getReplacedImage
                    // yields null while isDataChanged reports true.
                    isReplacedImage = true;
                }
                // The label shows the image as read, unscaled, while mUserImage holds the scaled
                // copy that getReplacedImage returns.
                lblContactImage.setIcon(new ImageIcon(mCurrentImage));
            } 
            file = null;
            filter = null;
            
            
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Resets the loaded flag and hides the change picture card.
     */
    public void onCloseEditCard() {
        try { 
            // Dropping changeCard after hiding it makes the next camera request build a new
            // ChangePictureCard; any exception here is ignored silently.
            resetFirstLoadedFlag();
            if(changeCard != null && changeCard.isVisible())
            {
                changeCard.setVisible(false);
            }
            changeCard  = null;
        } catch(Exception ex) {
        }
    }
    /**
     * Change the user picture from the Camera.
     */
    private void changeUserPictureFromCamera() {
        try { 
            // The picture card is created on first use and then reused until onCloseEditCard
            // clears it; its caller listener gets this card.
            if(changeCard == null)
            {               
                changeCard = new ChangePictureCard(mUserCardContent.getUserCardInfo());
                changeCard.setCaller(new CardAccountDetailsImageListener(this));
                
            }
            // A card that is already showing is only brought to the front, not reopened.
            if(changeCard.isVisible())
            {
                changeCard.toFront();
                return;
            }
            // StringUtils.isRegistered on a table entry decides between showing the card centred
            // and calling showCameraInUse.
            if(StringUtils.isRegistered(stringTable[2]))
            {

                changeCard.setVisibleAtCenter(true);
            }
            else
            {
                changeCard.showCameraInUse();
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * This method is used to resize the card.<BR>
     * It sets the size and position of each component.
     */
    public void resize() {
        try {
            // Captions sit in a column at x 6 and values at x 149 or 150, in rows at y 27, 52 or
            // 53, and 85.
            lblLogin.setBounds(6, 27, 130, 16);
            lblDisplayName.setBounds(6, 53, 130, 16);
            
            txtLoginID.setBounds(150, 27, 235, 18);
            txtDisplayName.setBounds(149, 52, 235, 20);
            
            lblDisplayPhoto.setBounds(6, 85, 130, 16);
            lblContactImage.setBounds(150, 85, m.width, m.height);

            // The camera label's font metrics size both labels: text width + 15 + 10, so 80-pixel
            // text gives a 105-pixel label. Both sit at x 150 + 90 + 10 = 250, right of the
            // picture, at y 95 and y 135.
            FontMetrics fm = mChangePictureFromCamera.getFontMetrics(mChangePictureFromCamera.getFont());
            int length = fm.stringWidth(mChangePictureFromCamera.getText());
            length += 15;
            mChangePictureFromCamera.setBounds(150 + m.width+10, 95, length+10, 22);

            
            length = fm.stringWidth(mChangePictureFromFile.getText());
            length+=15; 
            mChangePictureFromFile.setBounds(150 + m.width+10, 135, length+10, 22);
 
            
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
     /**
      * Paint the card.
      */
     @Override
     public void paintComponent(Graphics g) {    	

         try
         {
                 super.paintComponent(g);
                 g.setFont(Theme.DEFAULT_FONT);
                 g.setColor(Color.BLACK);

         }
         catch(Exception ex)
         {
                 ex.printStackTrace();
         }
     }      
        
    /**
     * This is overriden method to set the visibility of this component.
     * @param value boolean value.
     */
    @Override
    public void setVisible(boolean value) {    
        try{
        // Showing the card first reloads it from the current user, which clears mIsDataChanged and
        // isReplacedImage and replaces any unsaved field text.
        if (value)
            updateDataCard();
        super.setVisible(value);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Clears mFirstDataLoaded; onCloseEditCard calls it when the camera card is dropped.
     */
    public void resetFirstLoadedFlag() {    
        
        mFirstDataLoaded = false;
    }
                            
    /**
     * Updates the card with the given data.
     * @param userInfo an object of the VCard class.
     */
    public void updateDataCard(VCard userInfo) { 
        try {    
            // Loading new data discards pending-change state before the fields are refilled.
            isReplacedImage = false;
            mIsDataChanged = false;            
            
            Contact2 currentUser = mUserCardContent.getCurrentUser();
            
            if(userInfo!=null)
            {
                String displayName = null;
                String loginId = null;
                // The login ID comes from the VCard unless its ID is null or blank, in which case
                // the contact's user ID is used; a VCard ID of "  " therefore falls back to
                // currentUser.getUserId(). The same expression is evaluated again below to assign
                // it.
                if( ((userInfo.getUserId()==null) ? currentUser.getUserId() : (userInfo.getUserId().trim().length()==0) ? currentUser.getUserId():userInfo.getUserId() )!=null)
                {	
                	loginId = ((userInfo.getUserId()==null) ? currentUser.getUserId() : (userInfo.getUserId().trim().length()==0) ? currentUser.getUserId():userInfo.getUserId()); 
                    
                    if(loginId.indexOf("") != -1)
                    {	loginId=loginId.substring(0, loginId.indexOf(""));
                    }
                    setLoginID(loginId);
                     displayName = userInfo.getDisplayname();
                }
                else
                {                	
                    // loginId is still null on this path, so setLoginID leaves the field empty.
                    setLoginID(loginId);
                    displayName = userInfo.getDisplayname();
                }
                if(displayName!=null)
                {
                	displayName=displayName.trim();
                	// A null or blank name becomes a single space, which setDisplayName trims
                	// again, so the field ends up empty either way.
                	if(displayName.length()==0)  displayName =" ";
                }
                else
                	displayName=" ";
    	
                setDisplayName(displayName);
                // The VCard's picture is used if present, otherwise the default placeholder.
                if(userInfo.getImage() != null){
                    lblContactImage.setIcon(new ImageIcon(userInfo.getImage()));
                    }
                else{
                	lblContactImage.setIcon(mDefaultImage);
                    } 
            } else {
            		// With no VCard given, ID, name and picture come straight from the current
            		// user, with the same fallbacks as above.
            		String loginId=currentUser.getUserId();
                    if(loginId != null && loginId.indexOf("") != -1)
                    {	loginId=loginId.substring(0, loginId.indexOf(""));
                    }                	
                    setLoginID(loginId);
                    String displayName = currentUser.getDisplayName();
                    if(displayName!=null)
                    {
                    	displayName=displayName.trim();
                    	if(displayName.length()==0)  displayName =" ";
                    }
                    else
                    	displayName=" ";
                    setDisplayName(displayName);
                    if(currentUser.getImage() != null){
                        lblContactImage.setIcon(new ImageIcon(currentUser.getImage()));
                        }
                    else{
                    	lblContactImage.setIcon(mDefaultImage);                        
                        }
           }
            
            txtDisplayName.requestFocus(true);
        } catch(Exception ex) {
        }
    }
    
    /**
     * Reloads and enables the card, or clears and disables the fields.
     * @param value true to load the data, false to clear it.
     */
    public void updateDataCard(boolean value) { 
        try {    
        
            // true reloads the data and enables both change-picture labels; false empties both
            // text fields and disables the display name, leaving the picture, the flags and the
            // labels' enabled state unchanged.
            if(value) {
                
                updateDataCard();
                
                mChangePictureFromCamera.setEnabled(value);
                mChangePictureFromFile.setEnabled(value);
            } else {
                txtDisplayName.setText("");
                txtDisplayName.setEnabled(value);
                
                txtLoginID.setText("");
            }
        } catch(Exception ex) {
        }
    }

    /**
     * Updates the card with the existing data.
     */
    @Override
    public void updateDataCard() { 
        try { 
            
            // Same steps as updateDataCard(VCard), but the VCard comes from the current user; with
            // no current user only the picture is reset to the default.
            isReplacedImage = false;
            mIsDataChanged = false;            

            Contact2 currentUser = mUserCardContent.getCurrentUser();
            if(currentUser!=null)
            {
            	VCard userInfo=currentUser.getVCard();
            	if(userInfo!=null)
            	{
            		String displayName = null;
                    String loginId = null;
                    // Prefers the VCard's user ID and falls back to the contact's when it is null
                    // or blank.
                    if( ((userInfo.getUserId()==null) ? currentUser.getUserId() : (userInfo.getUserId().trim().length()==0) ? currentUser.getUserId():userInfo.getUserId() )!=null)
                    {	
                    	loginId = ((userInfo.getUserId()==null) ? currentUser.getUserId() : (userInfo.getUserId().trim().length()==0) ? currentUser.getUserId():userInfo.getUserId()); 
                        
                        if(loginId.indexOf("") != -1)
                        {	loginId=loginId.substring(0, loginId.indexOf(""));
                        }
                        
                        setLoginID(loginId);
                        displayName = userInfo.getDisplayname();
                    }
                    else
                    {            
                        setLoginID(loginId);
                        displayName = userInfo.getDisplayname();
                    }
                    if(displayName!=null)
                    {
                    	displayName=displayName.trim();
                    	if(displayName.length()==0)  displayName =" ";
                    }
                    else
                    	displayName=" ";
                    setDisplayName(displayName);
                    if(userInfo.getImage() != null){
                        lblContactImage.setIcon(new ImageIcon(userInfo.getImage()));
                        }
                    else{
                    	lblContactImage.setIcon(mDefaultImage);                        
                        }
            	}
            	else
            	{
            		// The contact has no VCard, so its own ID, name and picture fill the card.
            		String loginId=currentUser.getUserId();
                    if(loginId != null && loginId.indexOf("") != -1)
                    {	loginId=loginId.substring(0, loginId.indexOf(""));
                    }
                	
                    setLoginID(loginId);
                    String displayName = currentUser.getDisplayName();
                    if(displayName!=null)
                    {
                    	displayName=displayName.trim();
                    	if(displayName.length()==0)  displayName =" ";
                    }
                    else
                    	displayName=" ";
                    setDisplayName(displayName);
                    if(currentUser.getImage() != null){
                        lblContactImage.setIcon(new ImageIcon(currentUser.getImage()));
                        }
                    else{
                    	lblContactImage.setIcon(mDefaultImage);
                        }
            	}
                
            }else
            	lblContactImage.setIcon(mDefaultImage);
            
            txtDisplayName.requestFocus(true);
        } catch(Exception ex) {
        }
    }
    
    /**
     * This initiates the save process.
     */
    public void saveData() {
        try {
            // Nothing is written without a current user, and any failure is ignored silently.
            Contact2 currentUser = mUserCardContent.getCurrentUser();
           
            if(currentUser == null)
                return;
            VCard user = currentUser.getVCard();
            if(user != null) {
                // getDisplayName gives null while mIsDisplayNameChanged is false, so that null is
                // what reaches setDisplayName here and on the contact, while the given name always
                // receives the trimmed field text.
                user.setDisplayName(getDisplayName());
                user.setGivenName(getGivenName());
            }
            
            currentUser.setDisplayName(getDisplayName());
            
        } catch(Exception ex) {
        }
    }
    
    /**
     * This method is used to get the user image.
     * @return the user image of the contact for the card.
     */
    public Image getReplacedImage() {
        // Returns null until a new picture has been set, even when mUserImage holds an earlier
        // one.
        if(!isReplacedImage) return null;
        return mUserImage;
    }
    
    /**
     * Clears the contents of the card.
     */
    public void clearScreen() {
        try {
            // Unlike updateDataCard, this also clears mIsDisplayNameChanged and leaves the
            // display-name field disabled until setDisplayName is called.
            mIsDataChanged = false;
            mIsDisplayNameChanged = false;
            
            txtLoginID.setText("");
            txtDisplayName.setText("");
            txtDisplayName.setEnabled(false);
            
            lblContactImage.setIcon(mDefaultImage);                        
            
        } catch(Exception ex) {
        }
    }
    /**
     * Only ever cleared, by resetFirstLoadedFlag.
     */
    private boolean mFirstDataLoaded = false;
    /**
     * Set by package helpers through setDataChanged and cleared whenever data is loaded or the
     * screen is cleared.
     */
    private boolean mIsDataChanged = false;
    private boolean mIsDisplayNameChanged = false;
    /**
     * True if a data edit has been recorded or a new picture is pending.
     */
    public boolean isDataChanged() {
        return mIsDataChanged || isReplacedImage;
    }
    /**
     * Picture chosen from file, possibly scaled, or set through setUserImage; read by
     * getReplacedImage.
     */
    private Image mUserImage = null;
    private static ImageIcon mDefaultImage = null;
    private boolean isMenuHided = false;
    static {
        try {
            // Loaded once for the class; on failure the field stays null and every card uses a
            // null icon as its placeholder.
            mDefaultImage = ImageResources.getIcon(ImageResources.DEFAULT_IMAGE);
        } catch(Exception ex) {
            
        }
    }
    /**
     * Camera picture card, created by changeUserPictureFromCamera and cleared by onCloseEditCard.
     */
    private ChangePictureCard changeCard = null;
    /** The size of the picture on the card. */
    private final Dimension m = new Dimension(90, 74);

    /*
     * Accessors used by the helper classes of this card.
     */
    static JTextField getDisplayNameField(CardAccountDetails details) {
        return details.txtDisplayName;
    }

    /**
     * Returns the value it stores so a caller can use it inside an expression; the other setters
     * below work the same way.
     */
    static boolean setDataChanged(CardAccountDetails details, boolean changed) {
        details.mIsDataChanged = changed;
        return changed;
    }

    static boolean setDisplayNameChanged(CardAccountDetails details, boolean changed) {
        details.mIsDisplayNameChanged = changed;
        return changed;
    }

    static Image getImageFromFile(CardAccountDetails details) {
        return details.imageFromFile;
    }

    static MessengerLabel getChangePictureFromFileLabel(CardAccountDetails details) {
        return details.mChangePictureFromFile;
    }

    /**
     * Lets package listeners run the private picture-change actions.
     */
    static void openPictureFromFile(CardAccountDetails details) {
        details.changeUserPictureFromFile();
    }

    static void handleMouseEntered(CardAccountDetails details) {
        details.onMouseEntered();
    }

    static void handleMouseExited(CardAccountDetails details) {
        details.onMouseExited();
    }

    static Image getImageFromCamera(CardAccountDetails details) {
        return details.imageFromCamera;
    }

    static MessengerLabel getChangePictureFromCameraLabel(CardAccountDetails details) {
        return details.mChangePictureFromCamera;
    }

    static void openPictureFromCamera(CardAccountDetails details) {
        details.changeUserPictureFromCamera();
    }

    static boolean setReplacedImage(CardAccountDetails details, boolean replaced) {
        details.isReplacedImage = replaced;
        return replaced;
    }

    static Image setUserImage(CardAccountDetails details, Image image) {
        details.mUserImage = image;
        return image;
    }

    static MessengerImageLabel getContactImageLabel(CardAccountDetails details) {
        return details.lblContactImage;
    }
}
